/*
 * Holds one entry of the package folder as the file service returns it. listarCarpeta fills the
 * name, the root-relative path and the folder flag. obtenerArbolCarpetas also nests subfolders
 * through contenidos, so a whole folder tree travels as one serializable object.
 */
package es.elrovan.empaquetador.negocio.servicio;

import java.io.Serializable;

/**
 * Fichero o carpeta del paquete.
 */
public class ArchivoVO implements Serializable
{
    /** Nombre del fichero o carpeta. */
    private String nombre;

    /** Ruta desde la raiz del paquete, con '/' como separador ("" es la raiz). */
    private String ruta;

    /** Indica si es una carpeta. */
    private boolean carpeta;

    /** Carpetas o ficheros que contiene, cuando se devuelve como arbol. */
    private ArchivoVO[] contenidos;

    public String getNombre()
    {
        return this.nombre;
    }

    public void setNombre(String nombre)
    {
        this.nombre = nombre;
    }

    public String getRuta()
    {
        return this.ruta;
    }

    public void setRuta(String ruta)
    {
        this.ruta = ruta;
    }

    public boolean isCarpeta()
    {
        return this.carpeta;
    }

    public void setCarpeta(boolean carpeta)
    {
        this.carpeta = carpeta;
    }

    /**
     * Null on entries from a plain listing. In a tree, every folder gets an array, which is empty
     * when the folder has no subfolders, and files never appear here.
     */
    public ArchivoVO[] getContenidos()
    {
        return this.contenidos;
    }

    public void setContenidos(ArchivoVO[] contenidos)
    {
        this.contenidos = contenidos;
    }
}
