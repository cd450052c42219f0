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

    // --- file manager (issue 3) ---

    // --- file association (issue 5) ---

    public String getCarpetaActual()
    {
        return this.carpetaActual;
    }

    public void setCarpetaActual(String carpetaActual)
    {
        this.carpetaActual = carpetaActual;
    }

    // --- accessors: file manager (issue 3) ---

    // --- accessors: file association (issue 5) ---
}
