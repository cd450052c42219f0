/*
 * Turns the help assistant on or off for the user and sends the browser back to the page it came
 * from. The state is stored in the packager session before the redirect is sent.
 */
package es.elrovan.empaquetador.presentacion.asistenteAyuda;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionMapping;

/**
 * @see es.elrovan.empaquetador.presentacion.asistenteAyuda.asistenteAyudaController
 */
public class asistenteAyudaControllerImpl extends asistenteAyudaController
{
    /**
     * Guarda el estado del asistente en la sesion del empaquetador y vuelve a la pagina de la que
     * llego el usuario (la de inicio si no se conoce).
     */
    public final void activarDesactivar(ActionMapping mapping, es.elrovan.empaquetador.presentacion.asistenteAyuda.ActivarDesactivarForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        this.getEmpaquetadorSession(request).setEstadoAsistente(form.isEstadoAsistente());
        // The browser may omit the Referer header.
        String paginaOrigen = request.getHeader("Referer");
        if (paginaOrigen == null || paginaOrigen.length() == 0)
        {
            // Falls back to the application root, for example "/app/" when the context path is
            // "/app".
            paginaOrigen = request.getContextPath() + "/";
        }
        // The response is committed here, after the new state is stored in the session.
        response.sendRedirect(paginaOrigen);
    }
}
