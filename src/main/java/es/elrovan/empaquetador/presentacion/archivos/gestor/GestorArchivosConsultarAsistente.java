/*
 * Struts action that resolves the consultar.asistente forward, stores the submitted form in the
 * session under "form" and returns the forward. If resolving the forward throws, it first copies
 * the request parameters onto the object already stored as "form" in the session or request,
 * leaving out any parameter whose name has a class segment, and then rethrows the same exception.
 */
package es.elrovan.empaquetador.presentacion.archivos.gestor;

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

public final class GestorArchivosConsultarAsistente extends Action {

    /**
     * Process consultar.asistente action.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
        HttpServletRequest request, HttpServletResponse response)
        throws Exception {

        // Cast the generic form bean to our specific form bean
        GestorArchivosConsultarAsistenteFormImpl thisForm 
            = (GestorArchivosConsultarAsistenteFormImpl) form;

        //Forward control to the specified success URI
        ActionForward forward = null;

		try {
	        
			forward = mapping.findForward("consultar.asistente");

		} catch (Exception e) {
            // The session object is preferred over the request attribute; population errors are
            // ignored so that the original exception is the one rethrown.
            Object formBack = request.getSession().getAttribute("form");
            if (formBack == null) {
                formBack = request.getAttribute("form");
            }
            if (formBack != null) {
                String parameter = null;
                Map formData = new HashMap();
                Enumeration parameterNames = request.getParameterNames();
                while (parameterNames.hasMoreElements()) {
                    parameter = String.valueOf(parameterNames.nextElement());
                    if (!referencesClassProperty(parameter)) {
                        formData.put(parameter, request.getParameter(parameter));
                    }
                } 
                try {
                    BeanUtils.populate(formBack, formData);
                } catch (Exception ex) {// do nothing 
                }
            }
            throw e;
		}

		//Place form bean in the session scope under the attribute name "form"
		request.getSession().setAttribute("form", form);

        // Reached only when findForward did not throw; the form has just been stored in the
        // session under "form", where the error path of this action and the forms' validate look
        // for it.
        return forward;
    }

    /**
     * Same check as in the form classes: true when any piece of the name, split at . [ ] ( ) ' or
     * ", equals class ignoring case; for example "x[Class]" gives x and Class and returns true.
     */
    private static boolean referencesClassProperty(String parameter) {
        String[] parts = parameter.split("[.\\[\\]()'\"]");
        for (int i = 0; i < parts.length; i++) {
            if ("class".equalsIgnoreCase(parts[i].trim())) {
                return true;
            }
        }
        return false;
    }
}
