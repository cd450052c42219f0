package es.elrovan.empaquetador.presentacion.basico.carpeta;

import es.elrovan.empaquetador.presentacion.basico.gestor.GestorBasicoRenombrarFormImpl;
import es.elrovan.empaquetador.presentacion.basico.gestor.GestorBasicoSubmitFormImpl;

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
 * Acción principal del caso de uso CrearCarpetaBasico.
 * 
 */
public final class CrearCarpetaBasico extends Action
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
		// Assumes the mapping binds a CrearCarpetaBasicoFormImpl. Any other form type fails here
		// with ClassCastException.
		CrearCarpetaBasicoFormImpl miform = (CrearCarpetaBasicoFormImpl) form;
		// Recuperar sesion
		Object obj = request.getSession().getAttribute("form");
		// A rename form left in the session under "form" passes its modify flag and identifier on,
		// so this folder form continues that earlier step.
		if (obj instanceof GestorBasicoRenombrarFormImpl) {
			GestorBasicoRenombrarFormImpl gbrf = (GestorBasicoRenombrarFormImpl) obj;
			miform.setEsModificar(gbrf.isEsModificar());
			miform.setIdentifier(gbrf.getIdentifier());
		} else if (obj instanceof GestorBasicoSubmitFormImpl) {
			// A submit form from the manager is recognised but contributes no data.
			GestorBasicoSubmitFormImpl gbsf = (GestorBasicoSubmitFormImpl) obj;
		}
		ActionForward actionForward = null;
		try {
			// Only the controller call is guarded. If it fails, the stored form is refilled from
			// the request before the exception propagates.
			actionForward = _recuperarDatos(mapping, form, request, response);
		} catch (Exception e) {
			// Recuperar el form de sesion y poblarlo con los datos del
			// request
			Object myObj = request.getSession().getAttribute("form");
			if (myObj == null) {
				// Falls back to a request-scoped form when the session has none.
				myObj = request.getAttribute("form");
			}
			if (myObj != null) {
				Map parametros = new HashMap();
				Enumeration params = request.getParameterNames();
				while (params.hasMoreElements()) {
					// getParameter keeps only the first value of a repeated parameter.
					String key = String.valueOf(params.nextElement());
					parametros.put(key, request.getParameter(key));
				}
				// Population errors are ignored, so the rethrown exception is always the one from
				// the controller.
				try {
					BeanUtils.populate(myObj, parametros);
				} catch (Exception ex) {
				}
			}
			throw e;
		}
		// Poblar form en sesion
		request.getSession().setAttribute("form", form);
		return actionForward;
	}

	private ActionForward _recuperarDatos(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward actionForward = null;
		CrearCarpetaBasicoControllerFactory.getCrearCarpetaBasicoControllerInstance().recuperarDatos(mapping, (CrearCarpetaBasicoFormImpl) form, request, response);
		// The mapping must define the forward crear.carpeta. Otherwise findForward returns null
		// and so does execute.
		actionForward = mapping.findForward("crear.carpeta");
		return actionForward;
	}

}
