/*
 * Starts a file association for the basic packager. It records the chosen item, resets the file
 * selection to empty and the browser to the package root, then fills the form for the file-choice
 * page. Both steps go through the shared AsociacionArchivosController, whose state lives in the
 * HTTP session, so cargarPath must run before recuperarDatos reads that state.
 */
package es.elrovan.empaquetador.presentacion.basico.asociar.archivos;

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
 * Empieza la asociacion de ficheros al elemento elegido en el empaquetador basico y muestra los
 * ficheros del paquete.
 */
public final class AsociacionArchivos extends Action
{
    /**
     * Runs cargarPath and recuperarDatos, then forwards to "asociacion.archivos". On an exception
     * the stored "form" is refilled from the request and the exception is rethrown; only on success
     * is this form stored in the session under "form".
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // The cast assumes the mapping is configured with AsociacionArchivosFormImpl; any other
        // form type fails here, outside the try.
        AsociacionArchivosFormImpl asociacionArchivosForm = (AsociacionArchivosFormImpl) form;
        ActionForward ret = null;
        try
        {
            ret = _cargarPath(mapping, form, request, response);
        }
        catch (Exception ex)
        {
            // The session copy, left by the previous successful action, is preferred over a
            // request-scoped one.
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
                    if (!refersToClassProperty(name))
                    {
                        // getParameter keeps only the first value of a multi-valued parameter, so
                        // a repopulated checkbox array holds at most one entry.
                        p.put(name, request.getParameter(name));
                    }
                }
                try
                {
                    // A failure here is swallowed, so the original exception ex is always the one
                    // rethrown.
                    BeanUtils.populate(formObj, p);
                }
                catch (Exception populateException)
                {
                    // repopulating the previous form is best effort only
                }
            }
            throw ex;
        }
        request.getSession().setAttribute("form", asociacionArchivosForm);
        return ret;
    }

    private static boolean refersToClassProperty(String name)
    {
        // Splits a parameter name at dots, brackets, parentheses and quotes, and rejects it if any
        // trimmed segment is "class" in any case. Example: "class.classLoader" and "foo[Class]"
        // return true; "archivos[0]" splits into "archivos" and "0" and returns false.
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

    private ActionForward _cargarPath(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        AsociacionArchivosControllerFactory.getAsociacionArchivosControllerInstance().cargarPath(mapping, (AsociacionArchivosFormImpl) form, request, response);
        return _recuperarDatos(mapping, form, request, response);
    }

    private ActionForward _recuperarDatos(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        AsociacionArchivosControllerFactory.getAsociacionArchivosControllerInstance().recuperarDatos(mapping, (AsociacionArchivosFormImpl) form, request, response);
        return mapping.findForward("asociacion.archivos");
    }
}
