/*
 * Rename action of the basic manager. It calls no controller; it only flags the submitted form as
 * a modification before choosing the forward. It shares the session attribute "form" with the
 * other actions here. If the forward lookup throws, whatever is stored there is refilled from
 * request parameters; otherwise it is replaced with this form.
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
 *         Controller de la acción de renombrar del gestor básico.
 */
public final class GestorBasicoRenombrar extends Action {
    /**
     * Marks the form as a modification of the chosen item and forwards to "renombrar"
     * (CrearCarpetaBasico), which reads it back from the session. On exception, the form under
     * "form" is refilled from the request, names referring to "class" are skipped, and the
     * exception is rethrown. Only after success is this form stored in the session under "form".
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
        HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The cast sits before the try, so a form of another class fails without touching the
        // stored form.
        GestorBasicoRenombrarFormImpl gestorBasicoRenombrarForm = (GestorBasicoRenombrarFormImpl) form;
        ActionForward ret = null;
        try {
            gestorBasicoRenombrarForm.setEsModificar(true);
            // renombrar
            ret = mapping.findForward("renombrar");
        } catch (Exception ex) {
            Object formObj = request.getSession().getAttribute("form");
            if (formObj == null) {
                formObj = request.getAttribute("form");
            }
            if (formObj != null) {
                Map p = new HashMap();
                Enumeration e = request.getParameterNames();
                while (e.hasMoreElements()) {
                    String name = String.valueOf(e.nextElement());
                    // Dropping these names keeps BeanUtils.populate from walking into the form's
                    // Class object through getClass().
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
            throw ex;
        }
        request.getSession().setAttribute("form", gestorBasicoRenombrarForm);
        return ret;
    }

    /**
     * Splits on dots, brackets, parentheses and quotes, then compares each trimmed segment
     * ignoring case. For example, "a[Class]" gives the segments "a" and "Class" and returns true,
     * while "classe" returns false.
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
