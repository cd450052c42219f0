/*
 * Serializable holder for the list of chosen files.
 */
package es.elrovan.empaquetador.presentacion.basico.asociar.archivos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Estado de la eleccion de ficheros, guardado en la sesion HTTP con la clave
 * "asociacionArchivosSession".
 */
public class AsociacionArchivosSession implements Serializable
{
    /**
     * Ficheros elegidos hasta ahora, como rutas desde la raiz del paquete, sin repetidos.
     */
    private List<String> seleccionados = new ArrayList<String>();

    public List<String> getSeleccionados()
    {
        // Returns the live list, not a copy, so callers that add or remove entries change the
        // stored state directly.
        return this.seleccionados;
    }

    public void setSeleccionados(List<String> seleccionados)
    {
        // The list starts empty, so getSeleccionados returns null only after a null has been
        // passed here.
        this.seleccionados = seleccionados;
    }
}
