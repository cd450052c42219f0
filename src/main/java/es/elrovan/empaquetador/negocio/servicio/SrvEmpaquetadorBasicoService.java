package es.elrovan.empaquetador.negocio.servicio;

/**
 * Servicio de negocio sobre las operaciones del empaquetador basico sobre los elementos de la organizacion por defecto.
 */
public interface SrvEmpaquetadorBasicoService
{
    // --- file manager (issue 3) ---

    // --- basic packager (issue 4) ---

    // --- file association (issue 5) ---
    /**
     * Anade al manifiesto un recurso cuyo href es el fichero principal, con una entrada file por
     * cada fichero, y hace que el elemento (item) indicado apunte a el con identifierref.
     */
    public void asociarFicheros(String carpetaODE, String identificador, String principal, String[] ficheros) throws Exception;

    // --- organizations and sequencing (issue 6) ---

    // --- resources (issue 7) ---

    // --- preview and validation (issue 8) ---
}
