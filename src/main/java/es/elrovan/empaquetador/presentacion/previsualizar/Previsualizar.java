/*
 * Opening action of the preview. The controller's tieneSecuencia result picks between preparing
 * the viewer choice and building the preview at once. Each branch calls one controller method from
 * PrevisualizarControllerFactory and returns a fixed forward. On failure the stored "form"
 * attribute is refilled from the request parameters and the exception rethrown; on success the
 * submitted form replaces it.
 */
package es.elrovan.empaquetador.presentacion.previsualizar;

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
 * Entrada de la previsualizacion: si el paquete tiene secuencia ofrece elegir el visualizador
 * ("tipo.visualizador"); si no, previsualiza el arbol completo ("previsualizar").
 */
public final class Previsualizar extends Action
{
    /**
     * The cast sits before the try, so a form of another class fails with ClassCastException and
     * skips the refill.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        PrevisualizarFormImpl specificForm = (PrevisualizarFormImpl)form;
        ActionForward forward = null;
        try
        {
            forward = __tieneSecuencia(mapping, specificForm, request, response);
        }
        catch (Exception ex)
        {
            // The session copy comes first and the request attribute is the fallback; with
            // neither, the exception is rethrown without a refill.
            Object currentForm = request.getSession().getAttribute("form");
            if (currentForm == null)
            {
                currentForm = request.getAttribute("form");
            }
            if (currentForm != null)
            {
                Map parameters = new HashMap();
                for (Enumeration enumeration = request.getParameterNames(); enumeration.hasMoreElements();)
                {
                    String name = String.valueOf(enumeration.nextElement());
                    // Names reaching the class property are left out, so populate never follows getClass().
                    if (referenciaClase(name))
                    {
                        continue;
                    }
                    parameters.put(name, request.getParameter(name));
                }
                try
                {
                    // Its failures are swallowed so that the rethrow below always carries the
                    // original exception.
                    BeanUtils.populate(currentForm, parameters);
                }
                catch (Exception exception)
                {
                    // We can do nothing with this exception
                }
            }
            throw ex;
        }
        // Stores the submitted form, not currentForm, and only when no exception was thrown.
        request.getSession().setAttribute("form", form);
        return forward;
    }

    private ActionForward __tieneSecuencia(ActionMapping mapping, PrevisualizarFormImpl form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String value = PrevisualizarControllerFactory.getPrevisualizarControllerInstance().tieneSecuencia(mapping, form, request, response);
        // Only the exact string "Si" leads to the viewer choice; "No", null or any other value
        // gives the full preview.
        if ("Si".equals(value))
        {
            // Presets the sequence viewer before the page where the user picks one.
            return _tipoVisualizador(mapping, form, request, response);
        }
        // tipoVisualizador stays as submitted here; previsualizar treats anything but "secuencia"
        // as the tree viewer.
        return _previsualizar(mapping, form, request, response);
    }

    private ActionForward _tipoVisualizador(ActionMapping mapping, PrevisualizarFormImpl form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        PrevisualizarControllerFactory.getPrevisualizarControllerInstance().tipoVisualizador(mapping, form, request, response);
        return mapping.findForward("tipo.visualizador");
    }

    private ActionForward _previsualizar(ActionMapping mapping, PrevisualizarFormImpl form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        PrevisualizarControllerFactory.getPrevisualizarControllerInstance().previsualizar(mapping, form, request, response);
        return mapping.findForward("previsualizar");
    }

    /**
     * True when a segment of the name, split on dots, brackets, parentheses or quotes, is "class".
     */
    private static boolean referenciaClase(String name)
    {
        for (String part : name.split("[.\\[\\]()'\"]"))
        {
            // For example, "arbol.class" yields the segment "class" and is rejected, while "clase"
            // is kept.
            if ("class".equalsIgnoreCase(part.trim()))
            {
                return true;
            }
        }
        return false;
    }
}
