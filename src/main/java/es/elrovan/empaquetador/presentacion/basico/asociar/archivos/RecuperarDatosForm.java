package es.elrovan.empaquetador.presentacion.basico.asociar.archivos;

import es.elrovan.empaquetador.negocio.servicio.ArchivoVO;

import java.util.List;

/**
 * Datos del formulario que rellena recuperarDatos: la carpeta actual, su contenido y los ficheros
 * elegidos.
 */
public interface RecuperarDatosForm
{
    /**
     * Establece la carpeta actual, como ruta desde la raiz del paquete ("" es la raiz).
     */
    public void setRuta(String ruta);

    /**
     * Establece las carpetas y ficheros de la carpeta actual.
     */
    public void setArchivos(ArchivoVO[] archivos);

    /**
     * Establece los ficheros elegidos hasta ahora.
     */
    public void setSeleccionados(List seleccionados);
}
