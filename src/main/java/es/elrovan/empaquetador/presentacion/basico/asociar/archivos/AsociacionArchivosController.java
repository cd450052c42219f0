package es.elrovan.empaquetador.presentacion.basico.asociar.archivos;

import es.elrovan.empaquetador.negocio.servicio.SrvEmpaquetadorBasicoService;
import es.elrovan.empaquetador.negocio.servicio.SrvEmpaquetadorBasicoServiceService;
import es.elrovan.empaquetador.negocio.servicio.SrvEmpaquetadorBasicoServiceServiceLocator;
import es.elrovan.empaquetador.negocio.servicio.SrvGestorArchivosService;
import es.elrovan.empaquetador.negocio.servicio.SrvGestorArchivosServiceService;
import es.elrovan.empaquetador.negocio.servicio.SrvGestorArchivosServiceServiceLocator;
import es.elrovan.empaquetador.presentacion.EmpaquetadorSession;
import es.elrovan.empaquetador.presentacion.ServiceLocator;
import es.elrovan.empaquetador.presentacion.archivos.GestorArchivosSession;
import es.elrovan.empaquetador.presentacion.basico.asociar.AsociarSession;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.dozer.util.mapping.MapperIF;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

/**
 * This is the AsociacionArchivosActions action controller.
 */
