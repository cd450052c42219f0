/*
 * Creates the associated resource from session state. The identifier, main file and file list come
 * from AsociarSession, the package folder comes from EmpaquetadorSession, and all four go to the
 * basic packager service's asociarFicheros.
 */
package es.elrovan.empaquetador.presentacion.basico.asociar.asociar;

import es.elrovan.empaquetador.presentacion.basico.asociar.AsociarSession;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionMapping;

/**
 * @see es.elrovan.empaquetador.presentacion.basico.asociar.asociar.CrearAsociacionController
 */
public class CrearAsociacionControllerImpl extends CrearAsociacionController
{
    /**
     * Crea en el manifiesto el recurso con los ficheros aceptados y su fichero principal, y hace
     * que el elemento elegido apunte a el.
     */
    public final void crearRecurso(ActionMapping mapping, CrearRecursoForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        // Any exception from the session lookup or the service call propagates to the calling
        // action.
        AsociarSession asociarSession = this.getAsociarSession(request);
        this.getSrvEmpaquetadorBasicoService().asociarFicheros(this.getEmpaquetadorSession(request).getCarpetaODE(),
            asociarSession.getIdentificador(), asociarSession.getPrincipal(), asociarSession.getFicheros());
    }
}
