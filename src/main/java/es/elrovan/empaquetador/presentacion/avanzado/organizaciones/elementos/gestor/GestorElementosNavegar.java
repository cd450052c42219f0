/*
 * Handles a Struts action that calls the element manager controller to navigate and then to reload
 * its data. execute calls _navegar, which runs the controller's navegar and then _recuperarDatos,
 * and the "gestor.elementos" forward is returned. On success the request's form is stored in the
 * session under "form". On any exception the request parameters are copied onto whichever "form"
 * bean the session or request holds, and then the exception is rethrown.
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

public final class GestorElementosNavegar extends Action
{
    /**
     * Navegamos para recuperar el siguiente/anterior objeto en la lista
     */
    public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response )
            throws Exception
    {
        // The cast fails with a ClassCastException before any controller call if Struts supplies a
        // form of another type.
        GestorElementosNavegarFormImpl miForm = ( GestorElementosNavegarFormImpl ) form; /* gets the 'current' form instance */
        ActionForward forward = null;

        // Any exception from either controller call goes to the catch block, which refills a
        // stored form and rethrows, so the caller still sees the original failure.
        try {
            forward = _navegar( mapping, form, request, response );
        } catch ( Exception e ) {
            // The session attribute wins, and the request attribute is read only when the session
            // holds none.
            Object formSes = request.getSession().getAttribute( "form" );
            if ( formSes == null ) {
                formSes = request.getAttribute( "form" );
            }
            if ( formSes != null ) {
                Map hashmp = new HashMap();
                Enumeration params = request.getParameterNames();
                while ( params.hasMoreElements() ) {
                    String name = String.valueOf( params.nextElement() );
                    // Names with a "class" segment are dropped, for example "a[class]" splits into
                    // "a" and "class", so populate never reaches getClass through a parameter.
                    if ( isClassAccess( name ) ) {
                        continue;
                    }
                    // getParameter keeps only the first value of a multi-valued parameter.
                    hashmp.put( name, request.getParameter( name ) );
                }
                try {
                    // Copy errors are swallowed so that the exception rethrown is the original e.
                    BeanUtils.populate( formSes, hashmp );
                } catch ( Exception ex ) {
                }
            }
            throw e;
        }
        // This line runs only after success, so a failed request leaves any earlier session "form"
        // in place.
        request.getSession().setAttribute( "form", form );

        return forward;
    }

    /**
     * Splits on dots, brackets and parentheses and returns true if any trimmed piece equals
     * "class" ignoring case, so "x.Class" gives true while "classic" stays whole and gives false.
     */
    private static boolean isClassAccess( String name )
    {
        String[] parts = name.split( "[.\\[\\]()]" );
        for ( int i = 0; i < parts.length; i++ ) {
            if ( "class".equalsIgnoreCase( parts[i].trim() ) ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the data through the controller, then returns the "gestor.elementos" forward, which
     * findForward gives as null if the mapping lacks it.
     */
    private ActionForward _recuperarDatos( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response )
            throws Exception
    {
        ActionForward forward = null;

        GestorElementosControllerFactory.getGestorElementosControllerInstance().recuperarDatos( mapping, ( GestorElementosNavegarFormImpl ) form,
                                                                                                request, response );
        forward = mapping.findForward( "gestor.elementos" );
        return forward;
    }

    /**
     * navegar runs before _recuperarDatos so that the data is loaded after navigation has acted on
     * the form.
     */
    private ActionForward _navegar( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response )
            throws Exception
    {
        ActionForward forward = null;

        GestorElementosControllerFactory.getGestorElementosControllerInstance().navegar( mapping, ( GestorElementosNavegarFormImpl ) form, request,
                                                                                         response );
        forward = _recuperarDatos( mapping, form, request, response );
        return forward;
    }
}
