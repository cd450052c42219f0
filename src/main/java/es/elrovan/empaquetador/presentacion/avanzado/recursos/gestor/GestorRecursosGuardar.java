/*
 * Handles a Struts save request: it looks up the "guardar" forward, stores the submitted form in
 * the session under "form" and returns that forward. If the lookup throws, it copies the request
 * parameters onto the object stored under "form" and then rethrows the exception.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.gestor;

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

public final class GestorRecursosGuardar extends Action  {
    
    public GestorRecursosGuardar() {
        super();
    }
    
    
    
    
    public ActionForward execute(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception {
        
        GestorRecursosGuardarFormImpl specificForm = (GestorRecursosGuardarFormImpl)form;
       ActionForward forward = null;
        try {
            forward = mapping.findForward("guardar");
        } catch (Exception ex) {
            // Keep the submitted values on the stored form before rethrowing
            Object  vform = request.getSession().getAttribute("form");
            // The session copy wins, and request scope is read only when the session holds none.
            if(vform == null) vform = request.getAttribute("form");
            if(vform != null) {
                Map m = new HashMap();
                for(Enumeration i=request.getParameterNames();i.hasMoreElements();) {
                    String key = String.valueOf(i.nextElement());
                    // Skips names with any "class" segment, so "a.class.b" is dropped and
                    // "classic" is kept.
                    if (refersToClassProperty(key)) continue;
                    m.put(key, request.getParameter(key));
                }//for
                // Populate errors are swallowed so that the original lookup exception is the one
                // rethrown.
                try { BeanUtils.populate(vform, m); } catch (Exception ign) {}
            }//if
            throw(ex);
        }//try
        // Runs only after a successful lookup, replacing any earlier session "form".
        request.getSession().setAttribute("form", form);
        return forward;
    }//execute

    private static boolean refersToClassProperty(String key) {
        String[] parts = key.split("[.\\[\\]'\"()]");
        for (int j = 0; j < parts.length; j++) {
            if ("class".equalsIgnoreCase(parts[j].trim())) return true;
        }
        return false;
    }
    
}
