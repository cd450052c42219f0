/*
 * Handles every button on the file-choice page through one action. submit returns the pressed
 * button's name, and _submit turns it into a chain of controller calls. Asociar and Desasociar
 * edit the selection and redisplay the page. Aceptar copies the selection into AsociarSession and
 * decides whether the main file is known. Cancelar discards the association state and returns to
 * the basic manager. Every redisplay path ends in recuperarDatos, so the page always shows the
 * current folder and selection.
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
 * Atiende los botones de la pagina de eleccion de ficheros: asociar y desasociar los ficheros
 * marcados, aceptar los elegidos o cancelar la asociacion.
 */
public final class AsociacionArchivosContinuar extends Action
{
    /**
     * Runs submit and follows the button it returns. Error handling and the stored "form" as in
     * AsociacionArchivos.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        AsociacionArchivosFormImpl asociacionArchivosForm = (AsociacionArchivosFormImpl) form;
        ActionForward ret = null;
        try
        {
            ret = _submit(mapping, form, request, response);
        }
        catch (Exception ex)
        {
            Object formObj = request.getSession().getAttribute("form");
            if (formObj == null)
            {
                formObj = request.getAttribute("form");
            }
            if (formObj != null)
            {
                Map p = new HashMap();
                Enumeration e = request.getParameterNames();
                // Only the first value of each parameter is kept, so a checkbox array such as
                // archivosAsociar shrinks to one entry.
                while (e.hasMoreElements())
                {
                    String name = String.valueOf(e.nextElement());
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
            // The exception is rethrown even when repopulating fails, and this request's form is
            // then not stored.
            throw ex;
        }
        request.getSession().setAttribute("form", asociacionArchivosForm);
        return ret;
    }

    private static boolean refersToClassProperty(String name)
    {
        // Example: "class", "x.Class" and "a['class']" return true, since every segment is trimmed
        // and compared without case; "seleccionados" returns false.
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

    private ActionForward _submit(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // String.valueOf turns a null button name into "null", so a null action matches no branch
        // and falls through to the redisplay.
        Object value = AsociacionArchivosControllerFactory.getAsociacionArchivosControllerInstance().submit(mapping, (AsociacionArchivosFormImpl) form, request, response);
        if (String.valueOf(value).equals("Asociar"))
        {
            // Asociar and Desasociar each end in recuperarDatos, so the edited selection is shown
            // at once.
            return _asociar(mapping, form, request, response);
        }
        if (String.valueOf(value).equals("Desasociar"))
        {
            return _desasociar(mapping, form, request, response);
        }
        if (String.valueOf(value).equals("Aceptar"))
        {
            // Aceptar continues to __hayPrincipal, which relies on aceptarFicheros having set
            // AsociarSession's file array first.
            return _aceptarFicheros(mapping, form, request, response);
        }
        if (String.valueOf(value).equals("Cancelar"))
        {
            // Cancelar skips crearRecurso and only clears AsociarSession and
            // AsociacionArchivosSession before leaving for gestor.basico.
            return _borrarSesion(mapping, form, request, response);
        }
        // Any other value (no button) shows the page again and changes nothing.
        return _recuperarDatos(mapping, form, request, response);
    }

    private ActionForward _asociar(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        AsociacionArchivosControllerFactory.getAsociacionArchivosControllerInstance().asociar(mapping, (AsociacionArchivosFormImpl) form, request, response);
        return _recuperarDatos(mapping, form, request, response);
    }

    private ActionForward _desasociar(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        AsociacionArchivosControllerFactory.getAsociacionArchivosControllerInstance().desasociar(mapping, (AsociacionArchivosFormImpl) form, request, response);
        return _recuperarDatos(mapping, form, request, response);
    }

    private ActionForward _aceptarFicheros(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        AsociacionArchivosControllerFactory.getAsociacionArchivosControllerInstance().aceptarFicheros(mapping, (AsociacionArchivosFormImpl) form, request, response);
        // Example: with a.html and b.css accepted, hayPrincipal stores nothing and returns "No".
        // With only a.html, it first records a.html as principal and returns "Si".
        return __hayPrincipal(mapping, form, request, response);
    }

    /**
     * "Si": a single file is the main file and the resource is created; "No": the user chooses the
     * main file; otherwise (no file chosen) the page is shown again with the error message.
     */
    private ActionForward __hayPrincipal(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        Object value = AsociacionArchivosControllerFactory.getAsociacionArchivosControllerInstance().hayPrincipal(mapping, (AsociacionArchivosFormImpl) form, request, response);
        if (String.valueOf(value).equals("Si"))
        {
            return _crearRecurso(mapping, form, request, response);
        }
        if (String.valueOf(value).equals("No"))
        {
            // The "No" branch forwards without clearing any session state, so the accepted files
            // remain in AsociarSession for the main-file page.
            return mapping.findForward("elegir.principal");
        }
        return _recuperarDatos(mapping, form, request, response);
    }

    private ActionForward _crearRecurso(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // The creation use case's controller receives this same form object, which is why
        // AsociacionArchivosFormImpl also implements CrearRecursoForm.
        CrearAsociacionControllerFactory.getCrearAsociacionControllerInstance().crearRecurso(mapping, (AsociacionArchivosFormImpl) form, request, response);
        // borrarSesion runs only after crearRecurso returns, so the association state is still
        // present while the resource is created. If crearRecurso throws, the state is kept.
        return _borrarSesion(mapping, form, request, response);
    }

    private ActionForward _borrarSesion(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        AsociacionArchivosControllerFactory.getAsociacionArchivosControllerInstance().borrarSesion(mapping, (AsociacionArchivosFormImpl) form, request, response);
        // Both the Cancelar path and the successful creation path end on this forward.
        return mapping.findForward("gestor.basico");
    }

    private ActionForward _recuperarDatos(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        AsociacionArchivosControllerFactory.getAsociacionArchivosControllerInstance().recuperarDatos(mapping, (AsociacionArchivosFormImpl) form, request, response);
        return mapping.findForward("asociacion.archivos");
    }
}
