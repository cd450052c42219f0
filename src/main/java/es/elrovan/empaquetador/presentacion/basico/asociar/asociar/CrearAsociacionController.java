package es.elrovan.empaquetador.presentacion.basico.asociar.asociar;

import es.elrovan.empaquetador.negocio.servicio.SrvEmpaquetadorBasicoService;
import es.elrovan.empaquetador.negocio.servicio.SrvEmpaquetadorBasicoServiceServiceLocator;
import es.elrovan.empaquetador.presentacion.EmpaquetadorSession;
import es.elrovan.empaquetador.presentacion.ServiceLocator;
import es.elrovan.empaquetador.presentacion.basico.asociar.AsociarSession;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.dozer.util.mapping.MapperIF;

import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

/**
 * Controlador del caso de uso CrearAsociacion.
 */

public abstract class CrearAsociacionController implements Serializable{

    

	
	
	/**
     * Recupera la instancia del bean mapper para los servicios del core establecido
     * en el service locator.
     *
     * @return MapperIF El bean mapper.
     */
    public final MapperIF getBeanMapper()
    {
        // All callers share the mapper held by ServiceLocator.instance(). This Serializable
        // controller keeps no copy of its own.
        return ServiceLocator.instance().getBeanMapper();
    }

	


	/**
     * Crea el recurso a partir de los datos del formulario.
     */
    public abstract void crearRecurso(
        ActionMapping mapping, 
        CrearRecursoForm form,
        HttpServletRequest request,
        HttpServletResponse response
    )
        throws Exception;


	/**
     * Obtiene la sesión de usuario que se encuentra en el contexto, si está definida.
     *
     * @param request El objeto request.
     *
     * @return La información de la sesión de usuario en el contexto.
     */
    protected final AsociarSession getAsociarSession(HttpServletRequest request)
    {
        // Stays null if the attribute holds an object of another type. In that case null is
        // returned and the attribute is left as it is.
        AsociarSession asociarSession = null;
        // getSession(true) makes sure a session exists, so the attribute lookup never runs against
        // a null session.
        HttpSession session = request.getSession(true);

        Object o = session.getAttribute("asociarSession");

        if (o instanceof AsociarSession)
        {
            asociarSession = (AsociarSession) o;
        }else if (o == null)
        {
            // On first use in this session an empty AsociarSession is created and stored under the
            // same key, so later calls get this same instance.
            asociarSession = new AsociarSession();

            this.setAsociarSession(request, asociarSession);
        }

        return asociarSession;
    }

    /**
     * Guarda la sesión de usuario en el contexto.
     *
     * @param request El objeto request.
     * @param asociarSession La información de la sesión de usuario.
     */
    protected final void setAsociarSession(HttpServletRequest request, AsociarSession asociarSession)
    {
        // Uses create=true, so saving may start a new HTTP session.
        this.setAsociarSession(request, asociarSession, true);
    }

    /**
     * Guarda la sesión de usuario en el contexto.
     *
     * @param request El objeto request.
     * @param asociarSession La información de la sesión de usuario.
     * @param create Si es <code>true</code>, puede crearse una nueva sesión si es necesario;
     *        si es <code>false</code> no se guarda nada si la sesión
     *        no existía ya.
     */
    protected final void setAsociarSession(
        HttpServletRequest request,
        AsociarSession asociarSession,
        boolean create)
    {
        // With create=false and no existing session this is null, and nothing is stored.
        HttpSession s = request.getSession(create);

        if (s != null)
        {
            s.setAttribute("asociarSession", asociarSession);
        }
    }

    /**
     * Elimina la sesión de usuario del actor por defecto en el contexto.
     *
     * @param request El objeto request.
     */
    protected final void removeAsociarSession(HttpServletRequest request)
    {
        // getSession(false) avoids creating a session just to remove an attribute from it.
        HttpSession s = request.getSession(false);

        if (s != null)
        {
            Object o = s.getAttribute("asociarSession");

            // Only an AsociarSession is removed. Any other object stored under this key stays in
            // place.
            if (o instanceof AsociarSession)
            {
                s.removeAttribute("asociarSession");
            }
        }
    }


