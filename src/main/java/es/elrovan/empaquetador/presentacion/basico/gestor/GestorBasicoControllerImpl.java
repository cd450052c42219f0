/*
 * Struts controller for the basic packager. recuperarDatos tags the session as using the "basico"
 * packager and loads the default organization of the session's ODE folder into the form. bajar
 * hands the move-down to the basic packager service. Both always act on the folder held in the
 * EmpaquetadorSession.
 */
package es.elrovan.empaquetador.presentacion.basico.gestor;

import es.elrovan.empaquetador.presentacion.EmpaquetadorSession;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionMapping;

/**
 * @see es.elrovan.empaquetador.presentacion.basico.gestor.GestorBasicoController
 */
public class GestorBasicoControllerImpl extends GestorBasicoController
{
    /**
     * Deja el árbol de la organización por defecto en el formulario y anota en la sesión que se
     * usa el empaquetador básico.
     */
    public final void recuperarDatos(ActionMapping mapping, RecuperarDatosForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        EmpaquetadorSession empaquetadorSession = this.getEmpaquetadorSession(request);
        // The sequence editor reads this value back later and then returns to "gestor.basico".
        empaquetadorSession.setTipoEmpaquetador("basico");
        form.setArbol(this.getSrvGestorManifestService().obtenerOrganizacionPorDefecto(empaquetadorSession.getCarpetaODE()));
    }

    /**
     * Intercambia el elemento indicado con el siguiente de sus hermanos.
     */
    public final void bajar(ActionMapping mapping, BajarForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        this.getSrvEmpaquetadorBasicoService().bajarElemento(this.getEmpaquetadorSession(request).getCarpetaODE(), form.getIdentifier());
    }
}
