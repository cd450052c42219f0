package es.elrovan.empaquetador.presentacion.asistenteAyuda;

import es.elrovan.empaquetador.presentacion.EmpaquetadorSession;
import es.elrovan.empaquetador.presentacion.ServiceLocator;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.dozer.util.mapping.MapperIF;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

/**
 * <p> Este Controller permite activar o desactivar el asistente de ayuda. </p>
 * 
 */
public abstract class asistenteAyudaController implements Serializable
{
    /**
     * Activates or deactivates the help assistant.
     */    
    public abstract void activarDesactivar(ActionMapping mapping,es.elrovan.empaquetador.presentacion.asistenteAyuda.ActivarDesactivarForm form,HttpServletRequest request,HttpServletResponse response) throws Exception ; 
    /**
     * 
     * Gets the empaquetadorSession EmpaquetadorSession stored in the current HttpSession.
     * 
     * @param request The current HTTP request.
     * @return The EmpaquetadorSession instance stored in the session with the 
     *         key name "empaquetadorSession".
     */
    protected final EmpaquetadorSession getEmpaquetadorSession(HttpServletRequest request)
    {
        EmpaquetadorSession empaquetadorSession = null;
        // Creates the HTTP session when absent, so session is never null here.
        final HttpSession session = request.getSession(true);
        final Object sessionObject = session.getAttribute("empaquetadorSession");
        if (sessionObject instanceof EmpaquetadorSession)
        {
            empaquetadorSession = (EmpaquetadorSession)sessionObject;
        }
        else if (sessionObject == null)
        {
            // A missing attribute is replaced by a new stored instance; an attribute of another
            // type is left in place and null is returned.
            empaquetadorSession = new EmpaquetadorSession();
            // Store the created EmpaquetadorSession into the HttpSession
            // with the key name "empaquetadorSession"
            this.setEmpaquetadorSession(request, empaquetadorSession);
        }
        return empaquetadorSession;
    }
    /**
     * 
     * Sets the EmpaquetadorSession instance to the current HTTP Session.
     * 
     * @param empaquetadorSession The instance of the session to be placed in the HTTPSession.
     * @param request The current HTTP request.
     */
    protected final void setEmpaquetadorSession(HttpServletRequest request, EmpaquetadorSession empaquetadorSession)
    {
        // Always creates the HTTP session if needed.
        this.setEmpaquetadorSession(request, empaquetadorSession, true);
    }
    /**
     * 
     * Sets the EmpaquetadorSession instance to the current HTTP Session.
     * 
     * @param empaquetadorSession The instance of the session to be placed in the HTTPSession.
     * @param request The current HTTP request.
     * @param create true if we want to create the session if it isn't
     *        already, false if we don't.
     */
    protected final void setEmpaquetadorSession(HttpServletRequest request, EmpaquetadorSession empaquetadorSession, boolean create)
    {
        // With create false and no existing session, nothing is stored and no error is raised.
        final HttpSession session = request.getSession(create);
        // check to see if create is true, and if so set the attribute
        // if create is false, the session may be null at this point
        if (session!=null)
        {
            session.setAttribute("empaquetadorSession", empaquetadorSession);
        }
    }
    /**
     * 
     * Removes the EmpaquetadorSession from the HTTP session if it is present.
     * 
     * @param request The current HTTP request
     */
    protected final void removeEmpaquetadorSession(HttpServletRequest request)
    {
        // Does not create a session just to remove an attribute.
        HttpSession session = request.getSession(false);
        if (session!=null)
        {
            final Object sessionObject = session.getAttribute("empaquetadorSession");
            // A value of another type under this key is left untouched.
            if (sessionObject instanceof EmpaquetadorSession)
            {
                session.removeAttribute("empaquetadorSession");
            }
        }
    }
    /**
     * Saves the messageKey as a warning message in the specified request
     */
    protected final void saveWarningMessage(HttpServletRequest request, String messageKey, String[] params)
    {
        // Messages are kept in the session under Globals.MESSAGE_KEY, so they outlive the current
        // request.
        HttpSession session = request.getSession();
        ActionMessages messages = (ActionMessages)session.getAttribute(Globals.MESSAGE_KEY);
        if (messages==null)
        {
            messages = new ActionMessages();
            // Stored before adding, so this and later calls add to the same instance.
            session.setAttribute(Globals.MESSAGE_KEY, messages);
        }
        // The property name keeps warnings apart from success and error messages in the shared
        // collection.
        messages.add("org.andromda.bpm4struts.warningmessages", new ActionMessage(messageKey, params));
    }
    /**
     * Saves the messageKey as a warning message in the specified request
     */
    protected final void saveWarningMessage(HttpServletRequest request, String messageKey)
    {
        // Null params means the message has no substitution arguments.
        saveWarningMessage(request,messageKey,null);
    }
    /**
     * Saves the messageKey as a success message in the specified request
     */
    protected final void saveSuccessMessage(HttpServletRequest request, String messageKey, String[] params)
    {
        // Same shared session collection as warnings; only the property name differs.
        HttpSession session = request.getSession();
        ActionMessages messages = (ActionMessages)session.getAttribute(Globals.MESSAGE_KEY);
        if (messages==null)
        {
            messages = new ActionMessages();
            session.setAttribute(Globals.MESSAGE_KEY, messages);
        }
        messages.add("org.andromda.bpm4struts.successmessages", new ActionMessage(messageKey, params));
    }
    /**
     * Saves the messageKey as a success message in the specified request
     */
    protected final void saveSuccessMessage(HttpServletRequest request, String messageKey)
    {
        saveSuccessMessage(request,messageKey,null);
    }
    /**
     * Saves the messageKey as an error in the specified request
     */
    protected final void saveErrorMessage(HttpServletRequest request, String messageKey, String[] params)
    {
        // Same shared session collection as warnings; only the property name differs.
        HttpSession session = request.getSession();
        ActionMessages messages = (ActionMessages)session.getAttribute(Globals.MESSAGE_KEY);
        if (messages==null)
        {
            messages = new ActionMessages();
            session.setAttribute(Globals.MESSAGE_KEY, messages);
        }
        messages.add("org.andromda.bpm4struts.errormessages", new ActionMessage(messageKey, params));
    }
    /**
     * Saves the messageKey as an error in the specified request
     */
    protected final void saveErrorMessage(HttpServletRequest request, String messageKey)
    {
        saveErrorMessage(request,messageKey,null);
    }
    /**
     * Gets the MapperIF bean (by default the Dozer Mapping Framework)
     * used in conjuction with value objects and their mapping to
     * services on the backend.
     */
    public final MapperIF getBeanMapper()
    {
        // Resolved through the ServiceLocator on every call rather than cached here.
        return ServiceLocator.instance().getBeanMapper();
    }
}
