/*
 * Struts action for accepting the file selection: it asks the files controller to finish the
 * selection and then runs the same steps as cancelling.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.archivos;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public final class ArchivosAAdir extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form,
								 HttpServletRequest request,
								 HttpServletResponse response)
			throws Exception {
		return _aceptar(mapping, form, request, response);
	}

	private ActionForward _aceptar(ActionMapping mapping, ActionForm form,
								   HttpServletRequest request,
								   HttpServletResponse response)
			throws Exception {
		ActionForward forward = null;
		// The controller receives an empty anonymous TerminarSeleccionArchivosForm, not the
		// submitted form, so none of the request's form fields reach it through this argument.
		CrearRecursoAvanzadoArchivosControllerFactory.
				getCrearRecursoAvanzadoArchivosControllerInstance().
				terminarSeleccionArchivos(mapping, new TerminarSeleccionArchivosForm() {
				}, request, response);
		// Accepting always ends with the cancel path, so the controller's cancelar runs after
		// terminarSeleccionArchivos and the forward is the one _cancelar picks.
		forward = _cancelar(mapping, form, request, response);
		return forward;
	}

	private ActionForward _cancelar(ActionMapping mapping, ActionForm form,
									HttpServletRequest request,
									HttpServletResponse response)
			throws Exception {
		ActionForward forward = null;
		CrearRecursoAvanzadoArchivosControllerFactory.
				getCrearRecursoAvanzadoArchivosControllerInstance().
				cancelar(mapping, new CancelarForm() {
				}, request, response);
		// Both accepting and cancelling land on this forward.
		forward = mapping.findForward("crear.recurso.avanzado.elementos");
		return forward;
	}

}
