/*
 * Base of the wizard's file-page controller: the subclass builds and edits the file proposal. The
 * helpers here give it the user's EmpaquetadorSession, the wizard state kept under
 * "crearRecursoAvanzadoSession", and a client of the file service. The wizard state is created on
 * first use and dropped by removeCrearRecursoAvanzadoSession; the next access after that starts
 * from a fresh object. The service client is built anew on each call from
 * importedServices.properties.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.archivos;

import es.elrovan.empaquetador.negocio.servicio.SrvGestorArchivosService;
import es.elrovan.empaquetador.negocio.servicio.SrvGestorArchivosServiceServiceLocator;
import es.elrovan.empaquetador.presentacion.EmpaquetadorSession;
import es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.CrearRecursoAvanzadoSession;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionMapping;

/**
 * Controlador de la eleccion de los ficheros del paquete del asistente de creacion de recursos.
 */
public abstract class CrearRecursoAvanzadoArchivosController implements Serializable
{
    /**
     * Carga los ficheros del paquete propuestos para el recurso.
     */
    public abstract void recuperarDatos(ActionMapping mapping, RecuperarDatosForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Quita de la propuesta los ficheros marcados.
     */
    public abstract void eliminar(ActionMapping mapping, EliminarForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Anade al recurso los ficheros propuestos.
     */
    public abstract void terminarSeleccionArchivos(ActionMapping mapping, TerminarSeleccionArchivosForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Descarta la propuesta de ficheros.
     */
    public abstract void cancelar(ActionMapping mapping, CancelarForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Descarta el estado del asistente de creacion de un recurso.
     */
    public abstract void terminarSesion(ActionMapping mapping, TerminarSesionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Obtiene la sesion del empaquetador, creandola si no existe.
     *
     * @param request El objeto request.
     * @return La informacion de la sesion de usuario en el contexto.
     */
    protected final EmpaquetadorSession getEmpaquetadorSession(HttpServletRequest request)
    {
        // getSession(true) creates the HTTP session when there is none.
        HttpSession session = request.getSession(true);
        Object o = session.getAttribute("empaquetadorSession");
        if (o == null)
        {
            o = new EmpaquetadorSession();
            session.setAttribute("empaquetadorSession", o);
        }
        // Returns null rather than throwing when the key holds an object of another type.
        return o instanceof EmpaquetadorSession ? (EmpaquetadorSession) o : null;
    }

    /**
     * Obtiene el estado del asistente de creacion de un recurso, creandolo si no existe.
     */
    protected final CrearRecursoAvanzadoSession getCrearRecursoAvanzadoSession(HttpServletRequest request)
    {
        HttpSession session = request.getSession(true);
        Object o = session.getAttribute("crearRecursoAvanzadoSession");
        if (o == null)
        {
            // A new state starts with tipo "asset", empty file and dependency lists, and no
            // principal or proposal.
            o = new CrearRecursoAvanzadoSession();
            session.setAttribute("crearRecursoAvanzadoSession", o);
        }
        return o instanceof CrearRecursoAvanzadoSession ? (CrearRecursoAvanzadoSession) o : null;
    }

    /**
     * Elimina el estado del asistente de creacion de un recurso.
     */
    protected final void removeCrearRecursoAvanzadoSession(HttpServletRequest request)
    {
        // getSession(false) avoids creating a session just to remove an attribute; with no session
        // there is nothing to drop.
        if (request.getSession(false) != null)
        {
            request.getSession(false).removeAttribute("crearRecursoAvanzadoSession");
        }
    }

    /**
     * Recupera el servicio con la direccion indicada en el fichero importedServices.properties.
     */
    protected final SrvGestorArchivosService getSrvGestorArchivosService()
        throws Exception
    {
        // The properties file must be on the classpath. A missing file gives a null stream, and
        // load then throws NullPointerException.
        InputStream entrada = CrearRecursoAvanzadoArchivosController.class.getClassLoader().getResourceAsStream("importedServices.properties");
        Properties propiedades = new Properties();
        propiedades.load(entrada);
        entrada.close();
        // An absent entry defaults to "", and an empty value leaves the locator's own endpoint in
        // place.
        String direccion = propiedades.getProperty("srvGestorArchivosServicePort", "");
        SrvGestorArchivosServiceServiceLocator service_locator = new SrvGestorArchivosServiceServiceLocator();
        if (direccion.length() > 0)
        {
            service_locator.setSrvGestorArchivosServiceEndpointAddress(direccion);
        }
        return service_locator.getSrvGestorArchivosService();
    }
}
