/*
 * Holds the shared plumbing for the ZIP import use case and leaves the import itself to a
 * subclass. Subclasses get the per-user EmpaquetadorSession from the HTTP session, queue error
 * message keys in the HTTP session for the next page, and obtain the file and manifest web service
 * clients. Both service getters read their endpoint address from importedServices.properties on
 * the classpath. When the key is absent or empty they keep the locator's own address.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.importar;

import es.elrovan.empaquetador.negocio.servicio.SrvGestorArchivosService;
import es.elrovan.empaquetador.negocio.servicio.SrvGestorArchivosServiceServiceLocator;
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
 * Controlador del caso de uso ImportarRecursos.
 */
public abstract class ImportarRecursosController implements Serializable
{
    /**
     * Importa los recursos del paquete de contenidos ZIP subido en el formulario.
     */
    public abstract void importarZIP(ActionMapping mapping, ImportarZIPForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Obtiene la sesion del empaquetador, creandola si no existe.
     *
     * @param request El objeto request.
     * @return La informacion de la sesion de usuario en el contexto.
     */
    protected final EmpaquetadorSession getEmpaquetadorSession(HttpServletRequest request)
    {
        // Passing true creates the HTTP session when none exists, so a missing session never leads
        // to a null result.
        HttpSession session = request.getSession(true);
        Object o = session.getAttribute("empaquetadorSession");
        if (o == null)
        {
            o = new EmpaquetadorSession();
            session.setAttribute("empaquetadorSession", o);
        }
        // A missing attribute is replaced with a new EmpaquetadorSession. An attribute of some
        // other type is left in place, and null is returned.
        return o instanceof EmpaquetadorSession ? (EmpaquetadorSession) o : null;
    }

    /**
     * Guarda un mensaje de error para un usuario.
     *
     * @param request El objeto request.
     * @param key La clave del mensaje.
     */
    protected final void saveErrorMessage(HttpServletRequest request, String key)
    {
        HttpSession session = request.getSession();
        // Messages are kept in the session rather than the request, and the collection is created
        // lazily, so several calls accumulate under the same property.
        ActionMessages messages = (ActionMessages) session.getAttribute("org.apache.struts.action.ACTION_MESSAGE");
        if (messages == null)
        {
            messages = new ActionMessages();
            session.setAttribute("org.apache.struts.action.ACTION_MESSAGE", messages);
        }
        messages.add("org.andromda.bpm4struts.errormessages", new ActionMessage(key));
    }

    /**
     * Lee la direccion del servicio con la clave dada de importedServices.properties.
     */
    private static String direccion(String clave) throws Exception
    {
        // The file is opened and parsed anew on every call, and each getter below calls this
        // twice.
        InputStream entrada = ImportarRecursosController.class.getClassLoader().getResourceAsStream("importedServices.properties");
        Properties propiedades = new Properties();
        propiedades.load(entrada);
        entrada.close();
        // An absent key gives the empty string, which the getters treat as "keep the default
        // endpoint".
        return propiedades.getProperty(clave, "");
    }

    /**
     * Recupera el servicio con la direccion indicada en el fichero importedServices.properties.
     */
    protected final SrvGestorArchivosService getSrvGestorArchivosService()
        throws Exception
    {
        SrvGestorArchivosServiceServiceLocator service_locator = new SrvGestorArchivosServiceServiceLocator();
        // Example: a non-empty srvGestorArchivosServicePort entry replaces the locator's endpoint
        // address; an empty or missing one leaves the locator untouched.
        if (direccion("srvGestorArchivosServicePort").length() > 0)
        {
            service_locator.setSrvGestorArchivosServiceEndpointAddress(direccion("srvGestorArchivosServicePort"));
        }
        return service_locator.getSrvGestorArchivosService();
    }

    /**
     * Recupera el servicio con la direccion indicada en el fichero importedServices.properties.
     */
    protected final SrvGestorManifestService getSrvGestorManifestService()
        throws Exception
    {
        SrvGestorManifestServiceServiceLocator service_locator = new SrvGestorManifestServiceServiceLocator();
        // Same rule as for the file service, keyed by srvGestorManifestServicePort.
        if (direccion("srvGestorManifestServicePort").length() > 0)
        {
            service_locator.setSrvGestorManifestServiceEndpointAddress(direccion("srvGestorManifestServicePort"));
        }
        return service_locator.getSrvGestorManifestService();
    }
}
