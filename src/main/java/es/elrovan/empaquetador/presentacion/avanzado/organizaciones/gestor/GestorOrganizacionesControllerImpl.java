/*
 * Each use case reads the package folder from the EmpaquetadorSession via getCarpetaODE and passes
 * it, with the form's data, to a newly obtained SrvGestorManifestService. Only modificar checks
 * its input; cargarDatos and subir pass their values straight through.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.gestor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionMapping;

/**
 * @see es.elrovan.empaquetador.presentacion.avanzado.organizaciones.gestor.GestorOrganizacionesController
 */
public class GestorOrganizacionesControllerImpl extends GestorOrganizacionesController
{
    /**
     * Lista las organizaciones del manifiesto (titulo, identificador y cual es la de por defecto).
     */
    public final void cargarDatos(ActionMapping mapping, CargarDatosForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        // The service result is stored in the form as returned. If the service throws, the setter
        // is never called and the form keeps its previous array.
        form.setOrganizacionesAsArray(this.getSrvGestorManifestService().obtenerOrganizaciones(
            this.getEmpaquetadorSession(request).getCarpetaODE()));
    }

    /**
     * Sube la organizacion elegida un puesto.
     */
    public final void subir(ActionMapping mapping, SubirForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        this.getSrvGestorManifestService().subirElemento(this.getEmpaquetadorSession(request).getCarpetaODE(), form.getIdentifier());
    }

    /**
     * Guarda el titulo de la organizacion; un titulo vacio da un mensaje de error.
     */
    public final String modificar(ActionMapping mapping, GestorOrganizacionesModificarFormImpl form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        // A title of only spaces, such as "   ", trims to length 0 and is rejected like null,
        // without calling the service.
        if (form.getTitle() == null || form.getTitle().trim().length() == 0)
        {
            this.saveErrorMessage(request, "error.organizaciones.titulo.vacio");
            return "Error";
        }
        // The trimmed title is saved, so " Intro " is stored as "Intro".
        this.getSrvGestorManifestService().modificarTitulo(this.getEmpaquetadorSession(request).getCarpetaODE(), form.getIdentifier(), form.getTitle().trim());
        return "Aceptar";
    }
}
