/*
 * Has the validation controller do its work and always forwards to "validar", with no branching on
 * the result. When the controller throws, it rebuilds the stored "form" attribute from request
 * parameters and rethrows; the submitted form is stored only after success.
 */
package es.elrovan.empaquetador.presentacion.validar;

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
 * Valida los metadatos del paquete y muestra el resultado ("validar").
 */
public final class Validar extends Action {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The cast sits before the try, so a form of another class fails without any refill.
        ValidarFormImpl specificForm = (ValidarFormImpl) form;
        ActionForward forward = null;
        try {
            forward = _validar(mapping, specificForm, request, response);
        } catch (Exception ex) {
            // Session attribute first, request attribute as the fallback; with neither, the
            // exception is rethrown without a refill.
            Object currentForm = request.getSession().getAttribute("form");
            if (currentForm == null) {
                currentForm = request.getAttribute("form");
            }
            if (currentForm != null) {
                Map parameters = new HashMap();
                for (Enumeration en = request.getParameterNames(); en.hasMoreElements();) {
                    String name = String.valueOf(en.nextElement());
                    // Names reaching the class property are left out, so populate never follows getClass().
                    if (referenciaClase(name)) {
                        continue;
                    }
                    parameters.put(name, request.getParameter(name));
                }
                try {
                    // Swallowed so that the rethrow below is always the original exception.
                    BeanUtils.populate(currentForm, parameters);
                } catch (Exception e) {
                    // We can do nothing with this exception
                }
            }
            throw ex;
        }
        // Stores the submitted form, replacing whatever an earlier action left under "form".
        request.getSession().setAttribute("form", form);
        return forward;
    }

    private ActionForward _validar(ActionMapping mapping, ValidarFormImpl form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The forward does not depend on what validar finds; only an exception changes the flow.
        ValidarControllerFactory.getValidarControllerInstance().validar(mapping, form, request, response);
        return mapping.findForward("validar");
    }

    /**
     * True when a segment of the name, split on dots, brackets, parentheses or quotes, is "class".
     */
    private static boolean referenciaClase(String name) {
        for (String part : name.split("[.\\[\\]()'\"]")) {
            // For example, "x.class" is skipped, but "classic" is kept.
            if ("class".equalsIgnoreCase(part.trim())) {
                return true;
            }
        }
        return false;
    }
}
