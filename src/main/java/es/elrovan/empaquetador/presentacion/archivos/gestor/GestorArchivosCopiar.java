/*
 * Handles the copy request and keeps the last submitted form in the session attribute "form",
 * which the error path reads back. After a successful run, that attribute holds this request's
 * form with the controller's results. After a failing run, the earlier stored form stays in place,
 * with the new request's parameters written over it except those that reach a "class" property.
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

/**
 * Struts action that calls the controller's copiar (puts an entry of the current folder on the
 * clipboard) and then cargarDatos, and forwards to "gestor.archivos".
 */
public final class GestorArchivosCopiar extends Action {

    public ActionForward execute(ActionMapping mapping, ActionForm form,
        HttpServletRequest request, HttpServletResponse response) throws Exception {

        // The cast needs Struts to bind this action to GestorArchivosCopiarFormImpl. That one
        // object serves both controller calls.
        GestorArchivosCopiarFormImpl actionForm = (GestorArchivosCopiarFormImpl) form;

        ActionForward actionForward = null;
        try {
            GestorArchivosControllerFactory.getGestorArchivosControllerInstance()
                                           .copiar(mapping, actionForm, request, response);
            // Runs even when copiar has only saved an error message, because copiar returns
            // normally in that case.
            GestorArchivosControllerFactory.getGestorArchivosControllerInstance()
                                           .cargarDatos(mapping, actionForm, request, response);
            actionForward = mapping.findForward("gestor.archivos");
        } catch (Exception e) {
            // On failure, the request parameters (except "class" paths) are copied onto the stored
            // form and the exception is rethrown; the form is not saved to the session.
            Object auxForm = request.getSession().getAttribute("form");
            // The session copy is preferred, and the request attribute is the fallback.
            if (auxForm == null) {
                auxForm = request.getAttribute("form");
            }
            if (auxForm != null) {
                Map mapaParam = new HashMap();
                Enumeration names = request.getParameterNames();
                while (names.hasMoreElements()) {
                    String key = String.valueOf(names.nextElement());
                    // Leaves out names such as "class.classLoader" or "x['class']", so populate is
                    // never given a property path that goes through getClass().
                    if (!referencesClassProperty(key)) {
                        // getParameter keeps only the first value of a repeated parameter.
                        mapaParam.put(key, request.getParameter(key));
                    }
                }
                try {
                    // Copying is best effort. Its failure is swallowed so the exception thrown
                    // below is the original one.
                    BeanUtils.populate(auxForm, mapaParam);
                } catch (Exception ex) {
                    // Si no se pueden copiar propiedades del request no pasa nada
                }
            }
            throw e;
        }
        // Guardar el formulario en la sesion
        request.getSession().setAttribute("form", form);
        // Can be null if the mapping has no "gestor.archivos" forward.
        return actionForward;
    }

    /**
     * True when any segment of the name, split on . [ ] ( ) ' or ", equals "class" ignoring case.
     */
    private static boolean referencesClassProperty(String parameter) {
        // Example: "a.Class[0]" splits into "a", "Class" and "0", so it returns true. "classname"
        // is one whole segment and returns false.
        String[] parts = parameter.split("[.\\[\\]()'\"]");
        for (int i = 0; i < parts.length; i++) {
            if ("class".equalsIgnoreCase(parts[i].trim())) {
                return true;
            }
        }
        return false;
    }
}
