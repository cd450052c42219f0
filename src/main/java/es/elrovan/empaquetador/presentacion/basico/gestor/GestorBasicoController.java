/*
 * Abstract base for the basic manager's controller. It declares recuperarDatos and bajar and gives
 * subclasses three helpers: one for the per-user EmpaquetadorSession kept in the HTTP session, and
 * two that build web service clients for the basic packager and manifest services. The base class
 * holds no fields, so one shared instance can serve every request, with per-request data arriving
 * through the form, the request and the session.
 */
package es.elrovan.empaquetador.presentacion.basico.gestor;

import es.elrovan.empaquetador.negocio.servicio.SrvEmpaquetadorBasicoService;
import es.elrovan.empaquetador.negocio.servicio.SrvEmpaquetadorBasicoServiceServiceLocator;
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
 * Controlador del caso de uso GestorBasico.
 */
public abstract class GestorBasicoController implements Serializable {

	/**
     * Obtiene la sesión de usuario que se encuentra en el contexto, si está definida; si no,
     * crea una y la guarda.
     *
     * @param request El objeto request.
     *
     * @return La información de la sesión de usuario en el contexto.
     */
    protected final EmpaquetadorSession getEmpaquetadorSession(HttpServletRequest request)
    {
        EmpaquetadorSession empaquetadorSession = null;
        // getSession(true) creates the HTTP session when there is none, so the session used here
        // is never null.
        HttpSession session = request.getSession(true);

        Object o = session.getAttribute("empaquetadorSession");

        // There are three cases. An existing EmpaquetadorSession is reused, a missing attribute
        // gets a new one, and an attribute of any other type is left in place while null is
        // returned.
        if (o instanceof EmpaquetadorSession)
        {
            empaquetadorSession = (EmpaquetadorSession) o;
        }else if (o == null)
        {
            // The new object is stored before returning, so later calls in the same HTTP session
            // find it.
            empaquetadorSession = new EmpaquetadorSession();
            session.setAttribute("empaquetadorSession", empaquetadorSession);
        }

        return empaquetadorSession;
    }

	/**
     * <p>
     * Recupera un servicio con la dirección indicada en el fichero de configuración importedServices
     * </p>
     * @return es.elrovan.empaquetador.negocio.servicio.SrvEmpaquetadorBasicoService
     */
    protected final SrvEmpaquetadorBasicoService getSrvEmpaquetadorBasicoService()
		throws Exception
    {
    	String srvEmpaquetadorBasicoServiceFile = "importedServices.properties";
    	// The properties file is read again on every call, with no caching in between. If the
    	// resource is absent, getResourceAsStream yields null and load then throws a
    	// NullPointerException.
    	InputStream srvEmpaquetadorBasicoServiceInputStream = GestorBasicoController.class.getClassLoader().getResourceAsStream(srvEmpaquetadorBasicoServiceFile);
        Properties srvEmpaquetadorBasicoServiceProperties = new Properties();
        srvEmpaquetadorBasicoServiceProperties.load(srvEmpaquetadorBasicoServiceInputStream);
        srvEmpaquetadorBasicoServiceInputStream.close();
        // Obtenemos de nuestro fichero la URL del servicio
        String srvEmpaquetadorBasicoServiceEndPointAddress = (String) srvEmpaquetadorBasicoServiceProperties.get("srvEmpaquetadorBasicoServicePort");

        SrvEmpaquetadorBasicoServiceServiceLocator service_locator = new SrvEmpaquetadorBasicoServiceServiceLocator();
        // An absent or empty value keeps the locator's built-in endpoint. For example,
        // "srvEmpaquetadorBasicoServicePort=" in the file has length 0 and changes nothing.
        if (srvEmpaquetadorBasicoServiceEndPointAddress != null && srvEmpaquetadorBasicoServiceEndPointAddress.length()>0)
             service_locator.setSrvEmpaquetadorBasicoServiceEndpointAddress(srvEmpaquetadorBasicoServiceEndPointAddress);

        // A fresh locator is built on each call.
        return service_locator.getSrvEmpaquetadorBasicoService();
    }

	/**
     * <p>
     * Recupera un servicio con la dirección indicada en el fichero de configuración importedServices
     * </p>
     * @return es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService
     */
    protected final SrvGestorManifestService getSrvGestorManifestService()
		throws Exception
    {
    	String srvGestorManifestServiceFile = "importedServices.properties";
    	// Same file and loading steps as for the basic packager service, read under the key
    	// srvGestorManifestServicePort instead.
    	InputStream srvGestorManifestServiceInputStream = GestorBasicoController.class.getClassLoader().getResourceAsStream(srvGestorManifestServiceFile);
        Properties srvGestorManifestServiceProperties = new Properties();
        srvGestorManifestServiceProperties.load(srvGestorManifestServiceInputStream);
        srvGestorManifestServiceInputStream.close();
        // Obtenemos de nuestro fichero la URL del servicio
        String srvGestorManifestServiceEndPointAddress = (String) srvGestorManifestServiceProperties.get("srvGestorManifestServicePort");

        SrvGestorManifestServiceServiceLocator service_locator = new SrvGestorManifestServiceServiceLocator();
        // A missing or empty value keeps the locator's default endpoint, as above.
        if (srvGestorManifestServiceEndPointAddress != null && srvGestorManifestServiceEndPointAddress.length()>0)
             service_locator.setSrvGestorManifestServiceEndpointAddress(srvGestorManifestServiceEndPointAddress);

        return service_locator.getSrvGestorManifestService();
    }

	/**
     * Recupera el árbol de elementos de la organización por defecto para el gestor básico.
     */
    public abstract void recuperarDatos(
        ActionMapping mapping,
        RecuperarDatosForm form,
        HttpServletRequest request,
        HttpServletResponse response
    )
        throws Exception;

	/**
     * Baja una posición el elemento indicado en el formulario.
     */
    public abstract void bajar(
        ActionMapping mapping,
        BajarForm form,
        HttpServletRequest request,
        HttpServletResponse response
    )
        throws Exception;
}
