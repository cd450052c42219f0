/*
 * Struts action for the create-session step of advanced resource creation: it hands the request to
 * the shared tipo controller, then stores this request's form in the session under "form" and
 * returns the "tipo.recurso" forward. If the controller throws, request parameters are copied onto
 * the form held under "form" (session first, then request), and the same exception is rethrown.
 * Any parameter whose name has a "class" segment is left out of that copy.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.tipo;

import es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.elementos.RecursoCrearFormImpl;
import es.elrovan.empaquetador.presentacion.avanzado.recursos.gestor.GestorRecursosModificarFormImpl;
import es.elrovan.empaquetador.presentacion.avanzado.recursos.gestor.GestorRecursosSubmitFormImpl;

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
 * Action CrearRecursoAvanzado
 */
public final class CrearRecursoAvanzado extends org.apache.struts.action.Action {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        final CrearRecursoAvanzadoFormImpl specificForm =
            (CrearRecursoAvanzadoFormImpl)form;
        // Obtenemos el formulario actual del Session
        final Object formFromSession = request.getSession().getAttribute("form");
        if (formFromSession instanceof GestorRecursosModificarFormImpl)
        {
            final GestorRecursosModificarFormImpl actualForm = (GestorRecursosModificarFormImpl) formFromSession;
        }
        else if (formFromSession instanceof GestorRecursosSubmitFormImpl)
        {
            final GestorRecursosSubmitFormImpl actualForm = (GestorRecursosSubmitFormImpl) formFromSession;
        }
        else if (formFromSession instanceof RecursoCrearFormImpl)
        {
            final RecursoCrearFormImpl actualForm = (RecursoCrearFormImpl) formFromSession;
        }

        ActionForward forward = null;

        try {
            forward = _crearSesion(mapping, specificForm, request, response);
        } catch (Exception e) {
            // The session attribute wins; the request attribute is read only when the session
            // holds no "form".
            Object formTmp = request.getSession().getAttribute("form");
            if (formTmp == null) {
                formTmp = request.getAttribute("form");
            }
            if (formTmp != null) {
                // post the request parameters to the form instance
                final Map collection = new HashMap();
                for (final Enumeration enumeration = request.getParameterNames(); enumeration.hasMoreElements();) {
                    final String parameterName = String.valueOf(enumeration.nextElement());
                    // Parameters whose names reach a "class" segment are never copied, so populate
                    // never walks the getClass property chain.
                    if (isClassProperty(parameterName)) {
                        continue;
                    }
                    final String parameterValue = request.getParameter(parameterName);
                    collection.put(parameterName, parameterValue);
                }

                try {
                    // Populate errors are ignored on purpose, so the controller's exception, not a
                    // copy failure, is the one that reaches the caller.
                    org.apache.commons.beanutils.BeanUtils.populate(formTmp, collection);
                } catch (Exception e1) {
                }
            }

            // Rethrowing means the session "form" is not replaced on failure; it keeps the old
            // object, now holding the submitted values.
            throw e;
        }

        // Reached only on success, so the next step finds this request's form under "form".
        request.getSession().setAttribute("form", specificForm);
        return forward;
    }

    private ActionForward _crearSesion(final ActionMapping mapping,
            org.apache.struts.action.ActionForm form, final javax.servlet.http.HttpServletRequest request,
            final javax.servlet.http.HttpServletResponse response) throws Exception {

        ActionForward forward = null;
        // Any exception from the controller propagates to execute's catch block, and no forward is
        // chosen.
        CrearRecursoAvanzadoTipoControllerFactory.getCrearRecursoAvanzadoTipoControllerInstance().crearSesion(mapping, (CrearRecursoAvanzadoFormImpl) form,
            request, response);
        forward = mapping.findForward("tipo.recurso");
        return forward;
    }

    private static boolean isClassProperty(final String name) {
        // The split uses the BeanUtils path separators: "x[class]" gives "x" and "class", so this
        // returns true, while "classes" stays whole and returns false.
        final String[] parts = name.split("[.\\[\\]()'\"]");
        for (int i = 0; i < parts.length; i++) {
            if ("class".equalsIgnoreCase(parts[i].trim())) {
                return true;
            }
        }
        return false;
    }

}
