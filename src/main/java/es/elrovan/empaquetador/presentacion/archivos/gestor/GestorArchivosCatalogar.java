/*
 * Struts action that resolves the "catalogar" forward and, when that succeeds, stores the
 * submitted form in the session under "form", replacing any earlier one. If finding the forward
 * throws, the form already stored (in the session, or else as a request attribute) is refilled
 * from the request parameters through BeanUtils, skipping names with a "class" segment and
 * ignoring population errors, and the exception is then rethrown.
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
 * Forwards to "catalogar" and keeps the submitted form (identificador, returnURL) in the session
 * under "form".
 */
public final class GestorArchivosCatalogar extends Action {

    public ActionForward execute(ActionMapping mapping, ActionForm form,
        HttpServletRequest request, HttpServletResponse response) throws Exception {

        // The cast requires the mapping to deliver a GestorArchivosCatalogarFormImpl; any other
        // form fails here with ClassCastException.
        GestorArchivosCatalogarFormImpl actionForm = (GestorArchivosCatalogarFormImpl) form;

        ActionForward forward = null;
        try {
            forward = mapping.findForward("catalogar");
        } catch (Exception e) {
            // The stored form is refilled from the request (except "class" paths) and the
            // exception is rethrown; the session attribute is not replaced.
            Object formBack = request.getSession().getAttribute("form");
            if (formBack == null) {
                formBack = request.getAttribute("form");
            }
            if (formBack != null) {
                Map formData = new HashMap();
                Enumeration parameterNames = request.getParameterNames();
                while (parameterNames.hasMoreElements()) {
                    String parameter = String.valueOf(parameterNames.nextElement());
                    if (!referencesClassProperty(parameter)) {
                        formData.put(parameter, request.getParameter(parameter));
                    }
                }
                try {
                    BeanUtils.populate(formBack, formData);
                } catch (Exception ex) {// do nothing
                }
            }
            throw e;
        }
        request.getSession().setAttribute("form", actionForm);
        return forward;
    }

    /**
     * Same filter as in the form classes: rejects any parameter name with a "class" segment.
     */
    private static boolean referencesClassProperty(String parameter) {
        // Splits on dots, brackets, parentheses and quotes, then compares whole segments ignoring
        // case: "a.class.b", "x[CLASS]" and "a['class']" are rejected, while "classe" passes.
        String[] parts = parameter.split("[.\\[\\]()'\"]");
        for (int i = 0; i < parts.length; i++) {
            if ("class".equalsIgnoreCase(parts[i].trim())) {
                return true;
            }
        }
        return false;
    }
}
