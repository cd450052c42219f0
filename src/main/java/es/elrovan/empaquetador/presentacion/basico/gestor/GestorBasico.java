/*
 * Struts entry action of the basic manager: it asks the shared GestorBasicoController to run
 * recuperarDatos with the cast form, then forwards to "gestor.basico". Any exception from the
 * controller takes the refill-and-rethrow path. The forward is therefore reached only after
 * recuperarDatos returns.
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
 *         Controller de la acción de entrada al gestor básico.
 */
public final class GestorBasico extends Action {
    /**
     * Loads the tree of the default organization and forwards to "gestor.basico". On exception,
     * the form under "form" is refilled from the request, names referring to "class" are skipped,
     * and the exception is rethrown. Only after success is this form stored in the session under
     * "form".
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
        HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The cast happens before the try, so a different form type fails without refilling
        // anything.
        GestorBasicoSubmitFormImpl gestorBasicoForm = (GestorBasicoSubmitFormImpl) form;
        ActionForward ret = null;
        try {
            ret = _recuperarDatos(mapping, form, request, response);
        } catch (Exception ex) {
            // This is whatever form an earlier action left under "form", which may be of a
            // different class from this one.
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
                        // getParameter keeps only the first value of a repeated parameter.
                        p.put(name, request.getParameter(name));
                    }
                }
                try {
                    // BeanUtils matches the map keys to the bean's property names. Its errors are
                    // swallowed so that the controller's exception is the one rethrown.
                    BeanUtils.populate(formObj, p);
                } catch (Exception populateException) {
                    // repopulating the previous form is best effort only
                }
            }
            throw ex;
        }
        request.getSession().setAttribute("form", gestorBasicoForm);
        return ret;
    }

    private static boolean refersToClassProperty(String name) {
        // Example: "form.class.x" splits into "form", "class" and "x", so it is excluded; "classe"
        // is kept.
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
        ActionForward ret = null;
        // The form is passed as GestorBasicoSubmitFormImpl, which the controller sees through its
        // RecuperarDatosForm parameter.
        GestorBasicoControllerFactory.getGestorBasicoControllerInstance().recuperarDatos(mapping,
            (GestorBasicoSubmitFormImpl) form, request, response);
        // gestor.basico
        ret = mapping.findForward("gestor.basico");
        return ret;
    }
}
