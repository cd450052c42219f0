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

    /**
     * Arbol de carpetas del paquete: la raiz (nombre y ruta "") con sus subcarpetas en
     * contenidos, cada una con las suyas (vacio si no tiene). Los ficheros no aparecen.
     */
    public ArchivoVO obtenerArbolCarpetas(String carpetaODE) throws Exception;

    /**
     * Copia en la carpeta destino del paquete los ficheros y carpetas (con todo su contenido) de
     * las rutas dadas, con el mismo nombre. Si alguno ya existe en destino da una excepcion.
     */
    public void copiarArchivos(String carpetaODE, String[] rutas, String destino) throws Exception;

    /**
     * Descomprime un paquete de contenidos ZIP (con imsmanifest.xml en su raiz) en una carpeta
     * nueva del paquete con el nombre del fichero y devuelve su ruta; si contenido no es un
     * paquete de contenidos ZIP no escribe nada y devuelve null.
     */
    public String descomprimirZIP(String carpetaODE, String nombre, byte[] contenido) throws Exception;
}
