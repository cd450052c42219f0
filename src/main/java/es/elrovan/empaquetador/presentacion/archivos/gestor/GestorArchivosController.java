/*
 * Abstract base for the file manager controller: subclasses implement the five file operations,
 * and the final helpers here give them shared access to session state, error reporting and the
 * file service. State is split between EmpaquetadorSession, which supplies the package folder, and
 * GestorArchivosSession, which holds the current folder and the clipboard; both are fetched from
 * fixed session keys and created on first use. Errors are added to a Struts message list kept in
 * the session rather than the request. The file service comes from a locator whose endpoint is
 * read from importedServices.properties.
 */
package es.elrovan.empaquetador.presentacion.archivos.gestor;

import es.elrovan.empaquetador.negocio.servicio.SrvGestorArchivosService;
import es.elrovan.empaquetador.negocio.servicio.SrvGestorArchivosServiceServiceLocator;
import es.elrovan.empaquetador.presentacion.EmpaquetadorSession;
import es.elrovan.empaquetador.presentacion.archivos.GestorArchivosSession;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

/**
 * Base del controlador del gestor de archivos. Una sola instancia atiende todas las peticiones
 * (ver GestorArchivosControllerFactory), asi que el estado se guarda en la sesion HTTP, nunca en
 * campos.
 */
public abstract class GestorArchivosController
    implements Serializable
{
    /**
     * Cambia la carpeta actual: entra en la subcarpeta nombre o sube con "..".
     */
    public abstract void navegar(ActionMapping mapping, NavegarForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Rellena el formulario de la pagina "gestor.archivos".
     */
    public abstract void cargarDatos(ActionMapping mapping, CargarDatosForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Quita una entrada del portapapeles.
     */
    public abstract void eliminarDePortapapeles(ActionMapping mapping, EliminarDePortapapelesForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Pone en el portapapeles un fichero o carpeta de la carpeta actual.
     */
    public abstract void copiar(ActionMapping mapping, CopiarForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Copia las entradas del portapapeles en la carpeta actual.
     */
    public abstract void pegar(ActionMapping mapping, PegarForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Devuelve el EmpaquetadorSession de la sesion HTTP, creandolo si no hay ninguno (null si la
     * clave guarda un objeto de otro tipo).
     */
    protected final EmpaquetadorSession getEmpaquetadorSession(HttpServletRequest request)
    {
        EmpaquetadorSession object = null;
        // getSession(true) creates a session when the request has none, so a new bean always has a
        // place to be stored.
        final HttpSession session = request.getSession(true);
        final Object attribute = session.getAttribute("empaquetadorSession");
        if (attribute instanceof EmpaquetadorSession)
        {
            object = (EmpaquetadorSession)attribute;
        }
        else if (attribute == null)
        {
            // Stored at once, so later calls in the same session get this same instance instead of
            // a fresh default.
            object = new EmpaquetadorSession();
            session.setAttribute("empaquetadorSession", object);
        }
        return object;
    }

    /**
     * Devuelve el GestorArchivosSession de la sesion HTTP, con las mismas reglas.
     */
    protected final GestorArchivosSession getGestorArchivosSession(HttpServletRequest request)
    {
        GestorArchivosSession object = null;
        final HttpSession session = request.getSession(true);
        final Object attribute = session.getAttribute("gestorArchivosSession");
        if (attribute instanceof GestorArchivosSession)
        {
            object = (GestorArchivosSession)attribute;
        }
        else if (attribute == null)
        {
            object = new GestorArchivosSession();
            session.setAttribute("gestorArchivosSession", object);
        }
        return object;
    }

    /**
     * Guarda un mensaje de error en la sesion; la pagina lo muestra con mensajes.jsp.
     *
     * @param request the current request used to obtain the session.
     * @param message the message key
     */
    protected final void saveErrorMessage(HttpServletRequest request, String message)
    {
        // getSession() with no argument also creates a session when none exists.
        final HttpSession session = request.getSession();
        ActionMessages messages = (ActionMessages)session.getAttribute(Globals.MESSAGE_KEY);
        // Messages accumulate: a list already in the session is extended, not replaced, so several
        // errors are kept together until something removes the list.
        if (messages == null)
        {
            messages = new ActionMessages();
            session.setAttribute(Globals.MESSAGE_KEY, messages);
        }
        // Every error goes under one fixed property key, and message is used as a resource key
        // with no arguments.
        messages.add("org.andromda.bpm4struts.errormessages", new ActionMessage(message));
    }

    /**
     * Gets the SrvGestorArchivosService port, using the endpoint address of
     * importedServices.properties (key srvGestorArchivosServicePort) when it has one.
     */
    protected final SrvGestorArchivosService getSrvGestorArchivosService()
        throws Exception
    {
        // The properties file is looked up and parsed on every call; nothing is cached, since the
        // controller keeps no fields.
        InputStream srvGestorArchivosServiceInputStream =
            GestorArchivosController.class.getClassLoader().getResourceAsStream("importedServices.properties");
        Properties srvGestorArchivosServiceProperties = new Properties();
        srvGestorArchivosServiceProperties.load(srvGestorArchivosServiceInputStream);
        srvGestorArchivosServiceInputStream.close();
        String srvGestorArchivosServiceEndPointAddress = (String)srvGestorArchivosServiceProperties.get("srvGestorArchivosServicePort");

        SrvGestorArchivosServiceServiceLocator locator = new SrvGestorArchivosServiceServiceLocator();
        // A missing key or an empty value leaves the locator's address unset by this method.
        if (srvGestorArchivosServiceEndPointAddress != null && srvGestorArchivosServiceEndPointAddress.length() > 0)
        {
            locator.setSrvGestorArchivosServiceEndpointAddress(srvGestorArchivosServiceEndPointAddress);
        }
        return locator.getSrvGestorArchivosService();
    }
}