	/**
     * Obtiene la sesión de usuario que se encuentra en el contexto, si está definida.
     *
     * @param request El objeto request.
     *
     * @return La información de la sesión de usuario en el contexto.
     */
    protected final EmpaquetadorSession getEmpaquetadorSession(HttpServletRequest request)
    {
        // Same rules as getAsociarSession: a value of another type gives null, and an absent value
        // is created and stored.
        EmpaquetadorSession empaquetadorSession = null;
        HttpSession session = request.getSession(true);

        Object o = session.getAttribute("empaquetadorSession");

        if (o instanceof EmpaquetadorSession)
        {
            empaquetadorSession = (EmpaquetadorSession) o;
        }else if (o == null)
        {
            // The new EmpaquetadorSession is stored at once, so every later call in this session
            // sees the same object.
            empaquetadorSession = new EmpaquetadorSession();

            this.setEmpaquetadorSession(request, empaquetadorSession);
        }

        return empaquetadorSession;
    }

    /**
     * Guarda la sesión de usuario en el contexto.
     *
     * @param request El objeto request.
     * @param empaquetadorSession La información de la sesión de usuario.
     */
    protected final void setEmpaquetadorSession(HttpServletRequest request, EmpaquetadorSession empaquetadorSession)
    {
        // Uses create=true, so this may open a new HTTP session.
        this.setEmpaquetadorSession(request, empaquetadorSession, true);
    }

    /**
     * Guarda la sesión de usuario en el contexto.
     *
     * @param request El objeto request.
     * @param empaquetadorSession La información de la sesión de usuario.
     * @param create Si es <code>true</code>, puede crearse una nueva sesión si es necesario;
     *        si es <code>false</code> no se guarda nada si la sesión
     *        no existía ya.
     */
    protected final void setEmpaquetadorSession(
        HttpServletRequest request,
        EmpaquetadorSession empaquetadorSession,
        boolean create)
    {
        HttpSession s = request.getSession(create);

        if (s != null)
        {
            s.setAttribute("empaquetadorSession", empaquetadorSession);
        }
    }

    /**
     * Elimina la sesión de usuario del actor por defecto en el contexto.
     *
     * @param request El objeto request.
     */
    protected final void removeEmpaquetadorSession(HttpServletRequest request)
    {
        // Does not create a session, and removes the key only when it holds an
        // EmpaquetadorSession.
        HttpSession s = request.getSession(false);

        if (s != null)
        {
            Object o = s.getAttribute("empaquetadorSession");

            if (o instanceof EmpaquetadorSession)
            {
                s.removeAttribute("empaquetadorSession");
            }
        }
    }


	/**
     * Guarda un aviso para un usuario.
     *
     * @param request El objeto request.
     * @param key La clave del mensaje.
     * @param props Conjunto de mensajes.
     */
    protected final void saveWarningMessage(HttpServletRequest request, String key, String[] props)
    {
        // Messages are kept in the session rather than the request, so they outlive this request.
        HttpSession session = request.getSession();
        ActionMessages messages = (ActionMessages) session.getAttribute("org.apache.struts.action.ACTION_MESSAGE");

        if (messages == null)
        {
            messages = new ActionMessages();
            // The container is stored only when first needed. Later calls add to the same
            // ActionMessages instance.
            session.setAttribute("org.apache.struts.action.ACTION_MESSAGE", messages);
        }

        // The property name keeps warnings apart from the success and error messages that share
        // this ActionMessages.
        messages.add("org.andromda.bpm4struts.warningmessages", new ActionMessage(key, props));
    }

    /**
     * Guarda un aviso para un usuario.
     *
     * @param request El objeto request.
     * @param key La clave del mensaje.
     */
    protected final void saveWarningMessage(HttpServletRequest request, String key)
    {
        // A null props array means the message takes no replacement values.
        this.saveWarningMessage(request, key, null);
    }

