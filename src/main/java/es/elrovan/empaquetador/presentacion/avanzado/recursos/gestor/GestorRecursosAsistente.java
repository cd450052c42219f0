/*
 * Struts action that ignores its form and request and always returns the mapping's "asistente"
 * forward, whose target comes from the Struts configuration.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.gestor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public final class GestorRecursosAsistente extends Action {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {

        return mapping.findForward("asistente");
    }

}
