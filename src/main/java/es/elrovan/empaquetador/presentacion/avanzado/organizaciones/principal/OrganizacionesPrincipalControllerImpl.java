/*
 * Implements the default-organization controller by calling the manifest service for the package
 * folder kept in the user's EmpaquetadorSession.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.principal;

import es.elrovan.empaquetador.negocio.servicio.OrganizacionVO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionMapping;

/**
 * @see es.elrovan.empaquetador.presentacion.avanzado.organizaciones.principal.OrganizacionesPrincipalController
 */
public class OrganizacionesPrincipalControllerImpl extends OrganizacionesPrincipalController {

    /**
     * Carga las organizaciones y deja elegida la organizacion por defecto.
     */
    public final void recuperarDatos(ActionMapping mapping, RecuperarDatosForm form,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The returned array must not be null: it is stored first and then its length is read.
        OrganizacionVO[] organizaciones = this.getSrvGestorManifestService().obtenerOrganizaciones(
                this.getEmpaquetadorSession(request).getCarpetaODE());
        form.setOrganizacionesAsArray(organizaciones);
        // Each default entry overwrites the identifier, so with several the last one wins. With
        // none, the form keeps whatever identifier it already held.
        for (int i = 0; i < organizaciones.length; i++) {
            if (organizaciones[i].isPorDefecto()) {
                form.setIdentifier(organizaciones[i].getIdentificador());
            }
        }
    }

    /**
     * Fija la organizacion elegida como organizacion por defecto del manifiesto.
     */
    public final void fijarOrganizacionPrincipal(ActionMapping mapping, FijarOrganizacionPrincipalForm form,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The identifier is passed to the service exactly as it came in the submitted form,
        // together with the session's folder.
        this.getSrvGestorManifestService().fijarOrganizacionPorDefecto(
                this.getEmpaquetadorSession(request).getCarpetaODE(), form.getIdentifier());
    }
}
