package es.elrovan.empaquetador.presentacion.previsualizar;

import es.elrovan.empaquetador.negocio.servicio.SrvEmpaquetadorBasicoService;
import es.elrovan.empaquetador.negocio.servicio.SrvEmpaquetadorBasicoServiceService;
import es.elrovan.empaquetador.negocio.servicio.SrvEmpaquetadorBasicoServiceServiceLocator;
import es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService;
import es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestServiceService;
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
 * Base for the previsualizar controller. It declares the three actions and holds helpers for the
 * session, the messages and the services. One instance is shared by all requests (see
 * PrevisualizarControllerFactory), so the helpers keep all state in the request or the HTTP
 * session, never in fields.
 */
public abstract class PrevisualizarController
    implements Serializable
{
    /**
     * Performs the previsualizar use case for this controller.
     *
     * @param mapping the action mapping instance for this execution.
     * @param form the action form instance for this execution.
     * @param request the HTTP Servlet Request instance for this execution.
     * @param response the HTTP Servlet Response instance for this execution.
     *
     * @throws Exception if an {@link Exception} occurs.
     */
    public abstract void previsualizar(
        ActionMapping mapping,
        PrevisualizarForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception;

    /**
     * Performs the tieneSecuencia use case for this controller.
     *
     * @param mapping the action mapping instance for this execution.
     * @param form the action form instance for this execution.
     * @param request the HTTP Servlet Request instance for this execution.
     * @param response the HTTP Servlet Response instance for this execution.
     *
     * @throws Exception if an {@link Exception} occurs.
     */
    public abstract String tieneSecuencia(
        ActionMapping mapping,
        TieneSecuenciaForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception;

    /**
     * Performs the tipoVisualizador use case for this controller.
     *
     * @param mapping the action mapping instance for this execution.
     * @param form the action form instance for this execution.
     * @param request the HTTP Servlet Request instance for this execution.
     * @param response the HTTP Servlet Response instance for this execution.
     *
     * @throws Exception if an {@link Exception} occurs.
     */
    public abstract void tipoVisualizador(
        ActionMapping mapping,
        TipoVisualizadorForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception;

    protected final EmpaquetadorSession getEmpaquetadorSession(HttpServletRequest request)
    {
        EmpaquetadorSession empaquetadorSession = null;
        // Passing true creates an HTTP session when none exists, so this never returns null for
        // want of a session.
        HttpSession session = request.getSession(true);
        Object sessionObject = session.getAttribute("empaquetadorSession");
        // If the attribute holds some other type, it is left untouched and null is returned.
        // Callers must allow for a null result in that case.
        if (sessionObject instanceof EmpaquetadorSession)
        {
            empaquetadorSession = (EmpaquetadorSession)sessionObject;
        }
        else if (sessionObject == null)
        {
            // A fresh EmpaquetadorSession is created and stored only when the attribute is absent.
            // Later calls in the same HTTP session then get this same object.
            empaquetadorSession = new EmpaquetadorSession();
            this.setEmpaquetadorSession(request, empaquetadorSession);
        }
        return empaquetadorSession;
    }

    /**
     * Always creates the HTTP session if needed, so the value is always stored.
     */
    protected final void setEmpaquetadorSession(HttpServletRequest request, EmpaquetadorSession empaquetadorSession)
    {
        this.setEmpaquetadorSession(request, empaquetadorSession, true);
    }

    /**
     * With create false and no existing HTTP session, nothing is stored and the call does nothing.
     */
    protected final void setEmpaquetadorSession(HttpServletRequest request, EmpaquetadorSession empaquetadorSession, boolean create)
    {
        // Get current servlet session (create new one if necessary)
        HttpSession session = request.getSession(create);

        // If there is a valid servlet session, store the empaquetadorSession
        if (session != null)
        {
            session.setAttribute("empaquetadorSession", empaquetadorSession);
        }
    }

    /**
     * Never creates a session. An attribute of another type under the same name is kept.
     */
    protected final void removeEmpaquetadorSession(HttpServletRequest request)
    {
        // Get current servlet session (but don't create a new one if none exists)
        HttpSession session = request.getSession(false);

        // If there was a valid servlet session, remove the empaquetadorSession
        if (session != null)
        {
            Object sessionObject = session.getAttribute("empaquetadorSession");
            if (sessionObject instanceof EmpaquetadorSession)
            {
                session.removeAttribute("empaquetadorSession");
            }
        }
    }

    /**
     * Saves a warning message to the {@link javax.servlet.http.HttpSession}.
     * 
     * @param request the current servlet request.
     * @param messageKey the key to lookup the message within the resource
     *        bundle of the application.
     * @param messageArguments an array of arguments inserted into the message.
     */
    protected final void saveWarningMessage(
        HttpServletRequest request,
        String messageKey,
        String[] messageArguments)
    {
        // Unlike removeEmpaquetadorSession, this creates an HTTP session if none exists.
        HttpSession session = request.getSession();
        // The messages go in the session rather than the request, so they stay readable after this
        // request ends. All three save methods share one ActionMessages object under this key, so
        // messages pile up across calls until something removes the attribute.
        ActionMessages messages = (ActionMessages)session.getAttribute("org.apache.struts.action.ACTION_MESSAGE");
        if (messages == null)
        {
            messages = new ActionMessages();
            session.setAttribute("org.apache.struts.action.ACTION_MESSAGE", messages);
        }
        // The property name sorts messages into the warning group. The success and error methods
        // differ only in this name.
        messages.add("org.andromda.bpm4struts.warningmessages", new ActionMessage(messageKey, messageArguments));
    }

    /**
     * Saves a warning message to the {@link javax.servlet.http.HttpSession}.
     * 
     * @param request the current servlet request.
     * @param messageKey the key to lookup the message within the resource
     *        bundle of the application.
     */
    protected final void saveWarningMessage(
        HttpServletRequest request,
        String messageKey)
    {
        // A null arguments array means the message is built with no substitutions.
        this.saveWarningMessage(
            request,
            messageKey,
        null);
    }

    /**
     * Saves a success message to the {@link javax.servlet.http.HttpSession}.
     * 
     * @param request the current servlet request.
     * @param messageKey the key to lookup the message within the resource
     *        bundle of the application.
     * @param messageArguments an array of arguments inserted into the message.
     */
    protected final void saveSuccessMessage(
        HttpServletRequest request,
        String messageKey,
        String[] messageArguments)
    {
        HttpSession session = request.getSession();
        ActionMessages messages = (ActionMessages)session.getAttribute("org.apache.struts.action.ACTION_MESSAGE");
        if (messages == null)
        {
            messages = new ActionMessages();
            session.setAttribute("org.apache.struts.action.ACTION_MESSAGE", messages);
        }
        messages.add("org.andromda.bpm4struts.successmessages", new ActionMessage(messageKey, messageArguments));
    }

    /**
     * Saves a success message to the {@link javax.servlet.http.HttpSession}.
     * 
     * @param request the current servlet request.
     * @param messageKey the key to lookup the message within the resource
     *        bundle of the application.
     */
    protected final void saveSuccessMessage(
        HttpServletRequest request,
        String messageKey)
    {
        this.saveSuccessMessage(
            request,
            messageKey,
        null);
    }

    /**
     * Saves an error message to the {@link javax.servlet.http.HttpSession}.
     * 
     * @param request the current servlet request.
     * @param messageKey the key to lookup the message within the resource
     *        bundle of the application.
     * @param messageArguments an array of arguments inserted into the message.
     */
    protected final void saveErrorMessage(
        HttpServletRequest request,
        String messageKey,
        String[] messageArguments)
    {
        HttpSession session = request.getSession();
        ActionMessages messages = (ActionMessages)session.getAttribute("org.apache.struts.action.ACTION_MESSAGE");
        if (messages == null)
        {
            messages = new ActionMessages();
            session.setAttribute("org.apache.struts.action.ACTION_MESSAGE", messages);
        }
        messages.add("org.andromda.bpm4struts.errormessages", new ActionMessage(messageKey, messageArguments));
    }

    /**
     * Saves an error message to the {@link javax.servlet.http.HttpSession}.
     * 
     * @param request the current servlet request.
     * @param messageKey the key to lookup the message within the resource
     *        bundle of the application.
     */
    protected final void saveErrorMessage(
        HttpServletRequest request,
        String messageKey)
    {
        this.saveErrorMessage(
            request,
            messageKey,
        null);
    }

    /**
     * Gets the <code>ServiceSrvEmpaquetadorBasicoService</code> web service.
     * 
     * @return The service.
     */
    protected final SrvEmpaquetadorBasicoService getSrvEmpaquetadorBasicoService()
        throws Exception
    {
        // The file is read from the classpath on every call, and a new locator is built each time.
        // Nothing is cached, so a changed endpoint is picked up on the next call. The file must be
        // on the classpath, or loading fails.
        String srvEmpaquetadorBasicoServiceFile = "importedServices.properties";
        InputStream srvEmpaquetadorBasicoServiceInputStream =
        PrevisualizarController.class.getClassLoader().getResourceAsStream(srvEmpaquetadorBasicoServiceFile);
        
        Properties srvEmpaquetadorBasicoServiceProperties = new Properties();
        srvEmpaquetadorBasicoServiceProperties.load(srvEmpaquetadorBasicoServiceInputStream);
        srvEmpaquetadorBasicoServiceInputStream.close();
        
        String srvEmpaquetadorBasicoServiceEndPointAddress = "";
        srvEmpaquetadorBasicoServiceEndPointAddress = (String)srvEmpaquetadorBasicoServiceProperties.get("srvEmpaquetadorBasicoServicePort");
        // Prints the endpoint read from the file to standard output on every call.
        System.out.println("srvEmpaquetadorBasicoServiceEndPointAddress del fichero --> " + srvEmpaquetadorBasicoServiceEndPointAddress);
    
        SrvEmpaquetadorBasicoServiceService locator = new SrvEmpaquetadorBasicoServiceServiceLocator();
        // An empty value keeps the locator's built-in default endpoint. Only a non-empty value
        // overrides it.
        if (srvEmpaquetadorBasicoServiceEndPointAddress != null && srvEmpaquetadorBasicoServiceEndPointAddress.length() > 0)
            ((SrvEmpaquetadorBasicoServiceServiceLocator)locator).setSrvEmpaquetadorBasicoServiceEndpointAddress(srvEmpaquetadorBasicoServiceEndPointAddress);
        SrvEmpaquetadorBasicoService port = locator.getSrvEmpaquetadorBasicoService();
        return port;
    }

    /**
     * Gets the <code>ServiceSrvGestorManifestService</code> web service.
     * 
     * @return The service.
     */
    protected final SrvGestorManifestService getSrvGestorManifestService()
        throws Exception
    {
        // Same steps as getSrvEmpaquetadorBasicoService, but it uses the
        // srvGestorManifestServicePort key from the same properties file.
        String srvGestorManifestServiceFile = "importedServices.properties";
        InputStream srvGestorManifestServiceInputStream =
        PrevisualizarController.class.getClassLoader().getResourceAsStream(srvGestorManifestServiceFile);
        
        Properties srvGestorManifestServiceProperties = new Properties();
        srvGestorManifestServiceProperties.load(srvGestorManifestServiceInputStream);
        srvGestorManifestServiceInputStream.close();
        
        String srvGestorManifestServiceEndPointAddress = "";
        srvGestorManifestServiceEndPointAddress = (String)srvGestorManifestServiceProperties.get("srvGestorManifestServicePort");
        System.out.println("srvGestorManifestServiceEndPointAddress del fichero --> " + srvGestorManifestServiceEndPointAddress);
    
        SrvGestorManifestServiceService locator = new SrvGestorManifestServiceServiceLocator();
        // An empty value keeps the locator's default endpoint.
        if (srvGestorManifestServiceEndPointAddress != null && srvGestorManifestServiceEndPointAddress.length() > 0)
            ((SrvGestorManifestServiceServiceLocator)locator).setSrvGestorManifestServiceEndpointAddress(srvGestorManifestServiceEndPointAddress);
        SrvGestorManifestService port = locator.getSrvGestorManifestService();
        return port;
    }

    /**
     * Gets a reference to the mapper being used for Bean / property
     * copies.
     */
    public final MapperIF getBeanMapper()
    {
        // Hands back the mapper held by the ServiceLocator singleton. This class creates none
        // itself.
        return ServiceLocator.instance().getBeanMapper();
    }
}
