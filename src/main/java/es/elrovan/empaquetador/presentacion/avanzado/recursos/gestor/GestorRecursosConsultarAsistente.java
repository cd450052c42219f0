/*
 * Struts action that returns the "consultar.asistente" forward and, on success, stores its
 * GestorRecursosConsultarAsistenteFormImpl in the session under "form". On failure it behaves like
 * GestorRecursos. Parameters whose names avoid class paths are copied into the form already stored
 * under "form" (session, else request), and the exception is rethrown.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.gestor;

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

public final class GestorRecursosConsultarAsistente extends Action {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        GestorRecursosConsultarAsistenteFormImpl actionForm = (GestorRecursosConsultarAsistenteFormImpl) form;

        ActionForward ret = null;
        try {
            ret = mapping.findForward("consultar.asistente");
        } catch(Exception e) {
            // Read before the session entry is replaced, so this is the form an earlier action
            // left.
            Object formAux = request.getSession().getAttribute("form");
            if(formAux == null) {
                formAux = request.getAttribute("form");
            }
            if(formAux != null) {
                Map auxMap = new HashMap();
                Enumeration keys = request.getParameterNames();
                while(keys.hasMoreElements()) {
                    String key = String.valueOf(keys.nextElement());
                    if(!accedeAClase(key)) {
                        // Only the first value of a multi-valued parameter is copied.
                        auxMap.put(key, request.getParameter(key));
                    }
                }
                try {
                    BeanUtils.populate(formAux, auxMap);
                } catch(Exception ex) {
                    /* ignoramos los errores al popular el form */
                }
            }
            // Rethrown unchanged after the copy; populate errors above are ignored so they cannot
            // replace it.
            throw e;
        }
        // Only reached on success; this form becomes the one later failures write into.
        request.getSession().setAttribute("form", form);
        return ret;
    }

    /**
     * Same matcher as in GestorRecursos: "class" or "a.CLASS.b" match, "subclass" does not.
     */
    private static boolean accedeAClase(String key) {
        return key.matches("(?i)(.*[.\\['\"])?class([.\\]'\"\\[].*)?");
    }

}
