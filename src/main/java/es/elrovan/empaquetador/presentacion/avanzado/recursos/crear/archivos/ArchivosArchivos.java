/*
 * Struts action that asks the files controller to end the session, passing an empty anonymous
 * TerminarSesionForm, and then forwards to "gestor.archivos".
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.archivos;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public final class ArchivosArchivos extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form,
								 HttpServletRequest request,
								 HttpServletResponse response)
			throws Exception {
		return _gestorArchivos(mapping, form, request, response);
	}

	private ActionForward _gestorArchivos(ActionMapping mapping, ActionForm form,
										  HttpServletRequest request,
										  HttpServletResponse response)
			throws Exception {
		ActionForward forward = null;
		CrearRecursoAvanzadoArchivosControllerFactory.
				getCrearRecursoAvanzadoArchivosControllerInstance().
				terminarSesion(mapping, new TerminarSesionForm() {
				}, request, response);
		// The forward is looked up only after terminarSesion returns; an exception from the
		// controller propagates without reaching it.
		forward = mapping.findForward("gestor.archivos");
		return forward;
	}

}