    /**
     * Guarda un mensaje de éxito para un usuario.
     *
     * @param request El objeto request.
     * @param key La clave del mensaje.
     * @param props Conjunto de mensajes.
     */
    protected final void saveSuccessMessage(HttpServletRequest request, String key, String[] props)
    {
        HttpSession session = request.getSession();
        ActionMessages messages = (ActionMessages) session.getAttribute("org.apache.struts.action.ACTION_MESSAGE");

        if (messages == null)
        {
            messages = new ActionMessages();
            session.setAttribute("org.apache.struts.action.ACTION_MESSAGE", messages);
        }

        // Success messages go into the same session container under their own property name.
        messages.add("org.andromda.bpm4struts.successmessages", new ActionMessage(key, props));
    }

    /**
     * Guarda un mensaje de éxito para un usuario.
     *
     * @param request El objeto request.
     * @param key La clave del mensaje.
     */
    protected final void saveSuccessMessage(HttpServletRequest request, String key)
    {
        // Same as the three-argument form with no replacement values.
        this.saveSuccessMessage(request, key, null);
    }

    /**
     * Guarda un mensaje de error para un usuario.
     *
     * @param request El objeto request.
     * @param key La clave del mensaje.
     * @param props Conjunto de mensajes.
     */
    protected final void saveErrorMessage(HttpServletRequest request, String key, String[] props)
    {
        HttpSession session = request.getSession();
        ActionMessages messages = (ActionMessages) session.getAttribute("org.apache.struts.action.ACTION_MESSAGE");

        if (messages == null)
        {
            messages = new ActionMessages();
            session.setAttribute("org.apache.struts.action.ACTION_MESSAGE", messages);
        }

        // Errors are added, never replacing earlier ones, so several can pile up in one session.
        messages.add("org.andromda.bpm4struts.errormessages", new ActionMessage(key, props));
    }

    /**
     * Guarda un mensaje de error para un usuario.
     *
     * @param request El objeto request.
     * @param key La clave del mensaje.
     */
    protected final void saveErrorMessage(HttpServletRequest request, String key)
    {
        this.saveErrorMessage(request, key, null);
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
    	// The properties file is read from the classpath and a new locator is built on every call.
    	// Nothing is cached between calls.
    	String srvEmpaquetadorBasicoServiceFile = "importedServices.properties";
    	InputStream srvEmpaquetadorBasicoServiceInputStream = CrearAsociacionController.class.getClassLoader().getResourceAsStream(srvEmpaquetadorBasicoServiceFile);
        Properties srvEmpaquetadorBasicoServiceProperties = new Properties();
        srvEmpaquetadorBasicoServiceProperties.load(srvEmpaquetadorBasicoServiceInputStream);
        srvEmpaquetadorBasicoServiceInputStream.close();
        // Obtenemos de nuestro fichero la URL del servicio
        String srvEmpaquetadorBasicoServiceEndPointAddress  = "" ;
        srvEmpaquetadorBasicoServiceEndPointAddress = (String) srvEmpaquetadorBasicoServiceProperties.get("srvEmpaquetadorBasicoServicePort");
        System.out.println("srvEmpaquetadorBasicoServiceEndPointAddress del fichero --> " + srvEmpaquetadorBasicoServiceEndPointAddress);
        
        SrvEmpaquetadorBasicoServiceServiceLocator service_locator = new SrvEmpaquetadorBasicoServiceServiceLocator();
        // An empty address leaves the locator's own default endpoint in place. Only a non-empty
        // value overrides it.
        if (srvEmpaquetadorBasicoServiceEndPointAddress != null && srvEmpaquetadorBasicoServiceEndPointAddress.length()>0)
             service_locator.setSrvEmpaquetadorBasicoServiceEndpointAddress(srvEmpaquetadorBasicoServiceEndPointAddress);
        
        // Each call returns a fresh stub from the new locator.
        SrvEmpaquetadorBasicoService srvEmpaquetadorBasicoService = service_locator.getSrvEmpaquetadorBasicoService();
        return(srvEmpaquetadorBasicoService);
    }




}
