/*
 * Gives validar implementations two helpers over the servlet request: getEmpaquetadorSession finds
 * or creates the per-user EmpaquetadorSession kept in the HTTP session under
 * "empaquetadorSession", and getSrvGestorManifestService builds a client for the manifest service
 * whose endpoint can be overridden from the classpath. ValidarControllerImpl uses the first to
 * learn the package folder and the second to query that folder's metadata. One controller instance
 * serves every request, so neither helper stores anything in fields. Each call works only from the
 * request, the session and the properties file.
 */
package es.elrovan.empaquetador.presentacion.validar;

import es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService;
import es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestServiceService;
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
 * Base for the validar controller. One instance is shared by all requests (see
 * ValidarControllerFactory), so it keeps all state in the request or the HTTP session.
 */
public abstract class ValidarController implements Serializable {

    /**
     * Performs the validar use case for this controller.
     *
     * @param mapping the action mapping instance for this execution.
     * @param form the action form instance for this execution.
     * @param request the HTTP Servlet Request instance for this execution.
     * @param response the HTTP Servlet Response instance for this execution.
     *
     * @throws Exception if an {@link Exception} occurs.
     */
    public abstract void validar(
        ActionMapping mapping,
        ValidarForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception;

    /**
     * Returns the EmpaquetadorSession of the HTTP session, creating and storing one when absent.
     */
    protected final EmpaquetadorSession getEmpaquetadorSession(HttpServletRequest request) {
        // Passing true makes the container create an HTTP session when the request has none, so
        // session is never null below.
        HttpSession session = request.getSession(true);
        Object sessionObject = session.getAttribute("empaquetadorSession");
        // instanceof is false for null, so a missing attribute falls through to the creation
        // branch.
        if (sessionObject instanceof EmpaquetadorSession) {
            return (EmpaquetadorSession) sessionObject;
        }
        EmpaquetadorSession empaquetadorSession = null;
        // A new EmpaquetadorSession is built and stored only when the attribute is absent. Every
        // later request of the same HTTP session then gets this same object back, so changes made
        // through it persist between requests.
        if (sessionObject == null) {
            empaquetadorSession = new EmpaquetadorSession();
            session.setAttribute("empaquetadorSession", empaquetadorSession);
        }
        return empaquetadorSession;
    }

    /**
     * Gets the <code>SrvGestorManifestService</code> service; a non-empty
     * srvGestorManifestServicePort in importedServices.properties overrides its endpoint.
     */
    protected final SrvGestorManifestService getSrvGestorManifestService() throws Exception {
        // The properties file is read from the classpath root on every call, and nothing is
        // cached, so each service lookup costs a resource read.
        InputStream inputStream = ValidarController.class.getClassLoader().getResourceAsStream("importedServices.properties");
        Properties properties = new Properties();
        properties.load(inputStream);
        inputStream.close();
        // A missing key or an empty value leaves the locator on its own default endpoint. For
        // example, srvGestorManifestServicePort= with nothing after it yields an empty string,
        // fails the length check and is ignored.
        String endPointAddress = (String) properties.get("srvGestorManifestServicePort");

        SrvGestorManifestServiceService locator = new SrvGestorManifestServiceServiceLocator();
        // A new locator is built on every call, so an override never carries over to another
        // lookup. The cast below always holds because locator was just created as a
        // SrvGestorManifestServiceServiceLocator.
        if (endPointAddress != null && endPointAddress.length() > 0) {
            ((SrvGestorManifestServiceServiceLocator) locator).setSrvGestorManifestServiceEndpointAddress(endPointAddress);
        }
        return locator.getSrvGestorManifestService();
    }
}
