/*
 * Receives each of the two metadata checks as a flag plus its messages, and a combined flag set
 * when either check failed.
 */
package es.elrovan.empaquetador.presentacion.validar;

/**
 * Form view used by the validar action: the results of checking the package's metadata.
 */
public interface ValidarForm {

    public void setHayErrorCatalogacion(Boolean hayErrorCatalogacion);

    public void setMensajesErrorCatalogacion(String[] mensajesErrorCatalogacion);

    public void setHayErrorLicencias(Boolean hayErrorLicencias);

    /**
     * ValidarControllerImpl passes null here when the rights are present, rather than an empty
     * value.
     */
    public void setMensajesErrorLicencias(String mensajesErrorLicencias);

    public void setHayAlgunError(Boolean hayAlgunError);
}
