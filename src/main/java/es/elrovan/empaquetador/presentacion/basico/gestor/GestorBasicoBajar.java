/*
 * Handles the bajar request by calling the controller's bajar operation, then its recuperarDatos
 * operation on the same form, and selects the "gestor.basico" forward. On success the submitted
 * form is saved in the session under "form", where it becomes the target for repopulation if a
 * later action fails. If either controller call throws, the request parameters are copied onto the
 * form already stored under "form" and the original exception is rethrown, so that attribute keeps
 * the earlier form.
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
 *         Controller de la acción de bajar del gestor básico.
 */
public final class GestorBasicoBajar extends Action {
    public ActionForward execute(ActionMapping mapping, ActionForm form,
        HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The cast sits outside the try, so a form of another type fails with ClassCastException
        // and no repopulation happens.
        GestorBasicoBajarFormImpl gestorBasicoBajarForm = (GestorBasicoBajarFormImpl) form;
        ActionForward ret = null;
        try {
            ret = _bajar(mapping, form, request, response);
        } catch (Exception ex) {
            // The session is searched first and the request only as a fallback, matching the form
            // classes' validate.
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
            // The original exception is rethrown after the repopulation attempt, so Struts
            // exception handling still sees the real failure.
            throw ex;
        }
        // Reached only when _bajar returns normally, so a failed request never replaces the stored
        // form.
        request.getSession().setAttribute("form", gestorBasicoBajarForm);
        return ret;
    }

    /**
     * Excludes parameter names with any dot-, bracket-, parenthesis- or quote-separated piece
     * equal to "class", ignoring case, before BeanUtils.populate.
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

    private ActionForward _recuperarDatos(ActionMapping mapping, ActionForm form,
        HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Reloads data through the controller into the same form, then picks the "gestor.basico"
        // forward.
        ActionForward ret = null;
        GestorBasicoControllerFactory.getGestorBasicoControllerInstance().recuperarDatos(mapping,
            (GestorBasicoBajarFormImpl) form, request, response);
        // gestor.basico
        ret = mapping.findForward("gestor.basico");
        return ret;
    }

    private ActionForward _bajar(ActionMapping mapping, ActionForm form, HttpServletRequest request,
        HttpServletResponse response) throws Exception {
        // bajar runs before the reload; if it throws, recuperarDatos is never called and the
        // exception reaches execute.
        ActionForward ret = null;
        GestorBasicoControllerFactory.getGestorBasicoControllerInstance().bajar(mapping,
            (GestorBasicoBajarFormImpl) form, request, response);
        // _recuperarDatos
        ret = _recuperarDatos(mapping, form, request, response);
        return ret;
    }
}
