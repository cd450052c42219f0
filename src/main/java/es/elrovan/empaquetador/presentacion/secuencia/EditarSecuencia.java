package es.elrovan.empaquetador.presentacion.secuencia;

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
 * Accion EditarSecuencia que abstrae la recuperacion de los datos de una
 * secuencia.
 * 
 * @see es.elrovan.empaquetador.presentacion.secuencia.SecuenciaController
 */
public final class EditarSecuencia extends Action {
	
	/**
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping,
	 *      org.apache.struts.action.ActionForm,
	 *      javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping mapping,
                                       ActionForm form,
		                               HttpServletRequest request,
		                               HttpServletResponse response) throws Exception {
		
        // The cast throws ClassCastException before the try, so a form of another type never
        // triggers the refill below.
        EditarSecuenciaFormImpl secuenciaForm = (EditarSecuenciaFormImpl)form;
		
	    	

        // El form identifica los datos usados para relleno del jsp, se guarda antes del paso
        request.getSession().setAttribute("form", form);
		ActionForward srcForward;
		
		try {
		    srcForward = _recuperarDatos( mapping, form, request, response );
		
		} catch (Exception e){
		    // On failure the stored form is refilled with the submitted parameters, so the page
		    // shows again what the user typed. The session copy takes precedence over the request
		    // attribute.
		    Object objForm = request.getSession().getAttribute("form");
		    if (objForm==null) {
			    objForm = request.getAttribute("form");
		    }    
		    if (objForm!=null){
		    	Map<String, Object> objMap = new HashMap<String, Object>();
		    	Enumeration<?> parametros=request.getParameterNames();
		    	while (parametros.hasMoreElements()){
		    		String parametro=String.valueOf(parametros.nextElement());
		    		// Parameter names that reach the class property are left out, so populate
		    		// never walks into the form's Class object.
		    		if (!referenciaClase(parametro)) {
		    			objMap.put(parametro, request.getParameter(parametro));
		    		}
		    	}
		            // A populate failure is swallowed so that the exception rethrown below is
		            // always the original one.
		            try {
		               BeanUtils.populate(objForm,objMap);
		            } catch (Exception e1) {
		               //se descarta
		            }
		    } 
		    throw e;
		}
		// The form was stored before the run, so a failed request refills this same form.
		request.getSession().setAttribute("form", form);
		return srcForward;
	}

	/**
	 * Indica si el nombre de parametro navega por la propiedad class.
	 * 
	 * @param parametro nombre del parametro
	 * @return true si algun segmento del nombre es class
	 */
	private static boolean referenciaClase(String parametro) {
		// Splits on dots, brackets, parentheses and quotes, so "x.class.y", "x[class]" and
		// "x['Class']" each yield a segment equal to "class", while "classes" does not match.
		for (String segmento : parametro.split("[.\\[\\]()'\"]")) {
			if ("class".equalsIgnoreCase(segmento.trim())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * _recuperarDatos
	 * 
	 * @param mapping ActionMapping
	 * @param form ActionForm
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	private ActionForward _recuperarDatos(ActionMapping mapping,
																				ActionForm form,
																				HttpServletRequest request,
																				HttpServletResponse response) throws Exception {
		ActionForward srcForward = null;

		SecuenciaControllerFactory.getSecuenciaControllerInstance().recuperarDatos(mapping, (EditarSecuenciaFormImpl)form, request, response);
		srcForward = mapping.findForward("secuencia");
		
		return srcForward;
	}

}
