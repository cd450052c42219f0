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
    /**
     * Indica si la organizacion por defecto o alguno de sus elementos tiene secuencia IMSSS.
     */
    public boolean tieneSecuencia(String carpetaODE) throws Exception;

    /**
     * Indica si el modo de control (imsss:controlMode) de la organizacion o elemento dado permite
     * elegir sus hijos (choice, cierto si no se indica).
     */
    public boolean permiteEleccion(String carpetaODE, String identificador) throws Exception;

    /**
     * Indica si el modo de control de la organizacion o elemento dado permite recorrer sus hijos
     * con anterior y siguiente (flow, falso si no se indica).
     */
    public boolean permiteFlujo(String carpetaODE, String identificador) throws Exception;

    /**
     * Indica si los metadatos LOM del manifiesto tienen titulo (general/title).
     */
    public boolean tieneTituloLOM(String carpetaODE) throws Exception;

    /**
     * Indica si los metadatos LOM del manifiesto indican los derechos (rights).
     */
    public boolean tieneDerechosLOM(String carpetaODE) throws Exception;
}
