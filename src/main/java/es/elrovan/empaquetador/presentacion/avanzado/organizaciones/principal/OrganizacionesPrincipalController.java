/*
 * Base of the default-organization controller: the subclass loads the organizations and sets the
 * default one. The helpers here give it the per-user EmpaquetadorSession and a client of the
 * manifest service. The session object lives in the HTTP session under "empaquetadorSession", the
 * key the other controllers also read. The service client is built anew on each call from
 * importedServices.properties, whose "srvGestorManifestServicePort" entry, when not empty,
 * overrides the locator's endpoint.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.principal;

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

/**
 * Base for the default organization controller. One instance is shared by all requests (see
 * OrganizacionesPrincipalControllerFactory), so no state is kept in fields.
 */
public abstract class OrganizacionesPrincipalController implements Serializable {

    /**
     * Loads the organizations and the identifier of the default one into the form.
     */
    public abstract void recuperarDatos(ActionMapping mapping, RecuperarDatosForm form,
            HttpServletRequest request, HttpServletResponse response) throws Exception;

    /**
     * Makes the chosen organization the manifest's default one.
     */
    public abstract void fijarOrganizacionPrincipal(ActionMapping mapping, FijarOrganizacionPrincipalForm form,
            HttpServletRequest request, HttpServletResponse response) throws Exception;

    /**
     * Gets the EmpaquetadorSession of the HTTP session, creating it when absent.
     */
    protected final EmpaquetadorSession getEmpaquetadorSession(HttpServletRequest request) {
        // getSession(true) creates the HTTP session when there is none, so the lookup always has a
        // session.
        HttpSession session = request.getSession(true);
        Object sessionObject = session.getAttribute("empaquetadorSession");
        // The first call in a session stores a new, empty EmpaquetadorSession; later calls return
        // that same object.
        if (sessionObject == null) {
            sessionObject = new EmpaquetadorSession();
            session.setAttribute("empaquetadorSession", sessionObject);
        }
        // Throws ClassCastException if the key holds an object of another type.
        return (EmpaquetadorSession) sessionObject;
    }

    /**
     * Gets the <code>SrvGestorManifestService</code>, with the endpoint address read from
     * importedServices.properties when one is set.
     */
    protected final SrvGestorManifestService getSrvGestorManifestService() throws Exception {
        // importedServices.properties must be on the classpath. If it is missing, the stream is
        // null and Properties.load throws NullPointerException.
        InputStream srvGestorManifestServiceInputStream = OrganizacionesPrincipalController.class.getClassLoader()
                .getResourceAsStream("importedServices.properties");
        Properties srvGestorManifestServiceProperties = new Properties();
        srvGestorManifestServiceProperties.load(srvGestorManifestServiceInputStream);
        srvGestorManifestServiceInputStream.close();
        // An absent or empty entry yields "", which leaves the locator's own endpoint in place.
        String srvGestorManifestServiceEndPointAddress = srvGestorManifestServiceProperties.getProperty("srvGestorManifestServicePort", "");

        SrvGestorManifestServiceServiceLocator locator = new SrvGestorManifestServiceServiceLocator();
        if (srvGestorManifestServiceEndPointAddress != null && srvGestorManifestServiceEndPointAddress.length() > 0) {
            locator.setSrvGestorManifestServiceEndpointAddress(srvGestorManifestServiceEndPointAddress);
        }
        // Every call builds a new locator, so no client is cached between requests.
        return locator.getSrvGestorManifestService();
    }
}
