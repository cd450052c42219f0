package es.elrovan.empaquetador.negocio.servicio;

/**
 * Implementacion del servicio sobre las operaciones del empaquetador basico sobre los elementos de la organizacion por defecto.
 */
public class SrvEmpaquetadorBasicoServiceImpl implements SrvEmpaquetadorBasicoService
{
    // --- file manager (issue 3) ---

    // --- basic packager (issue 4) ---

    // --- file association (issue 5) ---

    // --- organizations and sequencing (issue 6) ---

    // --- resources (issue 7) ---

    // --- preview and validation (issue 8) ---
}
