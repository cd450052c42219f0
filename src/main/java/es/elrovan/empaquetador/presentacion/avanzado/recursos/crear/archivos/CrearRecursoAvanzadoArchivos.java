/*
 * Struts action that asks the shared file controller to load the proposed files into the form and
 * then forwards to "archivos". If loading throws, the form stored under "form" gets this request's
 * parameters copied into it before the exception is rethrown. It looks in the session first, then
 * in the request.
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

/**
 * Carga los ficheros propuestos para el recurso y envia a "archivos". El form se guarda en sesion
 * solo si no se produce ninguna excepcion.
 */
public final class CrearRecursoAvanzadoArchivos extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form,
								 HttpServletRequest request,
								 HttpServletResponse response)
			throws Exception {
		// The cast runs before the try, so a form of another class throws ClassCastException and
		// skips the fallback.
		ArchivosEliminarFormImpl _form = (ArchivosEliminarFormImpl) form;
		ActionForward forward = null;
		try {
			forward = _recuperarDatos(mapping, form, request, response);
		} catch (Exception exc) {
			Object formBean = request.getSession().getAttribute("form");
			if (formBean == null) {
				formBean = request.getAttribute("form");
			}
			if (formBean != null) {
				Map map = new HashMap();
				Enumeration e = request.getParameterNames();
				while (e.hasMoreElements()) {
					String parameter = String.valueOf(e.nextElement());
					// The whole name must match: "class" or "Class" with a non-word character or
					// an end of the name on each side. "a.class" and "Class" are dropped, while
					// "subclass" and "classe" are copied.
					if (!parameter.matches("(?s)(.*\\W)?[cC]lass(\\W.*)?")) {
						map.put(parameter, request.getParameter(parameter));
					}
				}
				// Errors while copying are swallowed so that exc, not this one, is what gets
				// rethrown.
				try {
					BeanUtils.populate(formBean, map);
				} catch (Exception excc) {
				}
			}
			throw exc;
		}
		// Mantiene la información de la forma en sesión
		request.getSession().setAttribute("form", form);

		return forward;
	}

	private ActionForward _recuperarDatos(ActionMapping mapping, ActionForm form,
										  HttpServletRequest request,
										  HttpServletResponse response)
			throws Exception {
		CrearRecursoAvanzadoArchivosControllerFactory.
				getCrearRecursoAvanzadoArchivosControllerInstance().
				recuperarDatos(mapping, (ArchivosEliminarFormImpl) form, request, response);
		return mapping.findForward("archivos");
	}

}
