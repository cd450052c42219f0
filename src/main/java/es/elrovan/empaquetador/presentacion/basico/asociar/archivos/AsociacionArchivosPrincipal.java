/*
 * Shows the page where the user picks the main file among the accepted ones. recuperarFicheros
 * copies the accepted files from AsociarSession into the form, then the action forwards to
 * "asociacion.principal". It relies on aceptarFicheros having stored that array earlier in the
 * association.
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
 * Muestra los ficheros aceptados para elegir entre ellos el fichero principal.
 */
public final class AsociacionArchivosPrincipal extends Action
{
    /**
     * Runs recuperarFicheros, then forwards to "asociacion.principal". Error handling and the
     * stored "form" as in AsociacionArchivos.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // Uses its own form type, AsociacionArchivosPrincipalFormImpl, unlike the other
        // association actions.
        AsociacionArchivosPrincipalFormImpl asociacionArchivosPrincipalForm = (AsociacionArchivosPrincipalFormImpl) form;
        ActionForward ret = null;
        try
        {
            ret = _recuperarFicheros(mapping, form, request, response);
        }
        catch (Exception ex)
        {
            // The session "form" at this point may be the AsociacionArchivosFormImpl left by the
            // file-choice page, so repopulation targets that bean, not this one.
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
                        // Only the first value of each parameter is copied.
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
            throw ex;
        }
        // Success replaces the stored "form" with this page's form, so a later failure repopulates
        // this bean instead.
        request.getSession().setAttribute("form", asociacionArchivosPrincipalForm);
        return ret;
    }

    private static boolean refersToClassProperty(String name)
    {
        // Example: "principal" passes, while "principal.class" is dropped.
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

    private ActionForward _recuperarFicheros(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // The form is cast to AsociacionArchivosPrincipalFormImpl, which must therefore implement
        // RecuperarFicherosForm to match recuperarFicheros.
        AsociacionArchivosControllerFactory.getAsociacionArchivosControllerInstance().recuperarFicheros(mapping, (AsociacionArchivosPrincipalFormImpl) form, request, response);
        return mapping.findForward("asociacion.principal");
    }
}
