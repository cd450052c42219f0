package es.elrovan.empaquetador.presentacion.basico.carpeta;

import es.elrovan.empaquetador.negocio.servicio.SrvEmpaquetadorBasicoService;
import es.elrovan.empaquetador.negocio.servicio.SrvEmpaquetadorBasicoServiceServiceLocator;
import es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService;
import es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestServiceServiceLocator;
import es.elrovan.empaquetador.presentacion.EmpaquetadorSession;
import es.elrovan.empaquetador.presentacion.ServiceLocator;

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
 * Controlador del caso de uso CrearCarpetaBasico.
 */
public abstract class CrearCarpetaBasicoController implements Serializable {


	/**
     * Obtiene la sesión de usuario que se encuentra en el contexto, si está definida.
     *
     * @param request El objeto request.
     *
     * @return La información de la sesión de usuario en el contexto.
   */
    protected final EmpaquetadorSession getEmpaquetadorSession(HttpServletRequest request)
    {
        // A session attribute of another type yields null and is left untouched.
        EmpaquetadorSession empaquetadorSession = null;
        // getSession(true) guarantees a session, so getAttribute is never called on null.
        HttpSession session = request.getSession(true);

        Object o = session.getAttribute("empaquetadorSession");

        if (o instanceof EmpaquetadorSession)
        {
            empaquetadorSession = (EmpaquetadorSession) o;
        }else if (o == null)
        {
            // First use in this session: an empty EmpaquetadorSession is created and stored, so
            // later calls share it.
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
        // Uses create=true, so saving may start a new HTTP session.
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
        // With create=false and no session this is null, and the value is silently not stored.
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
        // getSession(false) avoids creating a session just to remove an attribute.
        HttpSession s = request.getSession(false);

        if (s != null)
        {
            Object o = s.getAttribute("empaquetadorSession");

            // Only an EmpaquetadorSession is removed. Another object under the same key is kept.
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
        // Messages are kept in the session, so they outlive the current request.
        HttpSession session = request.getSession();
        ActionMessages messages = (ActionMessages) session.getAttribute("org.apache.struts.action.ACTION_MESSAGE");

        if (messages == null)
        {
            messages = new ActionMessages();
            // The container is stored once. Later calls add to the same instance.
            session.setAttribute("org.apache.struts.action.ACTION_MESSAGE", messages);
        }

        // Warnings are filed under their own property so they stay apart from success and error
        // messages in the shared container.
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
        // A null props array means the message has no replacement values.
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

        // Success messages share the session container under a separate property name.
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

        // Errors accumulate and never replace earlier messages in the session.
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
    	// Reads importedServices.properties from the classpath and builds a new locator on every
    	// call. Nothing is cached.
    	String srvEmpaquetadorBasicoServiceFile = "importedServices.properties";
    	InputStream srvEmpaquetadorBasicoServiceInputStream = CrearCarpetaBasicoController.class.getClassLoader().getResourceAsStream(srvEmpaquetadorBasicoServiceFile);
        Properties srvEmpaquetadorBasicoServiceProperties = new Properties();
        srvEmpaquetadorBasicoServiceProperties.load(srvEmpaquetadorBasicoServiceInputStream);
        srvEmpaquetadorBasicoServiceInputStream.close();
        // Obtenemos de nuestro fichero la URL del servicio
        String srvEmpaquetadorBasicoServiceEndPointAddress  = "" ;
        srvEmpaquetadorBasicoServiceEndPointAddress = (String) srvEmpaquetadorBasicoServiceProperties.get("srvEmpaquetadorBasicoServicePort");
        System.out.println("srvEmpaquetadorBasicoServiceEndPointAddress del fichero --> " + srvEmpaquetadorBasicoServiceEndPointAddress);
        
        SrvEmpaquetadorBasicoServiceServiceLocator service_locator = new SrvEmpaquetadorBasicoServiceServiceLocator();
        // Only a non-empty address overrides the locator's default endpoint.
        if (srvEmpaquetadorBasicoServiceEndPointAddress != null && srvEmpaquetadorBasicoServiceEndPointAddress.length()>0)
             service_locator.setSrvEmpaquetadorBasicoServiceEndpointAddress(srvEmpaquetadorBasicoServiceEndPointAddress);
        
        SrvEmpaquetadorBasicoService srvEmpaquetadorBasicoService = service_locator.getSrvEmpaquetadorBasicoService();
        return(srvEmpaquetadorBasicoService);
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
    	// Reads the same file as getSrvEmpaquetadorBasicoService, but separately and under the key
    	// srvGestorManifestServicePort.
    	String srvGestorManifestServiceFile = "importedServices.properties";
    	InputStream srvGestorManifestServiceInputStream = CrearCarpetaBasicoController.class.getClassLoader().getResourceAsStream(srvGestorManifestServiceFile);
        Properties srvGestorManifestServiceProperties = new Properties();
        srvGestorManifestServiceProperties.load(srvGestorManifestServiceInputStream);
        srvGestorManifestServiceInputStream.close();
        // Obtenemos de nuestro fichero la URL del servicio
        String srvGestorManifestServiceEndPointAddress  = "" ;
        srvGestorManifestServiceEndPointAddress = (String) srvGestorManifestServiceProperties.get("srvGestorManifestServicePort");
        System.out.println("srvGestorManifestServiceEndPointAddress del fichero --> " + srvGestorManifestServiceEndPointAddress);
        
        SrvGestorManifestServiceServiceLocator service_locator = new SrvGestorManifestServiceServiceLocator();
        // An empty value keeps the default endpoint of SrvGestorManifestServiceServiceLocator.
        if (srvGestorManifestServiceEndPointAddress != null && srvGestorManifestServiceEndPointAddress.length()>0)
             service_locator.setSrvGestorManifestServiceEndpointAddress(srvGestorManifestServiceEndPointAddress);
        
        SrvGestorManifestService srvGestorManifestService = service_locator.getSrvGestorManifestService();
        return(srvGestorManifestService);
    }


	
	/**
     * Recupera la instancia del bean mapper establecida en el service locator.
     * 
     * @return MapperIF El bean mapper.
     */
    public final MapperIF getBeanMapper()
    {
        // Shared mapper from ServiceLocator.instance(). This controller holds no copy.
        return ServiceLocator.instance().getBeanMapper();
    }

	/**
     * Recupera los datos necesarios para crear la carpeta.
     */
    public abstract void recuperarDatos(
        ActionMapping mapping, 
        RecuperarDatosForm form,
        HttpServletRequest request,
        HttpServletResponse response
    )
        throws Exception;

	/**
     * Crea la carpeta a partir de los datos del formulario.
     */
    public abstract void crear(
        ActionMapping mapping, 
        CrearForm form,
        HttpServletRequest request,
        HttpServletResponse response
    )
        throws Exception;


}
