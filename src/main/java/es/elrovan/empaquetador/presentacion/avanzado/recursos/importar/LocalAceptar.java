/*
 * Handles the accept step of importing a local ZIP of resources. execute delegates to _importar,
 * which hands the form to the import controller and then forwards to "gestor.recursos". If
 * anything throws, the form saved under "form" (session first, then request) is refilled from the
 * request parameters and the exception is rethrown. On success the submitted form is stored in the
 * session under "form".
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.importar;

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

public final class LocalAceptar extends Action {	

    public ActionForward execute(ActionMapping mapping, ActionForm form,
         HttpServletRequest request, HttpServletResponse response)
         throws Exception {
		LocalAceptarFormImpl importarZIPForm = (LocalAceptarFormImpl) form;
		
		ActionForward forward = null;
		
		try {
			forward = _importar(mapping, form, request, response);
		} catch (Exception e){
			   //Error inesperado. Debe de estar el form en session
	        Object aux = request.getSession().getAttribute("form");
	        if (aux == null) {
	            // No se ha encontrado en sesion request. lo cogemos de alli
	            aux = request.getAttribute("form");
	        }
	        if (aux != null) {
	            Map map = new HashMap();
	            Enumeration enumeration = request.getParameterNames();
	            while (enumeration.hasMoreElements()) {
	                String parameter = String.valueOf(enumeration
	                        .nextElement());
	                if (referenciaClase(parameter)) {
	                    continue;
	                }
	                map.put(parameter, request.getParameter(parameter));
	            }
	            try {
	                BeanUtils.populate(aux, map);
	            } catch (Exception ex) {
	               // No se pude recargar el form;
	            }
	        }

			throw e;
		}
		
		// Only reached on success; this is the key that the catch block above and the form's
		// validate look up.
		request.getSession().setAttribute("form", form);

		return forward;
    }

    /**
     * True when a property path segment is exactly class or Class, e.g. "class.loader" and
     * "a['class']" match but "subclass" and "classe" do not; matching parameters are left out of
     * the repopulation.
     */
    private static boolean referenciaClase(String parameter) {
        return parameter.matches("(?s)(.*[.\\['\"(])?[cC]lass([.\\['\")\\]].*)?");
    }
    
	private ActionForward _importar(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward forward = null;
		
		// Any exception from the import reaches execute's catch, so the forward is only looked up
		// once the import has returned.
		ImportarRecursosControllerFactory.getImportarRecursosControllerInstance().importarZIP(mapping, (LocalAceptarFormImpl)form,request,response);
       	forward = mapping.findForward("gestor.recursos");       
       	
		return forward;

	}
}
