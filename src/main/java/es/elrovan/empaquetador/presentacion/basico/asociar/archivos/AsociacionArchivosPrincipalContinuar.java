/*
 * Handles the submit of the main-file choice page. The controller's submitPrincipal returns a
 * button value. "Aceptar" runs crearRecurso and then borrarSesion, "Cancelar" runs only
 * borrarSesion, and both end at "gestor.basico"; anything else goes back to "elegir.principal".
 * Every controller call receives the same form object, cast to
 * AsociacionArchivosPrincipalFormImpl. execute wraps the whole chain: on success it stores that
 * form in the session under "form", and on failure it refills whatever form is already stored
 * there from the request parameters and rethrows.
 */
package es.elrovan.empaquetador.presentacion.basico.asociar.archivos;

import es.elrovan.empaquetador.presentacion.basico.asociar.asociar.CrearAsociacionControllerFactory;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Atiende los botones de la pagina de eleccion del fichero principal: aceptar crea el recurso y
 * cancelar abandona la asociacion; los dos vuelven al empaquetador basico.
 */
public final class AsociacionArchivosPrincipalContinuar extends Action
{
    /**
     * Runs submitPrincipal and follows the button it returns. Error handling and the stored "form"
     * as in AsociacionArchivos.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // The cast sits outside the try, so a form of another type fails at once without any
        // refill.
        AsociacionArchivosPrincipalFormImpl asociacionArchivosPrincipalForm = (AsociacionArchivosPrincipalFormImpl) form;
        ActionForward ret = null;
        try
        {
            ret = _submitPrincipal(mapping, form, request, response);
        }
        catch (Exception ex)
        {
            // The session copy wins, and the request attribute is looked at only when the session
            // has none. Each parameter contributes only its first value, through getParameter.
            Object formObj = request.getSession().getAttribute("form");
            if (formObj == null)
            {
                formObj = request.getAttribute("form");
            }
            if (formObj != null)
            {
                Map p = new HashMap();
                Enumeration e = request.getParameterNames();
                while (e.hasMoreElements())
                {
                    String name = String.valueOf(e.nextElement());
                    // Names with a "class" segment stay out of the map, so the refill never sets
                    // properties reached through getClass().
                    if (!refersToClassProperty(name))
                    {
                        p.put(name, request.getParameter(name));
                    }
                }
                try
                {
                    BeanUtils.populate(formObj, p);
                }
                catch (Exception populateException)
                {
                    // repopulating the previous form is best effort only
                }
            }
            // The original exception is rethrown after the refill, and in that case the new form
            // is not stored under "form".
            throw ex;
        }
        request.getSession().setAttribute("form", asociacionArchivosPrincipalForm);
        return ret;
    }

    private static boolean refersToClassProperty(String name)
    {
        // Splits on . [ ] ( ) ' and ". For example, "a['Class']" gives "a", "" and "Class"; the
        // last one matches ignoring case, so the result is true. "classes" stays one segment and
        // gives false.
        String[] parts = name.split("[.\\[\\]()'\"]");
        for (int i = 0; i < parts.length; i++)
        {
            if ("class".equalsIgnoreCase(parts[i].trim()))
            {
                return true;
            }
        }
        return false;
    }

    private ActionForward _submitPrincipal(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        Object value = AsociacionArchivosControllerFactory.getAsociacionArchivosControllerInstance().submitPrincipal(mapping, (AsociacionArchivosPrincipalFormImpl) form, request, response);
        // String.valueOf turns a null result into "null", which matches neither button and falls
        // through to the default forward.
        if (String.valueOf(value).equals("Aceptar"))
        {
            return _crearRecurso(mapping, form, request, response);
        }
        if (String.valueOf(value).equals("Cancelar"))
        {
            return _borrarSesion(mapping, form, request, response);
        }
        // Any other value (no button) shows the choice again.
        return mapping.findForward("elegir.principal");
    }

    private ActionForward _crearRecurso(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // Runs before borrarSesion; if crearRecurso throws, borrarSesion is skipped and the
        // exception reaches the refill in execute.
        CrearAsociacionControllerFactory.getCrearAsociacionControllerInstance().crearRecurso(mapping, (AsociacionArchivosPrincipalFormImpl) form, request, response);
        return _borrarSesion(mapping, form, request, response);
    }

    private ActionForward _borrarSesion(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        AsociacionArchivosControllerFactory.getAsociacionArchivosControllerInstance().borrarSesion(mapping, (AsociacionArchivosPrincipalFormImpl) form, request, response);
        return mapping.findForward("gestor.basico");
    }
}
