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

    /**
     * Devuelve las organizaciones del manifiesto, en orden, indicando cual es la de por defecto.
     */
    public OrganizacionVO[] obtenerOrganizaciones(String carpetaODE) throws Exception;

    /**
     * Devuelve la organizacion o el elemento (item) indicado con el arbol de sus elementos, o null
     * si no hay ninguno con ese identificador.
     */
    public ElementoVO obtenerElemento(String carpetaODE, String identificador) throws Exception;

    /**
     * Devuelve el identificador de la organizacion o el elemento que contiene al elemento
     * indicado, o null si es una organizacion.
     */
    public String obtenerIdentificadorPadre(String carpetaODE, String identificador) throws Exception;

    /**
     * Cambia el orden de una organizacion o un elemento con la o el anterior; el primero no se
     * mueve.
     */
    public void subirElemento(String carpetaODE, String identificador) throws Exception;

    /**
     * Cambia el titulo de una organizacion o un elemento.
     */
    public void modificarTitulo(String carpetaODE, String identificador, String titulo) throws Exception;

    /**
     * Hace de la organizacion indicada la organizacion por defecto del manifiesto.
     */
    public void fijarOrganizacionPorDefecto(String carpetaODE, String identificador) throws Exception;

    /**
     * Devuelve el modo de control (imsss:controlMode) del elemento; los atributos que no tiene
     * toman los valores por defecto de SCORM.
     */
    public ModoControlSecuenciaVO obtenerModoControl(String carpetaODE, String identificador) throws Exception;

    /**
     * Escribe el modo de control en el imsss:sequencing del elemento.
     */
    public void asociarSecuencia(String carpetaODE, String identificador, ModoControlSecuenciaVO modoControl) throws Exception;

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

    /**
     * Indica si la organizacion por defecto o alguno de sus elementos tiene secuencia IMSSS.
     */
    public boolean tieneSecuencia(String carpetaODE) throws Exception;

    /**
     * Indica si los metadatos LOM del manifiesto tienen titulo (general/title).
     */
    public boolean tieneTituloLOM(String carpetaODE) throws Exception;

    /**
     * Indica si los metadatos LOM del manifiesto indican los derechos (rights).
     */
    public boolean tieneDerechosLOM(String carpetaODE) throws Exception;
}
