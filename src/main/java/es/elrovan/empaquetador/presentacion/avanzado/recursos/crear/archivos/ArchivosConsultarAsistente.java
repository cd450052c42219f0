/*
 * Struts action that only resolves the "consultar.asistente" forward and stores the submitted form
 * in the session under "form".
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

public final class ArchivosConsultarAsistente extends Action {
	@SuppressWarnings("unchecked")
	public ActionForward execute(ActionMapping mapping, ActionForm form,
								 HttpServletRequest request,
								 HttpServletResponse response)
			throws Exception {
		// The cast runs outside the try, so a form of another type fails with ClassCastException
		// before any recovery below.
		ArchivosConsultarAsistenteFormImpl _form = (ArchivosConsultarAsistenteFormImpl) form;
		ActionForward forward = null;
		try {
			forward = mapping.findForward("consultar.asistente");
		} catch (Exception exc) {
			// On failure the bean kept under "form", in the session first and else in the request,
			// gets the request parameters except class-like names, and the original exception is
			// then rethrown.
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
			throw exc;
		}
		// Mantiene la información de la forma en sesión
		request.getSession().setAttribute("form", form);

		return forward;
	}

}
