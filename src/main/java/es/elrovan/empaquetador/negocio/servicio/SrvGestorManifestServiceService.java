/*
 * Gives access to a SrvGestorManifestService through one factory method that may throw.
 */
package es.elrovan.empaquetador.negocio.servicio;

/**
 * Punto de acceso al servicio SrvGestorManifestService.
 */
public interface SrvGestorManifestServiceService
{
    public SrvGestorManifestService getSrvGestorManifestService() throws Exception;
}
