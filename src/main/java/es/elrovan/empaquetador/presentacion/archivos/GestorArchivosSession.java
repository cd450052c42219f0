/*
 * Keeps the file manager's per-session state: the current folder, relative to the package root,
 * and a clipboard of copied paths. getPortapapeles hands out the live list, so callers add and
 * remove entries on it directly; there is no setter to replace it.
 */
package es.elrovan.empaquetador.presentacion.archivos;

import java.io.Serializable;

/**
 * Estado del gestor de archivos, guardado en la sesion HTTP con la clave "gestorArchivosSession".
 */
public class GestorArchivosSession implements Serializable
{
    /**
     * Carpeta actual, como ruta desde la raiz del paquete ("" es la raiz).
     */
    private String carpetaActual = "";

    /**
     * Portapapeles: rutas (desde la raiz del paquete) de los ficheros y carpetas copiados.
     */
    private java.util.List<String> portapapeles = new java.util.ArrayList<String>();

    public String getCarpetaActual()
    {
        return this.carpetaActual;
    }

    public void setCarpetaActual(String carpetaActual)
    {
        this.carpetaActual = carpetaActual;
    }

    public java.util.List<String> getPortapapeles()
    {
        return this.portapapeles;
    }
}
