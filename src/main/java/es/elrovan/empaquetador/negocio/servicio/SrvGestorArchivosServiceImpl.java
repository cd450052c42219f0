package es.elrovan.empaquetador.negocio.servicio;

/**
 * Implementacion del servicio sobre los ficheros y carpetas del paquete.
 */
public class SrvGestorArchivosServiceImpl implements SrvGestorArchivosService
{
    // --- file manager (issue 3) ---

    // --- basic packager (issue 4) ---

    // --- file association (issue 5) ---

    // --- organizations and sequencing (issue 6) ---

    // --- resources (issue 7) ---

    // --- preview and validation (issue 8) ---
}
