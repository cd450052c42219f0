/*
 * Moves an organization up and shows the refreshed list in one request. _subir calls the shared
 * controller's subir with the posted identifier, then _cargarDatos reloads the organizations into
 * the same form and picks "gestor.organizaciones". The form is saved in the session under "form"
 * only if both calls succeed. Otherwise the earlier saved form is refilled from the request and
 * the exception is rethrown.
 */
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

/**
 * Sube una organizacion un puesto, vuelve a cargar las organizaciones y muestra
 * "gestor.organizaciones".
 */
public final class GestorOrganizacionesSubir extends Action {

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm actionForm,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
        throws Exception {

        // The cast is outside the try, so a different form type fails before either service call
        // and without recovery.
        GestorOrganizacionesSubirFormImpl gestorOrganizacionesForm = (GestorOrganizacionesSubirFormImpl) actionForm;

        ActionForward dest = null;
        try {
            dest = _subir(mapping, actionForm, request, response);
        } catch (Exception e) {
            // SI HAY EXCEPCION, RECUPERAMOS EL FORMULARIO DESDE LA SESION
            // Y PASAMOS LOS DATOS RECIBIDOS EN REQUEST A LA PROPIEDAD DEL FORMULARIO
            Object formulario = request.getSession().getAttribute("form");
            // Falls back to the request attribute only when the session holds no form.
            if (formulario == null)
                formulario = request.getAttribute("form");
            if (formulario != null) {
                Map m = new HashMap();
                Enumeration names = request.getParameterNames();
                while (names.hasMoreElements()) {
                    String name = String.valueOf(names.nextElement());
                    if (isClassProperty(name))
                        continue;
                    // Only the first value of each remaining parameter is copied.
                    m.put(name, request.getParameter(name));
                }
                try {
                    // Copy errors are swallowed; the exception from _subir or _cargarDatos is what
                    // propagates.
                    BeanUtils.populate(formulario, m);
                } catch (Exception f) {
                }
            }
            throw e;
        }
        request.getSession().setAttribute("form", actionForm);
        return dest;
    }

    /**
     * True when any segment of the name, split on . [ ] ( ) ' or ", equals "class" in any case.
     */
    private static boolean isClassProperty(String name) {
        // For example, "class" alone or "a(Class)" is rejected, while "subclass" is kept because
        // it is one whole part.
        String[] parts = name.split("[.\\[\\]()'\"]");
        for (int i = 0; i < parts.length; i++) {
            if ("class".equalsIgnoreCase(parts[i].trim()))
                return true;
        }
        return false;
    }

    private ActionForward _subir(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        // If subir throws, cargarDatos is never reached and no forward is chosen.
        GestorOrganizacionesControllerFactory.getGestorOrganizacionesControllerInstance().subir(mapping,
                (GestorOrganizacionesSubirFormImpl) form, request, response);
        // Se recargan los datos para mostrar el nuevo orden.
        return _cargarDatos(mapping, form, request, response);
    }

    private ActionForward _cargarDatos(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        GestorOrganizacionesControllerFactory.getGestorOrganizacionesControllerInstance().cargarDatos(mapping,
                (GestorOrganizacionesSubirFormImpl) form, request, response);
        return mapping.findForward("gestor.organizaciones");
    }
}
