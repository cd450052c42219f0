package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.gestor;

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

public final class GestorOrganizacionesMetadatos extends Action {

	// --------------------------------------------------------- Public Methods

	/**
	 * Process the specified HTTP request, and create the corresponding HTTP
	 * response (or forward to another web component that will create it). Return
	 * an <code>ActionForward</code> instance describing where and how control
	 * should be forwarded, or <code>null</code> if the response has already been
	 * completed.
	 *
	 * @param mapping                The ActionMapping used to select this instance
	 * @param actionForm             The form bean for this request (if any)
	 * @param request                The HTTP request we are processing
	 * @param response               The HTTP response we are creating
	 *
	 * @exception Exception if an input/output error or servlet exception occurs
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		// The cast sits outside the try, so a form of another type fails before any recovery runs.
		// A null form passes the cast.
		GestorOrganizacionesMetadatosFormImpl gestorOrganizacionesMetadatosForm = (GestorOrganizacionesMetadatosFormImpl) actionForm;

		ActionForward dest = null;
		try {
			dest = mapping.findForward("metadatos");
		} catch (Exception e) {
			// SI HAY EXCEPCION, RECUPERAMOS EL FORMULARIO DESDE LA SESION
			// Y PASAMOS LOS DATOS RECIBIDOS EN REQUEST A LA PROPIEDAD DEL FORMULARIO
			Object formulario = request.getSession().getAttribute("form");
			if (formulario == null)
				formulario = request.getAttribute("form");
			if (formulario != null) {
				Map m = new HashMap();
				Enumeration names = request.getParameterNames();
				while (names.hasMoreElements()) {
					String name = String.valueOf(names.nextElement());
					if (isClassProperty(name))
						continue;
					m.put(name, request.getParameter(name));
				}
				try {
					BeanUtils.populate(formulario, m);
				} catch (Exception f) {
				}
			}
			// Refilling the stored form is best effort. The original exception is always rethrown,
			// and populate failures are ignored.
			throw e;
		}
		// Reached only when the forward lookup succeeds. This is the "form" attribute that failure
		// paths of later requests read back.
		request.getSession().setAttribute("form", actionForm);
		return dest;

	}

	/**
	 * True when any segment, split on . [ ] ( ) ' or " and trimmed, equals "class" in any case.
	 * "a.Class.b" matches and "classes" does not.
	 */
	private static boolean isClassProperty(String name) {
		String[] parts = name.split("[.\\[\\]()'\"]");
		for (int i = 0; i < parts.length; i++) {
			if ("class".equalsIgnoreCase(parts[i].trim()))
				return true;
		}
		return false;
	}
}
