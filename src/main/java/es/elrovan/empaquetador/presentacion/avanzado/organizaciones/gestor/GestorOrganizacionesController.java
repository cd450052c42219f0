/*
 * Abstract base of the organizations controller: it declares the three use cases the actions call
 * and gives subclasses shared helpers. getEmpaquetadorSession keeps one EmpaquetadorSession per
 * HTTP session. saveErrorMessage queues Struts error messages in the session.
 * getSrvGestorManifestService builds a new web service client on every call, configured from
 * importedServices.properties.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.gestor;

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
 * Base for the organizations manager controller. One instance is shared by all requests (see
 * GestorOrganizacionesControllerFactory), so no state is kept in fields.
 */
public abstract class GestorOrganizacionesController
    implements Serializable
{
    /**
     * Loads the manifest's organizations into the form.
     */
    public abstract void cargarDatos(
        ActionMapping mapping,
        CargarDatosForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception;

    /**
     * Moves the chosen organization before the previous one.
     */
    public abstract void subir(
        ActionMapping mapping,
        SubirForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception;

    /**
     * Saves the title of the organization; returns "Aceptar" when saved, "Error" when the title
     * is empty.
     */
    public abstract String modificar(
        ActionMapping mapping,
        GestorOrganizacionesModificarFormImpl form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception;

    /**
     * Gets the EmpaquetadorSession of the HTTP session, creating it when absent.
     */
    protected final EmpaquetadorSession getEmpaquetadorSession(HttpServletRequest request)
    {
        // getSession(true) creates the HTTP session if needed, so the lookup below always has a
        // session to read.
        HttpSession session = request.getSession(true);
        Object sessionObject = session.getAttribute("empaquetadorSession");
        // The new object is stored before it is returned, so later calls in the same session get
        // this same instance.
        if (sessionObject == null)
        {
            sessionObject = new EmpaquetadorSession();
            session.setAttribute("empaquetadorSession", sessionObject);
        }
        return (EmpaquetadorSession)sessionObject;
    }

    /**
     * Saves an error message to the {@link javax.servlet.http.HttpSession}.
     */
    protected final void saveErrorMessage(
        HttpServletRequest request,
        String messageKey)
    {
        HttpSession session = request.getSession();
        // The ActionMessages object is created once per session and then reused, so each call adds
        // to the messages already queued there.
        ActionMessages messages = (ActionMessages)session.getAttribute("org.apache.struts.action.ACTION_MESSAGE");
        if (messages == null)
        {
            messages = new ActionMessages();
            session.setAttribute("org.apache.struts.action.ACTION_MESSAGE", messages);
        }
        // All errors go under one property key, with messageKey as the resource key; for example,
        // modificar passes "error.organizaciones.titulo.vacio".
        messages.add("org.andromda.bpm4struts.errormessages", new ActionMessage(messageKey));
    }

    /**
     * Gets the <code>SrvGestorManifestService</code>, with the endpoint address read from
     * importedServices.properties when one is set.
     */
    protected final SrvGestorManifestService getSrvGestorManifestService()
        throws Exception
    {
        // The properties file is read from the classpath on every call. If it is absent,
        // getResourceAsStream returns null and load throws NullPointerException.
        InputStream srvGestorManifestServiceInputStream =
        GestorOrganizacionesController.class.getClassLoader().getResourceAsStream("importedServices.properties");
        Properties srvGestorManifestServiceProperties = new Properties();
        srvGestorManifestServiceProperties.load(srvGestorManifestServiceInputStream);
        srvGestorManifestServiceInputStream.close();
        // A missing key defaults to "", which the check below treats as no address, so
        // setSrvGestorManifestServiceEndpointAddress is not called.
        String srvGestorManifestServiceEndPointAddress = srvGestorManifestServiceProperties.getProperty("srvGestorManifestServicePort", "");

        SrvGestorManifestServiceServiceLocator locator = new SrvGestorManifestServiceServiceLocator();
        if (srvGestorManifestServiceEndPointAddress != null && srvGestorManifestServiceEndPointAddress.length() > 0)
            locator.setSrvGestorManifestServiceEndpointAddress(srvGestorManifestServiceEndPointAddress);
        // A new locator and client are made on each call; callers never share one.
        return locator.getSrvGestorManifestService();
    }
}
