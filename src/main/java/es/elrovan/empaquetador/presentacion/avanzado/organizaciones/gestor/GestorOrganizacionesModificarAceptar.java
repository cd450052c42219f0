/*
 * execute delegates to _modificar, which calls the shared controller's modificar and turns its
 * string result into a forward. After a normal return the form is saved in the session under
 * "form". If _modificar throws, the form saved by an earlier request is refilled from the request
 * parameters and the same exception is rethrown.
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
 * Guarda el titulo de la pagina "modificar" y vuelve al gestor de organizaciones; con el titulo
 * vacio vuelve a "modificar".
 */
public final class GestorOrganizacionesModificarAceptar extends Action {

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm actionForm,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
        throws Exception {

        // The cast happens outside the try, so a wrong form type throws ClassCastException without
        // the recovery step.
        GestorOrganizacionesModificarFormImpl gestorOrganizacionesModificarForm = (GestorOrganizacionesModificarFormImpl) actionForm;

        ActionForward dest = null;
        try {
            dest = _modificar(mapping, actionForm, request, response);
        } catch (Exception e) {
            // SI HAY EXCEPCION, RECUPERAMOS EL FORMULARIO DESDE LA SESION
            // Y PASAMOS LOS DATOS RECIBIDOS EN REQUEST A LA PROPIEDAD DEL FORMULARIO
            Object formulario = request.getSession().getAttribute("form");
            // The session copy is tried first; the request attribute is the fallback only when the
            // session holds none.
            if (formulario == null)
                formulario = request.getAttribute("form");
            if (formulario != null) {
                Map m = new HashMap();
                Enumeration names = request.getParameterNames();
                while (names.hasMoreElements()) {
                    String name = String.valueOf(names.nextElement());
                    if (isClassProperty(name))
                        continue;
                    // Names rejected by isClassProperty are skipped, and the others keep only
                    // their first value.
                    m.put(name, request.getParameter(name));
                }
                try {
                    // Copy errors are ignored so they cannot hide the original exception.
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
        // Example: "title" gives one part and is kept; "x.CLASS" gives "x" and "CLASS", which
        // matches ignoring case.
        String[] parts = name.split("[.\\[\\]()'\"]");
        for (int i = 0; i < parts.length; i++) {
            if ("class".equalsIgnoreCase(parts[i].trim()))
                return true;
        }
        return false;
    }

    private ActionForward _modificar(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        Object value = GestorOrganizacionesControllerFactory.getGestorOrganizacionesControllerInstance().modificar(mapping,
                (GestorOrganizacionesModificarFormImpl) form, request, response);
        // modificar returns "Aceptar" or "Error". After queuing the empty-title message, "Error"
        // reaches the "modificar" forward below.
        if (String.valueOf(value).equals("Aceptar")) {
            return mapping.findForward("gestor.organizaciones");
        }
        return mapping.findForward("modificar");
    }
}
