/*
 * Struts action that loads the resource manager page. It asks the controller from
 * GestorRecursosControllerFactory to fill the GestorRecursosFormImpl, then returns the
 * "gestor.recursos" forward. On success the incoming form is stored in the session under "form",
 * replacing whatever an earlier action left there. If loading throws, the request parameters are
 * first copied into the form already stored under "form" (session first, else request). The same
 * exception is then rethrown, so that earlier form ends up carrying the values just submitted.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.gestor;

import es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.elementos.RecursoCrearFormImpl;
import es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.tipo.TipoRecursoContinuarFormImpl;
import es.elrovan.empaquetador.presentacion.avanzado.recursos.eliminar.AdvertenciaAceptarFormImpl;
import es.elrovan.empaquetador.presentacion.avanzado.recursos.eliminar.EliminarRecursosFormImpl;
import es.elrovan.empaquetador.presentacion.avanzado.recursos.exportar.FormularioExportarSelectActionFormImpl;
import es.elrovan.empaquetador.presentacion.avanzado.recursos.importar.LocalAceptarFormImpl;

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

public final class GestorRecursos extends Action {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        GestorRecursosFormImpl actionForm = (GestorRecursosFormImpl) form;
        Object o = request.getSession().getAttribute("form");
        if(o instanceof LocalAceptarFormImpl) {
        	LocalAceptarFormImpl aux = (LocalAceptarFormImpl) o;
        }
        else if(o instanceof FormularioExportarSelectActionFormImpl) {
        	FormularioExportarSelectActionFormImpl aux = (FormularioExportarSelectActionFormImpl) o;
        }
        else if(o instanceof TipoRecursoContinuarFormImpl) {
        	TipoRecursoContinuarFormImpl aux = (TipoRecursoContinuarFormImpl) o;
        }
        else if(o instanceof RecursoCrearFormImpl) {
        	RecursoCrearFormImpl aux = (RecursoCrearFormImpl) o;
        }
        else if(o instanceof EliminarRecursosFormImpl) {
        	EliminarRecursosFormImpl aux = (EliminarRecursosFormImpl) o;
        }
        else if(o instanceof AdvertenciaAceptarFormImpl) {
        	AdvertenciaAceptarFormImpl aux = (AdvertenciaAceptarFormImpl) o;
        }
        ActionForward ret = null;
        try {
            ret = _cargarDatos(mapping, form, request, response);
        } catch(Exception e) {
            // This lookup runs before the session entry is replaced, so on failure it finds the
            // form an earlier successful action stored, not the current one. The request attribute
            // is read only when the session holds none.
            Object formAux = request.getSession().getAttribute("form");
            if(formAux == null) {
                formAux = request.getAttribute("form");
            }
            if(formAux != null) {
                Map auxMap = new HashMap();
                Enumeration keys = request.getParameterNames();
                while(keys.hasMoreElements()) {
                    String key = String.valueOf(keys.nextElement());
                    // Parameter names that reach a class property are left out, so populate never
                    // follows a property path through it.
                    if(!accedeAClase(key)) {
                        // getParameter keeps only the first value of a multi-valued parameter, so
                        // a field sent twice reaches the form as one string.
                        auxMap.put(key, request.getParameter(key));
                    }
                }
                try {
                    // Populate errors are swallowed so they cannot replace the loading exception
                    // rethrown next.
                    BeanUtils.populate(formAux, auxMap);
                } catch(Exception ex) {
                    /* ignoramos los errores al popular el form */
                }
            }
            // The original loading failure propagates unchanged to Struts exception handling.
            throw e;
        }
        // Only reached on success. The shown actions and form validators read this entry back when
        // they fail.
        request.getSession().setAttribute("form", form);
        return ret;
    }

    /**
     * Matches, case-insensitively, "class" optionally preceded by text ending in '.', '[', ''' or
     * '"', and optionally followed by one of '.', ']', ''', '"' or '[' and more text. Examples:
     * "class", "form.class.name" and "a['CLASS']" match, while "classic", "subclass" and "clase"
     * do not.
     */
    private static boolean accedeAClase(String key) {
        return key.matches("(?i)(.*[.\\['\"])?class([.\\]'\"\\[].*)?");
    }

    /**
     * Fetches the controller anew on each call and lets it fill the form from the request. Any
     * controller exception propagates to execute, which handles the form copy and rethrow.
     */
    private ActionForward _cargarDatos(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        ActionForward forward = null;
        
        GestorRecursosController controller = GestorRecursosControllerFactory.getGestorRecursosControllerInstance();
        
        controller.cargarDatos(mapping, (GestorRecursosFormImpl) form, request, response);
        forward = mapping.findForward("gestor.recursos");
        
        return forward;
    }

}
