/*
 * Implements the type step of the wizard. crearSesion starts a new state and shows its initial
 * type, and submit copies the chosen type into the state. selectAction hands back the pressed
 * button, and destruirSesion drops the state.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.tipo;

import es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.CrearRecursoAvanzadoSession;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionMapping;

/**
 * @see es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.tipo.CrearRecursoAvanzadoTipoController
 */
public class CrearRecursoAvanzadoTipoControllerImpl extends CrearRecursoAvanzadoTipoController
{
    /**
     * Guarda un estado nuevo del asistente (sin ficheros ni dependencias) y propone su tipo.
     */
    public final void crearSesion(ActionMapping mapping, CrearSesionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        CrearRecursoAvanzadoSession sesion = new CrearRecursoAvanzadoSession();
        // Replaces any earlier wizard state, so files and dependencies left by an unfinished
        // creation are discarded.
        this.setCrearRecursoAvanzadoSession(request, sesion);
        // The form shows whatever type a new state starts with.
        form.setTipo(sesion.getTipo());
    }

    /**
     * Guarda en el estado del asistente el tipo elegido ("asset" o "sco").
     */
    public final void submit(ActionMapping mapping, SubmitForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // A request without a type keeps the type already stored.
        if (form.getTipo() != null)
        {
            this.getCrearRecursoAvanzadoSession(request).setTipo(form.getTipo());
        }
    }

    /**
     * Devuelve el boton pulsado en la pagina del tipo de recurso.
     */
    public final String selectAction(ActionMapping mapping, SelectActionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // Returned unchanged, so null or an unknown button name reaches the caller as it is.
        return form.getAction();
    }

    /**
     * Descarta el estado del asistente.
     */
    public final void destruirSesion(ActionMapping mapping, DestruirSesionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        this.removeCrearRecursoAvanzadoSession(request);
    }
}
