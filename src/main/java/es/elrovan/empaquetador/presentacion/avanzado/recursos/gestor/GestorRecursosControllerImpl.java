/*
 * Fills the manager page with the manifest resources of the package folder held in the packager
 * session, passing the service's array straight to the form.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.gestor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionMapping;

/**
 * @see es.elrovan.empaquetador.presentacion.avanzado.recursos.gestor.GestorRecursosController
 */
public class GestorRecursosControllerImpl extends GestorRecursosController
{
    /**
     * Lista los recursos del manifiesto (RecursoVO: identificador, tipo, tipo SCORM, href,
     * ficheros y dependencias).
     */
    public final void cargarDatos(ActionMapping mapping, CargarDatosForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // setListadoAsArray wraps the array, so the form's list is fixed-size and backed by the
        // service result.
        form.setListadoAsArray(this.getSrvGestorManifestService().obtenerRecursos(this.getEmpaquetadorSession(request).getCarpetaODE()));
    }
}
