package es.elrovan.empaquetador.negocio.servicio;

/**
 * Servicio de negocio sobre el manifiesto del paquete (organizaciones, elementos, recursos, secuencia y metadatos).
 */
public interface SrvGestorManifestService
{
    /**
     * Devuelve la organizacion por defecto con el arbol de sus elementos, o null si no hay
     * ninguna.
     */
    public ElementoVO obtenerOrganizacionPorDefecto(String carpetaODE) throws Exception;

    /**
     * Devuelve los recursos del manifiesto, en orden.
     */
    public RecursoVO[] obtenerRecursos(String carpetaODE) throws Exception;

    // --- file manager (issue 3) ---

    // --- basic packager (issue 4) ---

    // --- file association (issue 5) ---

    // --- organizations and sequencing (issue 6) ---

    // --- resources (issue 7) ---

    // --- preview and validation (issue 8) ---
}
