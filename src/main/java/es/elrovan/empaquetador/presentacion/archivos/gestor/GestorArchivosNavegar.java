/*
 * Handles a browse request in the file manager. execute runs _navegar, which asks the controller
 * from GestorArchivosControllerFactory to navigate using the form. _navegar then calls
 * _cargarDatos to reload the page data and pick the "gestor.archivos" forward. On success the form
 * is stored in the session under "form". On any exception, the stored form is refilled from the
 * request parameters and the exception is rethrown.
 */
package es.elrovan.empaquetador.presentacion.archivos.gestor;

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

public final class GestorArchivosNavegar extends Action {
    
    public ActionForward execute(ActionMapping mapping, ActionForm form, 
        HttpServletRequest request, HttpServletResponse response) throws Exception {

        GestorArchivosNavegarFormImpl actionForm = (GestorArchivosNavegarFormImpl) form;

        ActionForward actionForward = null;
        try {
            // Both private steps cast form to GestorArchivosNavegarFormImpl, so a form of any
            // other type fails with a ClassCastException that the catch below handles like any
            // other error.
            actionForward = _navegar(mapping, form, request, response);
        } catch (Exception e) {
            Object auxForm = null;
            // Obtener formbean (session o request)
            auxForm = request.getSession().getAttribute("form");
            if (auxForm == null) {
                auxForm = request.getAttribute("form");
            }
            // Rellenar campos del formbean con los parametros del request
            if (auxForm != null) {
                Map mapaParam = new HashMap();
                Enumeration names = request.getParameterNames();
                while (names.hasMoreElements()) {
                    String key = String.valueOf(names.nextElement());
                    // getParameter keeps only the first value of a repeated parameter: for
                    // id=1&id=2 the map gets just "1".
                    Object value = request.getParameter(key);
                    mapaParam.put(key, value);
                }
                try {
                    // Filling the form lets the error page show what the user entered; a
                    // conversion failure is swallowed so that the original exception is the one
                    // rethrown.
                    BeanUtils.populate(auxForm, mapaParam);
                }
                catch (Exception ex) {
                    // Si no se pueden copiar propiedades del request no pasa nada
                }
            }
            // Relanzar excepcion
            throw e;
        }
        // Guardar el formulario en la sesion
        request.getSession().setAttribute("form", form);
        // Reached only on success, after the form was saved in the session; a failed request
        // leaves the earlier session form in place.
        return actionForward;
    }
    
    
    
    private ActionForward _navegar(ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response)
    throws Exception {

        ActionForward actionForward = null;

        GestorArchivosControllerFactory.getGestorArchivosControllerInstance()
                                       .navegar(mapping,
                                                (GestorArchivosNavegarFormImpl) form,
                                                request,
                                                response);

        // Runs only if navegar returned normally, so data is never reloaded after a failed
        // navigation.
        actionForward = _cargarDatos(mapping, form, request, response);

        return actionForward;
    }

    private ActionForward _cargarDatos(ActionMapping mapping,
                                       ActionForm form,
                                       HttpServletRequest request,
                                       HttpServletResponse response)
    throws Exception {

        ActionForward actionForward = null;

        GestorArchivosControllerFactory.getGestorArchivosControllerInstance()
                                       .cargarDatos(mapping,
                                                    (GestorArchivosNavegarFormImpl) form,
                                                    request,
                                                    response);

        // findForward gives null if the mapping has no "gestor.archivos" forward, and that null is
        // what execute returns.
        actionForward = mapping.findForward("gestor.archivos");

        return actionForward;
    }

}
