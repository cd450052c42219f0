/*
 * Base controller for choosing the resource type, the first step of the resource-creation wizard.
 * Its three protected helpers own the wizard state, a CrearRecursoAvanzadoSession kept in the HTTP
 * session under "crearRecursoAvanzadoSession". The getter creates that state on first use, the
 * setter replaces it, and the remover drops it. The abstract steps are implemented by
 * CrearRecursoAvanzadoTipoControllerImpl.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.tipo;

import es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.CrearRecursoAvanzadoSession;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionMapping;

/**
 * Controlador de la eleccion del tipo de recurso del asistente de creacion de recursos.
 */
public abstract class CrearRecursoAvanzadoTipoController implements Serializable
{
    /**
     * Empieza el estado del asistente de creacion de un recurso.
     */
    public abstract void crearSesion(ActionMapping mapping, CrearSesionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Guarda el tipo de recurso elegido.
     */
    public abstract void submit(ActionMapping mapping, SubmitForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Devuelve el boton pulsado: "Continuar" o "Cancelar".
     */
    public abstract String selectAction(ActionMapping mapping, SelectActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Descarta el estado del asistente de creacion de un recurso.
     */
    public abstract void destruirSesion(ActionMapping mapping, DestruirSesionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception;

    /**
     * Obtiene el estado del asistente de creacion de un recurso, creandolo si no existe.
     */
    protected final CrearRecursoAvanzadoSession getCrearRecursoAvanzadoSession(HttpServletRequest request)
    {
        // getSession(true) creates an HTTP session when there is none, so the lookup always has a
        // session to read.
        Object o = request.getSession(true).getAttribute("crearRecursoAvanzadoSession");
        if (o == null)
        {
            // A missing attribute is replaced by a new, empty state, stored before returning, so
            // later calls in the same session share that object.
            o = new CrearRecursoAvanzadoSession();
            this.setCrearRecursoAvanzadoSession(request, (CrearRecursoAvanzadoSession) o);
        }
        // If the attribute holds some other type, null is returned and the stored value is left in
        // place.
        return o instanceof CrearRecursoAvanzadoSession ? (CrearRecursoAvanzadoSession) o : null;
    }

    /**
     * Guarda el estado del asistente de creacion de un recurso.
     */
    protected final void setCrearRecursoAvanzadoSession(HttpServletRequest request, CrearRecursoAvanzadoSession crearRecursoAvanzadoSession)
    {
        request.getSession(true).setAttribute("crearRecursoAvanzadoSession", crearRecursoAvanzadoSession);
    }

    /**
     * Elimina el estado del asistente de creacion de un recurso.
     */
    protected final void removeCrearRecursoAvanzadoSession(HttpServletRequest request)
    {
        // getSession(false) avoids creating an HTTP session just to remove an attribute; without a
        // session there is nothing to remove.
        if (request.getSession(false) != null)
        {
            request.getSession(false).removeAttribute("crearRecursoAvanzadoSession");
        }
    }
}
