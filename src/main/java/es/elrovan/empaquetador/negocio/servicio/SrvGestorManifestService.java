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
    /**
     * Anade al manifiesto un recurso con el tipo, tipo SCORM, fichero principal, ficheros y
     * dependencias dados y devuelve su identificador nuevo.
     */
    public String crearRecurso(String carpetaODE, RecursoVO recurso) throws Exception;

    /**
     * Anade al manifiesto los recursos del imsmanifest.xml de la carpeta ruta del paquete (un ZIP
     * importado), con sus href relativos a la raiz del paquete.
     */
    public void importarRecursos(String carpetaODE, String ruta) throws Exception;

    // --- preview and validation (issue 8) ---
}
