/*
 * Handles the submitted edit of an item's title. execute delegates to _modificarElemento, which
 * asks the controller from GestorElementosControllerFactory to run modificarElemento and maps the
 * returned string to a forward. After a normal return, the submitted form is kept in the session
 * under "form". After a failure, the form already kept there receives the request parameters
 * before the exception propagates.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.elementos.gestor;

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
 * Saves the chosen item's title and returns to "gestor.elementos"; an empty title goes back to
 * "modificar.elemento".
 */
public final class GestorElementosModificar extends Action
{
    /**
     * Accion que modifica el titulo de un elemento.
     */
    public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response )
            throws Exception
    {
        // The cast is outside the try, so a form of another type fails with ClassCastException and
        // skips the recovery below.
        GestorElementosModificarFormImpl miForm = ( GestorElementosModificarFormImpl ) form; /* gets the 'current' form instance */
        // Stays null only if _modificarElemento throws, and in that case the method never reaches
        // the return.
        ActionForward forward = null;

        try {
            forward = _modificarElemento( mapping, form, request, response );
        } catch ( Exception e ) {
            // On failure, the form kept as "form" (session first, then request) receives the
            // submitted parameters so the page shown again keeps the input. The original exception
            // is then rethrown.
            Object formSes = request.getSession().getAttribute( "form" );
            // request.getSession() creates a session when there is none, so the request attribute
            // is read only when nothing was stored under "form" yet.
            if ( formSes == null ) {
                formSes = request.getAttribute( "form" );
            }
            if ( formSes != null ) {
                Map hashmp = new HashMap();
                Enumeration params = request.getParameterNames();
                // Each name is paired with request.getParameter, which yields only the first value
                // of a repeated parameter; for example, title=a&title=b copies "a".
                while ( params.hasMoreElements() ) {
                    String name = String.valueOf( params.nextElement() );
                    if ( isClassAccess( name ) ) {
                        continue;
                    }
                    hashmp.put( name, request.getParameter( name ) );
                }
                try {
                    // Failures while copying are discarded, so the exception rethrown below is
                    // always the one from _modificarElemento.
                    BeanUtils.populate( formSes, hashmp );
                } catch ( Exception ex ) {
                }
            }
            throw e;
        }
        // The form is stored in the session only on success.
        request.getSession().setAttribute( "form", form );

        return forward;
    }

    /**
     * Skips names with a "class" segment after splitting on '.', '[', ']', '(' or ')', e.g.
     * "a.class.b", so populate never resolves a path through getClass().
     */
    private static boolean isClassAccess( String name )
    {
        // Example: "elem[class]" splits into "elem" and "class" and is rejected, while
        // "classTitle" stays one part and is kept.
        String[] parts = name.split( "[.\\[\\]()]" );
        for ( int i = 0; i < parts.length; i++ ) {
            if ( "class".equalsIgnoreCase( parts[i].trim() ) ) {
                return true;
            }
        }
        return false;
    }

    private ActionForward _modificarElemento( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response )
            throws Exception
    {
        Object value = GestorElementosControllerFactory.getGestorElementosControllerInstance().modificarElemento( mapping,
                                                                                                                  ( GestorElementosModificarFormImpl ) form,
                                                                                                                  request, response );
        // String.valueOf turns a null result into "null", so anything other than exactly
        // "Aceptar", null included, shows the edit page again.
        if ( String.valueOf( value ).equals( "Aceptar" ) ) {
            return mapping.findForward( "gestor.elementos" );
        }
        return mapping.findForward( "modificar.elemento" );
    }
}
