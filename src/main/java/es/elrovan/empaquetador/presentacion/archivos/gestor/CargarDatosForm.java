package es.elrovan.empaquetador.presentacion.archivos.gestor;

import es.elrovan.empaquetador.negocio.servicio.ArchivoVO;

import java.util.List;

/**
 * Form view filled by the cargarDatos action for the page "gestor.archivos".
 */
public interface CargarDatosForm
{

    /**
     * Nombres de las carpetas desde la raiz del paquete hasta la actual.
     */
    public void setPath(List path);

    /**
     * Contenido de la carpeta actual, como ArchivoVO.
     */
    public void setListado(List listado);

    /**
     * Arbol de carpetas del paquete.
     */
    public void setArbol(ArchivoVO arbol);

    /**
     * Rutas del portapapeles.
     */
    public void setPortapapeles(List portapapeles);

    /**
     * Direccion bajo la que se sirven los ficheros del paquete: la de un fichero es href + ruta.
     */
    public void setHref(String href);
}
