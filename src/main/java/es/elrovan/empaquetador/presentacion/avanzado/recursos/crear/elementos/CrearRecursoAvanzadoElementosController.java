/*
 * Base of the controller for the wizard's elements page, where the resource's files, main file and
 * dependencies are gathered before the resource is written to the manifest. The subclass holds the
 * page logic, and several of its methods return a String naming the branch to follow. The helpers
 * share state through the HTTP session: the user's EmpaquetadorSession, and the wizard's
 * CrearRecursoAvanzadoSession under the same key the file-page controller uses. Error messages
 * also go to the session, under the Struts message key. The manifest service client is rebuilt on
 * every call from importedServices.properties.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.elementos;

import es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService;
import es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestServiceServiceLocator;
import es.elrovan.empaquetador.presentacion.EmpaquetadorSession;
import es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.CrearRecursoAvanzadoSession;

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
 * Controlador de la pagina de elementos (ficheros, fichero principal y dependencias) del asistente
 * de creacion de recursos.
 */
public abstract class CrearRecursoAvanzadoElementosController implements Serializable
{
    /**
     * Carga los ficheros, el fichero principal y las dependencias elegidos y los recursos del
     * manifiesto.
     */
    public abstract void recuperarDatos(ActionMapping mapping, RecuperarDatosForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Devuelve la parte de la pagina del boton pulsado: "Archivos", "Dependencias" o "Crear".
     */
    public abstract String submit(ActionMapping mapping, SubmitForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Devuelve "Crear" o "Cancelar".
     */
    public abstract String selectActionCrear(ActionMapping mapping, SelectActionCrearForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Escribe el recurso en el manifiesto.
     */
    public abstract void crearRecurso(ActionMapping mapping, CrearRecursoForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Descarta el estado del asistente de creacion de un recurso.
     */
    public abstract void terminarSesion(ActionMapping mapping, TerminarSesionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Devuelve "Anadir" (ir a la pagina de archivos) o "Seleccion" (usar los ficheros marcados).
     */
    public abstract String selectActionArchivos(ActionMapping mapping, SelectActionArchivosForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Quita los ficheros marcados o hace principal el primero de ellos.
     */
    public abstract void submitArchivos(ActionMapping mapping, SubmitArchivosForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Guarda como dependencias los recursos marcados.
     */
    public abstract void selectActionDependencias(ActionMapping mapping, SelectActionDependenciasForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Devuelve "Principal" si el recurso tiene fichero principal, "SinPrincipal" si no.
     */
    public abstract String submitArchivoPrincipal(ActionMapping mapping, SubmitArchivoPrincipalForm form, HttpServletRequest request, HttpServletResponse response)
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
        // The first call in a session stores a new EmpaquetadorSession; later calls return the
        // same object.
        if (o == null)
        {
            o = new EmpaquetadorSession();
            session.setAttribute("empaquetadorSession", o);
        }
        // An object of another type under the key gives null instead of an exception.
        return o instanceof EmpaquetadorSession ? (EmpaquetadorSession) o : null;
    }

    /**
     * Obtiene el estado del asistente de creacion de un recurso, creandolo si no existe.
     */
    protected final CrearRecursoAvanzadoSession getCrearRecursoAvanzadoSession(HttpServletRequest request)
    {
        HttpSession session = request.getSession(true);
        // This is the same key the file-page controller uses, so both pages read and change one
        // wizard state.
        Object o = session.getAttribute("crearRecursoAvanzadoSession");
        if (o == null)
        {
            // A new state has tipo "asset", empty file and dependency lists, no principal and no
            // proposal.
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
        // getSession(false) keeps this from creating a session; with none there is nothing to
        // remove.
        if (request.getSession(false) != null)
        {
            request.getSession(false).removeAttribute("crearRecursoAvanzadoSession");
        }
    }

    /**
     * Guarda un mensaje de error para un usuario.
     *
     * @param request El objeto request.
     * @param key La clave del mensaje.
     */
    protected final void saveErrorMessage(HttpServletRequest request, String key)
    {
        // getSession() creates a session if none exists, so the message always has somewhere to be
        // stored.
        HttpSession session = request.getSession();
        // Messages sit in the session under the Struts message key, so they outlast the current
        // request. The cast throws ClassCastException if that key holds another type.
        ActionMessages messages = (ActionMessages) session.getAttribute("org.apache.struts.action.ACTION_MESSAGE");
        if (messages == null)
        {
            messages = new ActionMessages();
            session.setAttribute("org.apache.struts.action.ACTION_MESSAGE", messages);
        }
        // Each call appends one more message under a fixed property name, so calling twice with
        // the same key stores it twice.
        messages.add("org.andromda.bpm4struts.errormessages", new ActionMessage(key));
    }

    /**
     * Recupera el servicio con la direccion indicada en el fichero importedServices.properties.
     */
    protected final SrvGestorManifestService getSrvGestorManifestService()
        throws Exception
    {
        // importedServices.properties is read from the classpath on every call. A missing file
        // gives a null stream, and load then throws NullPointerException.
        InputStream entrada = CrearRecursoAvanzadoElementosController.class.getClassLoader().getResourceAsStream("importedServices.properties");
        Properties propiedades = new Properties();
        propiedades.load(entrada);
        entrada.close();
        // An absent or empty "srvGestorManifestServicePort" entry keeps the locator's own
        // endpoint.
        String direccion = propiedades.getProperty("srvGestorManifestServicePort", "");
        SrvGestorManifestServiceServiceLocator service_locator = new SrvGestorManifestServiceServiceLocator();
        if (direccion.length() > 0)
        {
            service_locator.setSrvGestorManifestServiceEndpointAddress(direccion);
        }
        // Each call returns a client from a new locator; nothing is cached between calls.
        return service_locator.getSrvGestorManifestService();
    }
}
