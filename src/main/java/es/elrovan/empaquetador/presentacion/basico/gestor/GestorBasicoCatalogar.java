/*
 * Handles the catalogar request by selecting the "catalogar" forward without calling any
 * controller. It then stores the submitted form in the session under "form". If the forward lookup
 * throws, the request parameters are copied onto whatever object is already stored under "form",
 * and the exception is rethrown.
 */
package es.elrovan.empaquetador.presentacion.basico.gestor;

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
 *         Controller de la acción de catalogar del gestor básico.
 */
public final class GestorBasicoCatalogar extends Action {
    public ActionForward execute(ActionMapping mapping, ActionForm form,
        HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The cast happens before the try, so a wrong form type propagates without touching the
        // stored form.
        GestorBasicoCatalogarFormImpl gestorBasicoCatalogarForm = (GestorBasicoCatalogarFormImpl) form;
        ActionForward ret = null;
        try {
            // catalogar
            ret = mapping.findForward("catalogar");
        } catch (Exception ex) {
            // The session attribute wins over the request attribute.
            Object formObj = request.getSession().getAttribute("form");
            if (formObj == null) {
                formObj = request.getAttribute("form");
            }
            if (formObj != null) {
                Map p = new HashMap();
                Enumeration e = request.getParameterNames();
                while (e.hasMoreElements()) {
                    String name = String.valueOf(e.nextElement());
                    if (!refersToClassProperty(name)) {
                        p.put(name, request.getParameter(name));
                    }
                }
                try {
                    BeanUtils.populate(formObj, p);
                } catch (Exception populateException) {
                    // repopulating the previous form is best effort only
                }
            }
            // Rethrown unchanged after the best-effort repopulation.
            throw ex;
        }
        // Overwrites whatever form the previous successful action left in the session.
        request.getSession().setAttribute("form", gestorBasicoCatalogarForm);
        return ret;
    }

    /**
     * A name is skipped when any piece between dots, brackets, parentheses or quotes trims to
     * "class", ignoring case; "x.CLASS" is skipped, "xclass" is not.
     */
    private static boolean refersToClassProperty(String name) {
        String[] parts = name.split("[.\\[\\]()'\"]");
        for (int i = 0; i < parts.length; i++) {
            if ("class".equalsIgnoreCase(parts[i].trim())) {
                return true;
            }
        }
        return false;
    }
}
