/*
 * Base controller of the resource manager page. It gives subclasses the packager session and a
 * client for the manifest service. The packager session lives in the HTTP session under
 * "empaquetadorSession" and is created empty on first use. The classpath file
 * importedServices.properties can override the service's address. cargarDatos is the one step
 * subclasses must implement.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.gestor;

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
 * Controlador del caso de uso GestorRecursos.
 */
public abstract class GestorRecursosController implements Serializable
{
    /**
     * Carga en el formulario los recursos del manifiesto.
     */
    public abstract void cargarDatos(ActionMapping mapping, CargarDatosForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Obtiene la sesion del empaquetador, creandola si no existe.
     *
     * @param request El objeto request.
     * @return La informacion de la sesion de usuario en el contexto.
     */
    protected final EmpaquetadorSession getEmpaquetadorSession(HttpServletRequest request)
    {
        // Forces an HTTP session to exist before reading from it.
        HttpSession session = request.getSession(true);
        Object o = session.getAttribute("empaquetadorSession");
        if (o == null)
        {
            o = new EmpaquetadorSession();
            session.setAttribute("empaquetadorSession", o);
        }
        // Another type stored under that name yields null rather than a cast error.
        return o instanceof EmpaquetadorSession ? (EmpaquetadorSession) o : null;
    }

    /**
     * Recupera el servicio con la direccion indicada en el fichero importedServices.properties.
     */
    protected final SrvGestorManifestService getSrvGestorManifestService()
        throws Exception
    {
        // The properties file is read again on every call and a new locator is built each time;
        // nothing is cached here.
        InputStream entrada = GestorRecursosController.class.getClassLoader().getResourceAsStream("importedServices.properties");
        Properties propiedades = new Properties();
        propiedades.load(entrada);
        entrada.close();
        String direccion = propiedades.getProperty("srvGestorManifestServicePort", "");
        SrvGestorManifestServiceServiceLocator service_locator = new SrvGestorManifestServiceServiceLocator();
        // A missing or empty srvGestorManifestServicePort keeps the locator's own default address.
        if (direccion.length() > 0)
        {
            service_locator.setSrvGestorManifestServiceEndpointAddress(direccion);
        }
        return service_locator.getSrvGestorManifestService();
    }
}
