package es.elrovan.empaquetador.negocio.servicio;

/**
 * Servicio de negocio sobre los ficheros y carpetas del paquete.
 */
public interface SrvGestorArchivosService
{
    /**
     * Lista el contenido de la carpeta ruta del paquete ("" es la raiz): primero las carpetas y
     * despues los ficheros, cada grupo por nombre. Una ruta que no es una carpeta del paquete da
     * una excepcion.
     */
    public ArchivoVO[] listarCarpeta(String carpetaODE, String ruta) throws Exception;

    // --- file manager (issue 3) ---

    // --- basic packager (issue 4) ---

    // --- file association (issue 5) ---

    // --- organizations and sequencing (issue 6) ---

    // --- resources (issue 7) ---
    /**
     * Descomprime un paquete de contenidos ZIP (con imsmanifest.xml en su raiz) en una carpeta
     * nueva del paquete con el nombre del fichero y devuelve su ruta; si contenido no es un
     * paquete de contenidos ZIP no escribe nada y devuelve null.
     */
    public String descomprimirZIP(String carpetaODE, String nombre, byte[] contenido) throws Exception;

    // --- preview and validation (issue 8) ---
}
