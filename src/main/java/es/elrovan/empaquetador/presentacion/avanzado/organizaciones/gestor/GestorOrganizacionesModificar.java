package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.gestor;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public final class GestorOrganizacionesModificar extends Action {

    /**
     * True when any segment of the name, split on . [ ] ( ) ' or " and trimmed, equals "class" in
     * any case. Such parameters never reach BeanUtils.populate. "x[CLASS]" matches and "classic"
     * does not.
     */
    private static boolean isClassProperty(String name) {
        String[] parts = name.split("[.\\[\\]()'\"]");
        for (int i = 0; i < parts.length; i++) {
            if ("class".equalsIgnoreCase(parts[i].trim()))
                return true;
        }
        return false;
    }

    // --------------------------------------------------------- Public Methods

    /**
     * Process the specified HTTP request, and create the
     * corresponding HTTP response (or forward to another web
     * component that will create it).  Return an
     * <code>ActionForward</code> instance describing where and how
     * control should be forwarded, or <code>null</code> if the
     * response has already been completed.
     *
     * @param mapping the ActionMapping used to select this instance
     * @param actionForm the form bean for this request (if any)
     * @param request the HTTP request we are processing
     * @param response the HTTP response we are creating
     *
     * @exception Exception if an input/output error or servlet exception occurs
     */
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm actionForm,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
        throws Exception {

        
            // The cast happens before the try, so a wrong form type throws without the
            // repopulation below. A null form passes the cast.
            GestorOrganizacionesModificarFormImpl gestorOrganizacionesModificarForm = (GestorOrganizacionesModificarFormImpl) actionForm;

            ActionForward dest = null;
            try {
				
				dest = mapping.findForward("modificar");
            } catch (Exception e) {
                    // SI HAY EXCEPCION, RECUPERAMOS EL FORMULARIO DESDE LA SESION
                    // Y PASAMOS LOS DATOS RECIBIDOS EN REQUEST A LA PROPIEDAD DEL FORMULARIO
                    Object formulario = request.getSession().getAttribute("form");
                    // The session copy of "form" wins. The request attribute is only a fallback.
                    if (formulario == null)
                            formulario = request.getAttribute("form");
                    if (formulario != null) {
                            Map m = new HashMap();
                            Enumeration names = request.getParameterNames();
                            while (names.hasMoreElements()) {
                                    String name = String.valueOf(names.nextElement());
                                    if (isClassProperty(name))
                                            continue;
                                    // getParameter gives the first value, so a repeated parameter
                                    // contributes only that one.
                                    m.put(name, request.getParameter(name));
                            }
                            try {
                                    // Population errors are ignored so the exception rethrown is
                                    // always the original one.
                                    BeanUtils.populate(formulario, m);
                            } catch (Exception f) {
                            }
                    }
                    throw e;
            }
            // Stored only after a successful lookup. The failure path of a later request reads it
            // back under "form".
            request.getSession().setAttribute("form", actionForm);
            return (dest);

      
    }
}