public abstract class AsociacionArchivosController
    implements Serializable
{
    /**
     * Implemented by AsociacionArchivosControllerImpl, which the factory creates once and shares
     * across all requests. Implementations should therefore keep per-user state in the session
     * objects below, not in fields.
     */
    public abstract void recuperarDatos(ActionMapping mapping, RecuperarDatosForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    public abstract void navegar(ActionMapping mapping, NavegarForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    public abstract void asociar(ActionMapping mapping, AsociarForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    public abstract void desasociar(ActionMapping mapping, DesasociarForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    public abstract String submit(ActionMapping mapping, SubmitForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    public abstract void borrarSesion(ActionMapping mapping, BorrarSesionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    public abstract String hayPrincipal(ActionMapping mapping, HayPrincipalForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    public abstract void aceptarFicheros(ActionMapping mapping, AceptarFicherosForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    public abstract void recuperarFicheros(ActionMapping mapping, RecuperarFicherosForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    public abstract String submitPrincipal(ActionMapping mapping, SubmitPrincipalForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    public abstract void cargarPath(ActionMapping mapping, CargarPathForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Gets the AsociacionArchivosSession session object.
     *
     * @param request the request used to obtain the session
     * @return the AsociacionArchivosSession session object
     */
    protected final AsociacionArchivosSession getAsociacionArchivosSession(HttpServletRequest request)
    {
        // Returns null if the key holds an object of another type; that object is left untouched
        // rather than replaced. Callers must handle a null result. A fresh instance is created and
        // stored only when the key is empty.
        AsociacionArchivosSession object = null;
        // getSession(true) always yields a session, so reading state here starts a session even
        // for a first request.
        final HttpSession session = request.getSession(true);
        final Object attribute = session.getAttribute("asociacionArchivosSession");
        if (attribute instanceof AsociacionArchivosSession)
        {
            object = (AsociacionArchivosSession)attribute;
        }
        else if (attribute == null)
        {
            object = new AsociacionArchivosSession();
            setAsociacionArchivosSession(request, object);
        }
        return object;
    }

    /**
     * Sets the AsociacionArchivosSession session object.
     *
     * @param request the request used to obtain the session
     * @param object the AsociacionArchivosSession instance to set in the
     *        session
     */
    protected final void setAsociacionArchivosSession(HttpServletRequest request, AsociacionArchivosSession object)
    {
        // Always creates a session if none exists; use the three-argument overload to avoid that.
        setAsociacionArchivosSession(request, object, true);
    }

    /**
     * Sets the AsociacionArchivosSession session object. You can use the
     * 'create' argument to specify whether or not a session should be created
     * if none are created yet (if this method is to be as much faster when
     * a session is not necessary).
     *
     * @param request the request used to obtain the session
     * @param object the AsociacionArchivosSession instance to set in the
     *        session
     * @param createSession whether or not a session should be created when no
     *        session is already available.
     */
    protected final void setAsociacionArchivosSession(HttpServletRequest request, AsociacionArchivosSession object, boolean createSession)
    {
        // With createSession false and no current session, the object is silently not stored.
        final HttpSession session = request.getSession(createSession);
        if (session != null)
        {
            session.setAttribute("asociacionArchivosSession", object);
        }
    }

    /**
     * Removes the AsociacionArchivosSession session object.
     *
     * @param request the request used to obtain the session
     */
    protected final void removeAsociacionArchivosSession(HttpServletRequest request)
    {
        final HttpSession session = request.getSession(false);
        if (session != null)
        {
            final Object attribute = session.getAttribute("asociacionArchivosSession");
            // A value of another type under the same key is left in place, so removal only clears
            // this type.
            if (attribute instanceof AsociacionArchivosSession)
            {
                session.removeAttribute("asociacionArchivosSession");
            }
        }
    }

    /**
     * Gets the AsociarSession session object.
     *
     * @param request the request used to obtain the session
     * @return the AsociarSession session object
     */
    protected final AsociarSession getAsociarSession(HttpServletRequest request)
    {
        // Same rules as the AsociacionArchivosSession getter: null on a foreign value under the
        // key, lazy creation on an empty key.
        AsociarSession object = null;
        final HttpSession session = request.getSession(true);
        final Object attribute = session.getAttribute("asociarSession");
        if (attribute instanceof AsociarSession)
        {
            object = (AsociarSession)attribute;
        }
        else if (attribute == null)
        {
            object = new AsociarSession();
            setAsociarSession(request, object);
        }
        return object;
    }

    /**
     * Sets the AsociarSession session object.
     *
     * @param request the request used to obtain the session
     * @param object the AsociarSession instance to set in the session
     */
    protected final void setAsociarSession(HttpServletRequest request, AsociarSession object)
    {
        setAsociarSession(request, object, true);
    }

    /**
     * Sets the AsociarSession session object. You can use the 'create'
     * argument to specify whether or not a session should be created if none
     * are created yet (if this method is to be as much faster when a session
     * is not necessary).
     *
     * @param request the request used to obtain the session
     * @param object the AsociarSession instance to set in the session
     * @param createSession whether or not a session should be created when no
     *        session is already available.
     */
    protected final void setAsociarSession(HttpServletRequest request, AsociarSession object, boolean createSession)
    {
        final HttpSession session = request.getSession(createSession);
        if (session != null)
        {
            session.setAttribute("asociarSession", object);
        }
    }

    /**
     * Removes the AsociarSession session object.
     *
     * @param request the request used to obtain the session
     */
    protected final void removeAsociarSession(HttpServletRequest request)
    {
        // Does not create a session just to remove from it.
        final HttpSession session = request.getSession(false);
        if (session != null)
        {
            final Object attribute = session.getAttribute("asociarSession");
            if (attribute instanceof AsociarSession)
            {
                session.removeAttribute("asociarSession");
            }
        }
    }

    /**
     * Gets the EmpaquetadorSession session object.
     *
     * @param request the request used to obtain the session
     * @return the EmpaquetadorSession session object
     */
    protected final EmpaquetadorSession getEmpaquetadorSession(HttpServletRequest request)
    {
        // Same rules as the other getters: null on a foreign value under the key, lazy creation on
        // an empty key.
        EmpaquetadorSession object = null;
        final HttpSession session = request.getSession(true);
        final Object attribute = session.getAttribute("empaquetadorSession");
        if (attribute instanceof EmpaquetadorSession)
        {
            object = (EmpaquetadorSession)attribute;
        }
        else if (attribute == null)
        {
            object = new EmpaquetadorSession();
            setEmpaquetadorSession(request, object);
        }
        return object;
    }

    /**
     * Sets the EmpaquetadorSession session object.
     *
     * @param request the request used to obtain the session
     * @param object the EmpaquetadorSession instance to set in the session
     */
    protected final void setEmpaquetadorSession(HttpServletRequest request, EmpaquetadorSession object)
    {
        setEmpaquetadorSession(request, object, true);
    }

    /**
     * Sets the EmpaquetadorSession session object. You can use the 'create'
     * argument to specify whether or not a session should be created if none
     * are created yet (if this method is to be as much faster when a session
     * is not necessary).
     *
     * @param request the request used to obtain the session
     * @param object the EmpaquetadorSession instance to set in the session
     * @param createSession whether or not a session should be created when no
     *        session is already available.
     */
    protected final void setEmpaquetadorSession(HttpServletRequest request, EmpaquetadorSession object, boolean createSession)
    {
        final HttpSession session = request.getSession(createSession);
        if (session != null)
        {
            session.setAttribute("empaquetadorSession", object);
        }
    }

    /**
     * Removes the EmpaquetadorSession session object.
     *
     * @param request the request used to obtain the session
     */
    protected final void removeEmpaquetadorSession(HttpServletRequest request)
    {
        final HttpSession session = request.getSession(false);
        if (session != null)
        {
            final Object attribute = session.getAttribute("empaquetadorSession");
            if (attribute instanceof EmpaquetadorSession)
            {
                session.removeAttribute("empaquetadorSession");
            }
        }
    }

    /**
     * Gets the GestorArchivosSession session object.
     *
     * @param request the request used to obtain the session
     * @return the GestorArchivosSession session object
     */
    protected final GestorArchivosSession getGestorArchivosSession(HttpServletRequest request)
    {
        // Same rules as the other getters: null on a foreign value under the key, lazy creation on
        // an empty key.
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
            setGestorArchivosSession(request, object);
        }
        return object;
    }

    /**
     * Sets the GestorArchivosSession session object.
     *
     * @param request the request used to obtain the session
     * @param object the GestorArchivosSession instance to set in the session
     */
    protected final void setGestorArchivosSession(HttpServletRequest request, GestorArchivosSession object)
    {
        setGestorArchivosSession(request, object, true);
    }

    /**
     * Sets the GestorArchivosSession session object. You can use the 'create'
     * argument to specify whether or not a session should be created if none
     * are created yet (if this method is to be as much faster when a session
     * is not necessary).
     *
     * @param request the request used to obtain the session
     * @param object the GestorArchivosSession instance to set in the session
     * @param createSession whether or not a session should be created when no
     *        session is already available.
     */
    protected final void setGestorArchivosSession(HttpServletRequest request, GestorArchivosSession object, boolean createSession)
    {
        final HttpSession session = request.getSession(createSession);
        if (session != null)
        {
            session.setAttribute("gestorArchivosSession", object);
        }
    }

    /**
     * Removes the GestorArchivosSession session object.
     *
     * @param request the request used to obtain the session
     */
    protected final void removeGestorArchivosSession(HttpServletRequest request)
    {
        final HttpSession session = request.getSession(false);
        if (session != null)
        {
            final Object attribute = session.getAttribute("gestorArchivosSession");
            if (attribute instanceof GestorArchivosSession)
            {
                session.removeAttribute("gestorArchivosSession");
            }
        }
    }

    /**
     * Saves a message into the session. You can use this message to inform
     * a user of some warning.
     *
     * @param request the current request used to obtain the session.
     * @param message the message key
     * @param arguments any arguments to insert into the message
     */
    protected final void saveWarningMessage(HttpServletRequest request, String message, String[] arguments)
    {
        // Warning, success and error messages share one ActionMessages stored under
        // Globals.MESSAGE_KEY in the session. They are told apart only by the property name passed
        // to add. Being session-scoped, they outlive this request.
        final HttpSession session = request.getSession();
        ActionMessages messages = (ActionMessages)session.getAttribute(Globals.MESSAGE_KEY);
        if (messages == null)
        {
            messages = new ActionMessages();
            session.setAttribute(Globals.MESSAGE_KEY, messages);
        }
        // arguments may be null; the overload without arguments passes null.
        messages.add("org.andromda.bpm4struts.warningmessages", new ActionMessage(message, arguments));
    }

    /**
     * Saves a message into the session. You can use this message to inform
     * a user of some warning.
     *
     * @param request the current request used to obtain the session.
     * @param message the message key
     */
    protected final void saveWarningMessage(HttpServletRequest request, String message)
    {
        this.saveWarningMessage(request, message, null);
    }

    /**
     * Saves a message into the session. You can use this message to inform
     * a user of some important event or state. This doesn't necessarly have
     * to be used within a failed process, can also be used on successfull
     * processes. "Success" messages can reside in the ActionMessages while
     * "Error" messages in the ActionErrors.
     *
     * @param request the current request used to obtain the session.
     * @param message the message key
     * @param arguments any arguments to insert into the message
     */
    protected final void saveSuccessMessage(HttpServletRequest request, String message, String[] arguments)
    {
        final HttpSession session = request.getSession();
        ActionMessages messages = (ActionMessages)session.getAttribute(Globals.MESSAGE_KEY);
        if (messages == null)
        {
            messages = new ActionMessages();
            session.setAttribute(Globals.MESSAGE_KEY, messages);
        }
        // Same shared collection as warnings; only the property name differs.
        messages.add("org.andromda.bpm4struts.successmessages", new ActionMessage(message, arguments));
    }

    /**
     * Saves a message into the session. You can use this message to inform
     * a user of some important event or state. This doesn't necessarly have
     * to be used within a failed process, can also be used on successfull
     * processes. "Success" messages can reside in the ActionMessages while
     * "Error" messages in the ActionErrors.
     *
     * @param request the current request used to obtain the session.
     * @param message the message key
     */
    protected final void saveSuccessMessage(HttpServletRequest request, String message)
    {
        this.saveSuccessMessage(request, message, null);
    }

    /**
     * Saves a message into the session. You can use this message to inform
     * a user of some important error or state. This doesn't necessarly have
     * to be used within a failed process, can also be used on successfull
     * processes. "Success" messages can reside in the ActionMessages while
     * "Error" messages in the ActionErrors.
     *
     * @param request the current request used to obtain the session.
     * @param message the message key
     * @param arguments any arguments to insert into the message
     */
    protected final void saveErrorMessage(HttpServletRequest request, String message, String[] arguments)
    {
        final HttpSession session = request.getSession();
        ActionMessages messages = (ActionMessages)session.getAttribute(Globals.MESSAGE_KEY);
        if (messages == null)
        {
            messages = new ActionMessages();
            session.setAttribute(Globals.MESSAGE_KEY, messages);
        }
        // Same shared collection as warnings and successes; only the property name differs.
        messages.add("org.andromda.bpm4struts.errormessages", new ActionMessage(message, arguments));
    }

    /**
     * Saves a message into the session. You can use this message to inform
     * a user of some important error or state. This doesn't necessarly have
     * to be used within a failed process, can also be used on successfull
     * processes. "Success" messages can reside in the ActionMessages while
     * "Error" messages in the ActionErrors.
     *
     * @param request the current request used to obtain the session.
     * @param message the message key
     */
    protected final void saveErrorMessage(HttpServletRequest request, String message)
    {
        this.saveErrorMessage(request, message, null);
    }

    /**
     * Gets the <code>SrvGestorArchivosService</code> web service.
     *
     * @return SrvGestorArchivosService the web service.
     */
    protected final SrvGestorArchivosService getSrvGestorArchivosService()
        throws Exception
    {   
        // A new locator and stub are built on every call, and the properties file is read again
        // each time. Nothing is cached between calls.
        SrvGestorArchivosService service = null;

        SrvGestorArchivosServiceService srvGestorArchivosServiceService;
        
        //URL del service
        String srvGestorArchivosServiceEndPointAddress = "";
        
        //Instanciamos el Service a partir del fichero de properties
        String srvGestorArchivosServiceFile = "importedServices.properties";
        // Resolved through this class's class loader. If the file is not found, the stream is null
        // and Properties.load throws a NullPointerException, which propagates to the caller.
        InputStream srvGestorArchivosServiceInputStream = AsociacionArchivosController.class.getClassLoader().getResourceAsStream(srvGestorArchivosServiceFile);
        Properties srvGestorArchivosServiceProperties = new Properties();  
        srvGestorArchivosServiceProperties.load(srvGestorArchivosServiceInputStream);
        srvGestorArchivosServiceInputStream.close();
        
        //obtenemos el valor de referencia para el webservice empleado (fichero propiedades)
        srvGestorArchivosServiceEndPointAddress = (String) srvGestorArchivosServiceProperties.get("srvGestorArchivosServicePort");
        // Prints the resolved value to standard output on every call, including null when the key
        // is absent.
        System.out.println("srvGestorArchivosServiceEndPointAddress del fichero --> " + srvGestorArchivosServiceEndPointAddress);
        
        //obtenemos el Service
        srvGestorArchivosServiceService = new SrvGestorArchivosServiceServiceLocator();
                
        //si encontramos un valor no nulo sustituimos la URL de acceso del Service por defecto, sino servira por defecto
        if( srvGestorArchivosServiceEndPointAddress != null && srvGestorArchivosServiceEndPointAddress.length() > 0)
        {
            ((SrvGestorArchivosServiceServiceLocator)srvGestorArchivosServiceService).setSrvGestorArchivosServiceEndpointAddress(srvGestorArchivosServiceEndPointAddress);
        }
        
        //obtenemos el servicio final WebService        
        service = srvGestorArchivosServiceService.getSrvGestorArchivosService();
        
        // Reached only after the endpoint is chosen: from the file when the key has a non-empty
        // value, otherwise the locator's default.
        return service;        
    }

    /**
     * Gets the <code>SrvEmpaquetadorBasicoService</code> web service.
     *
     * @return SrvEmpaquetadorBasicoService the web service.
     */
    protected final SrvEmpaquetadorBasicoService getSrvEmpaquetadorBasicoService()
        throws Exception
    {   
        // Same lookup as getSrvGestorArchivosService, reading the same file with a different key.
        // A new locator is built on every call.
        SrvEmpaquetadorBasicoService service = null;

        SrvEmpaquetadorBasicoServiceService srvEmpaquetadorBasicoServiceService;
        
        //URL del service
        String srvEmpaquetadorBasicoServiceEndPointAddress = "";
        
        //Instanciamos el Service a partir del fichero de properties
        String srvEmpaquetadorBasicoServiceFile = "importedServices.properties";
        // A missing file makes the stream null, and Properties.load then throws a
        // NullPointerException.
        InputStream srvEmpaquetadorBasicoServiceInputStream = AsociacionArchivosController.class.getClassLoader().getResourceAsStream(srvEmpaquetadorBasicoServiceFile);
        Properties srvEmpaquetadorBasicoServiceProperties = new Properties();  
        srvEmpaquetadorBasicoServiceProperties.load(srvEmpaquetadorBasicoServiceInputStream);
        srvEmpaquetadorBasicoServiceInputStream.close();
        
        //obtenemos el valor de referencia para el webservice empleado (fichero propiedades)
        srvEmpaquetadorBasicoServiceEndPointAddress = (String) srvEmpaquetadorBasicoServiceProperties.get("srvEmpaquetadorBasicoServicePort");
        // Prints the resolved value to standard output on every call, including null when the key
        // is absent.
        System.out.println("srvEmpaquetadorBasicoServiceEndPointAddress del fichero --> " + srvEmpaquetadorBasicoServiceEndPointAddress);
        
        //obtenemos el Service
        srvEmpaquetadorBasicoServiceService = new SrvEmpaquetadorBasicoServiceServiceLocator();
                
        //si encontramos un valor no nulo sustituimos la URL de acceso del Service por defecto, sino servira por defecto
        if( srvEmpaquetadorBasicoServiceEndPointAddress != null && srvEmpaquetadorBasicoServiceEndPointAddress.length() > 0)
        {
            ((SrvEmpaquetadorBasicoServiceServiceLocator)srvEmpaquetadorBasicoServiceService).setSrvEmpaquetadorBasicoServiceEndpointAddress(srvEmpaquetadorBasicoServiceEndPointAddress);
        }
        
        //obtenemos el servicio final WebService        
        service = srvEmpaquetadorBasicoServiceService.getSrvEmpaquetadorBasicoService();
        
        // The endpoint comes from the file when the key has a non-empty value, otherwise the
        // locator's default.
        return service;        
    }

    /**
     * Delegates to the ServiceLocator singleton, so all controllers share the same mapper
     * instance.
     */
    public final MapperIF getBeanMapper()
    {
        return ServiceLocator.instance().getBeanMapper();
    }
}
