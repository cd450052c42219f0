/*
 * Defines the elements manager controller's steps and the helpers every implementation uses.
 * Per-user state lives in an EmpaquetadorSession kept in the HTTP session. Errors are queued as
 * Struts messages in the session, and each service access builds a new port from a locator.
 * Implementations read carpetaODE and the current element from the session, call the manifest
 * service, and report problems through saveErrorMessage instead of throwing. modificarElemento is
 * the only step that returns an outcome name, which the caller can use to choose where to go.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.elementos.gestor;

import es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService;
import es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestServiceServiceLocator;
import es.elrovan.empaquetador.presentacion.EmpaquetadorSession;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

/**
 * Base for the elements manager controller. One instance is shared by all requests (see
 * GestorElementosControllerFactory), so no state is kept in fields.
 */
public abstract class GestorElementosController implements Serializable
{
    /**
     * Enters the organization or item given by the form's identifier.
     */
    public abstract void navegar( ActionMapping mapping, NavegarForm form, HttpServletRequest request, HttpServletResponse response )
            throws Exception;

    /**
     * Loads the organization or item entered and its items into the form.
     */
    public abstract void recuperarDatos( ActionMapping mapping, RecuperarDatosForm form, HttpServletRequest request, HttpServletResponse response )
            throws Exception;

    /**
     * Moves the chosen item before the previous one.
     */
    public abstract void subir( ActionMapping mapping, SubirForm form, HttpServletRequest request, HttpServletResponse response )
            throws Exception;

    /**
     * Records the item whose sequencing is edited.
     */
    public abstract void prepararSecuencia( ActionMapping mapping, PrepararSecuenciaForm form, HttpServletRequest request,
            HttpServletResponse response ) throws Exception;

    /**
     * Fills the choice of item to modify with the items of the current level.
     */
    public abstract void prepararModificacion( ActionMapping mapping, PrepararModificacionForm form, HttpServletRequest request,
            HttpServletResponse response ) throws Exception;

    /**
     * Saves the title of the chosen item; returns "Aceptar" when saved, "Error" when the title is
     * empty.
     */
    public abstract String modificarElemento( ActionMapping mapping, ModificarElementoForm form, HttpServletRequest request,
            HttpServletResponse response ) throws Exception;

    /**
     * Gets the EmpaquetadorSession of the HTTP session, creating it when absent.
     */
    protected final EmpaquetadorSession getEmpaquetadorSession( HttpServletRequest request )
    {
        // getSession(true) creates the HTTP session if needed, so a session is always available
        // here.
        HttpSession session = request.getSession( true );
        Object attribute = session.getAttribute( "empaquetadorSession" );
        // Created once per HTTP session and then reused. Changes made to the object persist across
        // requests without being set again.
        if ( attribute == null ) {
            attribute = new EmpaquetadorSession();
            session.setAttribute( "empaquetadorSession", attribute );
        }
        return ( EmpaquetadorSession ) attribute;
    }

    /**
     * Saves an error message in the session under
     * <code>org.andromda.bpm4struts.errormessages</code>.
     */
    protected final void saveErrorMessage( HttpServletRequest request, String message )
    {
        // getSession() also creates a session if none exists.
        final HttpSession session = request.getSession();
        // Messages live in the session, not the request, so they survive a redirect. New messages
        // are added to those already stored and never replace them.
        ActionMessages messages = ( ActionMessages ) session.getAttribute( "org.apache.struts.action.ACTION_MESSAGE" );
        if ( messages == null ) {
            messages = new ActionMessages();
            session.setAttribute( "org.apache.struts.action.ACTION_MESSAGE", messages );
        }
        // The message argument is a resource key, such as "error.elementos.noExiste", not display
        // text.
        messages.add( "org.andromda.bpm4struts.errormessages", new ActionMessage( message ) );
    }

    /**
     * Gets the SrvGestorManifestService port, using the endpoint address from
     * <code>importedServices.properties</code> when one is set.
     */
    protected final SrvGestorManifestService getSrvGestorManifestService() throws Exception
    {
        // The properties file is read again on every call, so each service access costs a
        // classpath lookup and a new port.
        InputStream srvGestorManifestServiceInputStream = GestorElementosController.class.getClassLoader()
                .getResourceAsStream( "importedServices.properties" );
        Properties srvGestorManifestServiceProperties = new Properties();
        // If the resource is missing, getResourceAsStream returns null and load throws. The method
        // then fails instead of falling back.
        srvGestorManifestServiceProperties.load( srvGestorManifestServiceInputStream );
        srvGestorManifestServiceInputStream.close();
        // A missing key gives "". Like an empty value, that skips the address override below.
        String srvGestorManifestServiceEndPointAddress = srvGestorManifestServiceProperties.getProperty( "srvGestorManifestServicePort", "" );

        SrvGestorManifestServiceServiceLocator locator = new SrvGestorManifestServiceServiceLocator();
        if ( srvGestorManifestServiceEndPointAddress != null && srvGestorManifestServiceEndPointAddress.length() > 0 ) {
            locator.setSrvGestorManifestServiceEndpointAddress( srvGestorManifestServiceEndPointAddress );
        }
        // A new locator and port are made for each call. Nothing is cached in fields, in keeping
        // with the shared controller instance.
        return locator.getSrvGestorManifestService();
    }
}
