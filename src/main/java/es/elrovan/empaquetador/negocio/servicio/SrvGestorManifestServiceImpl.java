package es.elrovan.empaquetador.negocio.servicio;

/**
 * Implementacion del servicio sobre el manifiesto del paquete (organizaciones, elementos, recursos, secuencia y metadatos).
 */
public class SrvGestorManifestServiceImpl implements SrvGestorManifestService
{
    // --- file manager (issue 3) ---

    // --- basic packager (issue 4) ---

    // --- file association (issue 5) ---

    // --- organizations and sequencing (issue 6) ---

    // --- resources (issue 7) ---

    // --- preview and validation (issue 8) ---
}
