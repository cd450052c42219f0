/*
 * Struts action that deletes through the files controller and then has the same controller fill
 * the form again before forwarding to "archivos". The controller calls get the submitted form cast
 * to ArchivosEliminarFormImpl. On success the form is kept in the session under "form"; on any
 * failure the bean already stored there gets the request parameters and the exception is rethrown.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.archivos;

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

public final class ArchivosEliminar extends Action {
	@SuppressWarnings("unchecked")
	public ActionForward execute(ActionMapping mapping, ActionForm form,
								 HttpServletRequest request,
								 HttpServletResponse response)
			throws Exception {
		// The cast runs before the try, so a mismatched form type fails without the parameter
		// copy.
		ArchivosEliminarFormImpl _form = (ArchivosEliminarFormImpl) form;
		ActionForward forward = null;
		try {
			forward = _eliminar(mapping, form, request, response);
		} catch (Exception exc) {
			// The recovery copy goes into the session's "form" bean, or the request's one if the
			// session has none, skipping class-like parameter names.
			Object formBean = request.getSession().getAttribute("form");
			if (formBean == null) {
				formBean = request.getAttribute("form");
			}
			if (formBean != null) {
				Map map = new HashMap();
				Enumeration e = request.getParameterNames();
				while (e.hasMoreElements()) {
					String parameter = String.valueOf(e.nextElement());
					if (!parameter.matches("(?s)(.*\\W)?[cC]lass(\\W.*)?")) {
						map.put(parameter, request.getParameter(parameter));
					}
				}
				try {
					BeanUtils.populate(formBean, map);
				} catch (Exception excc) {
				}
			}
			// Rethrowing leaves the error handling to Struts, and the session attribute is not
			// replaced by this request's form.
			throw exc;
		}
		// Mantiene la información de la forma en sesión
		request.getSession().setAttribute("form", form);

		return forward;
	}

	private ActionForward _eliminar(ActionMapping mapping, ActionForm form,
									HttpServletRequest request,
									HttpServletResponse response)
			throws Exception {
		ActionForward forward = null;
		CrearRecursoAvanzadoArchivosControllerFactory.
				getCrearRecursoAvanzadoArchivosControllerInstance().
				eliminar(mapping, (ArchivosEliminarFormImpl) form, request, response);
		// recuperarDatos runs only after eliminar returns normally, on the same form instance.
		forward = _recuperarDatos(mapping, form, request, response);
		return forward;
	}

	private ActionForward _recuperarDatos(ActionMapping mapping, ActionForm form,
										  HttpServletRequest request,
										  HttpServletResponse response)
			throws Exception {
		ActionForward forward = null;
		CrearRecursoAvanzadoArchivosControllerFactory.
				getCrearRecursoAvanzadoArchivosControllerInstance().
				recuperarDatos(mapping, (ArchivosEliminarFormImpl) form, request, response);
		// This forward is returned only when both controller calls complete without an exception.
		forward = mapping.findForward("archivos");
		return forward;
	}

}
