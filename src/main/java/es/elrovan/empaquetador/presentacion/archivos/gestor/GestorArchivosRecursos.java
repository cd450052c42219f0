/*
 * Struts action that only routes to the mapping's "recursos" forward without reading the form or
 * request; a missing forward makes execute return null.
 */
package es.elrovan.empaquetador.presentacion.archivos.gestor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public final class GestorArchivosRecursos extends Action {
    
    public ActionForward execute(ActionMapping mapping, ActionForm form, 
        HttpServletRequest request, HttpServletResponse response) throws Exception {
        
        return mapping.findForward("recursos");
    }
    
    
}
