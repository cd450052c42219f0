package es.elrovan.empaquetador.negocio.servicio;

/**
 * Servicio de negocio sobre las operaciones del empaquetador basico sobre los elementos de la organizacion por defecto.
 */
public interface SrvEmpaquetadorBasicoService
{
    // --- file manager (issue 3) ---

    // --- basic packager (issue 4) ---

    // --- file association (issue 5) ---

    // --- organizations and sequencing (issue 6) ---

    // --- resources (issue 7) ---

    // --- preview and validation (issue 8) ---
}
