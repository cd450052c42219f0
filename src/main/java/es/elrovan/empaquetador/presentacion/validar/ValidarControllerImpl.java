/*
 * Runs the validation step for the package folder recorded in the user's EmpaquetadorSession. It
 * asks the manifest service whether the LOM metadata has a title and rights, and turns each
 * missing item into a localized message on the ValidarForm. The messages come from the Struts
 * MessageResources on the request, in the request's locale. The form also gets a combined flag
 * telling whether either check failed.
 */
package es.elrovan.empaquetador.presentacion.validar;

import es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.MessageResources;

/**
 * @see es.elrovan.empaquetador.presentacion.validar.ValidarController
 */
public class ValidarControllerImpl extends ValidarController {

    /**
     * Comprueba los metadatos LOM del paquete: sin titulo hay error de catalogacion, sin derechos
     * hay error de licencias. Deja en el formulario los mensajes de cada uno y si hay alguno.
     */
    public final void validar(ActionMapping mapping, ValidarForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        String carpetaODE = this.getEmpaquetadorSession(request).getCarpetaODE();
        SrvGestorManifestService servicio = this.getSrvGestorManifestService();
        // Struts keeps the module's MessageResources on the request under Globals.MESSAGES_KEY,
        // and both message lookups below read from it.
        MessageResources mensajes = (MessageResources) request.getAttribute(Globals.MESSAGES_KEY);

        boolean errorCatalogacion = !servicio.tieneTituloLOM(carpetaODE);
        boolean errorLicencias = !servicio.tieneDerechosLOM(carpetaODE);
        form.setHayErrorCatalogacion(Boolean.valueOf(errorCatalogacion));
        // Catalogacion errors go out as an array, empty when there is none, while licence errors
        // go out as a single string that is null when there is none. For example, a package with a
        // title but no rights gets an empty array, hayErrorLicencias true, the
        // validar.error.derechos text and hayAlgunError true.
        form.setMensajesErrorCatalogacion(errorCatalogacion
            ? new String[] {mensajes.getMessage(request.getLocale(), "validar.error.titulo")}
            : new String[0]);
        form.setHayErrorLicencias(Boolean.valueOf(errorLicencias));
        form.setMensajesErrorLicencias(errorLicencias ? mensajes.getMessage(request.getLocale(), "validar.error.derechos") : null);
        form.setHayAlgunError(Boolean.valueOf(errorCatalogacion || errorLicencias));
    }
}
