/*
 * Handles an expired session by discarding whatever is left of it and sending the browser to the
 * application root.
 */
package es.elrovan.empaquetador.presentacion.session;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionMapping;

/**
 * @see es.elrovan.empaquetador.presentacion.session.SesionCaducadaController
 */
public class SesionCaducadaControllerImpl extends SesionCaducadaController {

    /**
     * Descarta el estado del empaquetador guardado en la sesion y redirige a la pagina de inicio.
     */
    public final void redirect( ActionMapping mapping,
            RedirectForm form,
            HttpServletRequest request,
            HttpServletResponse response )
            throws Exception {
        // Passing false avoids creating a new session just to invalidate it.
        HttpSession session = request.getSession( false );
        if ( session != null ) {
            session.invalidate();
        }
        // The context path keeps the redirect inside this web application, wherever it is mounted.
        response.sendRedirect( request.getContextPath() + "/" );
    }
}
