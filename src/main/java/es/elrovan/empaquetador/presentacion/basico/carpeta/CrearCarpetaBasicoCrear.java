/*
 * Struts action for the new-folder page's submit: it calls the controller's crear with the cast
 * form and forwards to "gestor.basico". An empty title inside crear only saves an error message
 * and returns normally, so it still reaches that forward. Only exceptions take the catch path,
 * which refills the form stored under "form" from the request and rethrows.
 */
package es.elrovan.empaquetador.presentacion.basico.carpeta;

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
 * Acción que crea la carpeta (o renombra el elemento) y vuelve al gestor básico.
 * 
 */
public final class CrearCarpetaBasicoCrear extends Action
{

	/**
	 * Recuperar la referencia al servicio de CrearCarpetaBasicoControllerFactory y 
	 * llama al mismo.
	 * 
	 * @param mapping El mapping que encamina esta llamada.
	 * @param form Formulario de actor que mantiene los datos.
	 * @param request Solicitud servlet.
	 * @param response Respuesta servlet.
	 * @return El ActionForward al que se redirige
	 * @throws Exception
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Cast before the try, so a wrong form type throws without the refill.
		CrearCarpetaBasicoFormImpl miform = (CrearCarpetaBasicoFormImpl) form;
		ActionForward actionForward = null;
		try {
			actionForward = _crear(mapping, form, request, response);
		} catch (Exception e) {
			// Recuperar el form de sesion y poblarlo con los datos del
			// request
			Object myObj = request.getSession().getAttribute("form");
			if (myObj == null) {
				// Falls back to the request attribute only when the session holds no "form".
				myObj = request.getAttribute("form");
			}
			if (myObj != null) {
				Map parametros = new HashMap();
				Enumeration params = request.getParameterNames();
				while (params.hasMoreElements()) {
					String key = String.valueOf(params.nextElement());
					// Parameters with a "class" segment, such as "x.class.y", are not copied.
					if (!refersToClassProperty(key)) {
						parametros.put(key, request.getParameter(key));
					}
				}
				// Any populate failure is ignored, so the original exception, not this one, is
				// what leaves execute.
				try {
					BeanUtils.populate(myObj, parametros);
				} catch (Exception ex) {
				}
			}
			throw e;
		}
		// Poblar form en sesion
		request.getSession().setAttribute("form", miform);
		// Reached only on success, after the form has been stored under "form".
		return actionForward;
	}

	/**
	 * Names whose segment, split on . [ ] ( ) ' or ", equals "class" are left out of the refill.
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

	private ActionForward _crear(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward actionForward = null;
		// The controller gets the same form object that execute later stores in the session.
		CrearCarpetaBasicoControllerFactory.getCrearCarpetaBasicoControllerInstance().crear(mapping, (CrearCarpetaBasicoFormImpl) form, request, response);
		actionForward = mapping.findForward("gestor.basico");
		return actionForward;
	}

}
