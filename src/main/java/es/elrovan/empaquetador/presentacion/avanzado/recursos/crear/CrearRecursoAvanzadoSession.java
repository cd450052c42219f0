/*
 * Serializable holder, one per HTTP session, for the resource-creation wizard: type, files, main
 * file, dependencies and the pending file proposal. The file and dependency lists are never
 * replaced, only changed in place through their getters. seleccion stays null until the file page
 * builds a proposal, and goes back to null when that proposal is cancelled.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Estado del asistente de creacion de un recurso, guardado en la sesion HTTP con la clave
 * "crearRecursoAvanzadoSession" desde que se elige el tipo hasta que se crea o se cancela.
 */
public class CrearRecursoAvanzadoSession implements Serializable
{
    /**
     * Tipo SCORM del recurso: "asset" o "sco".
     */
    private String tipo = "asset";

    /**
     * Ficheros del recurso, como rutas desde la raiz del paquete.
     */
    private List<String> archivos = new ArrayList<String>();

    /**
     * Fichero principal (href) del recurso, uno de sus ficheros.
     */
    private String principal;

    /**
     * Identificadores de los recursos de los que depende.
     */
    private List<String> dependencias = new ArrayList<String>();

    /**
     * Ficheros del paquete que la pagina de archivos propone anadir; null fuera de esa pagina.
     */
    private List<String> seleccion;

    public String getTipo()
    {
        return this.tipo;
    }

    public void setTipo(String tipo)
    {
        this.tipo = tipo;
    }

    public List<String> getArchivos()
    {
        // Live list: the file controller appends to it directly.
        return this.archivos;
    }

    public String getPrincipal()
    {
        return this.principal;
    }

    public void setPrincipal(String principal)
    {
        this.principal = principal;
    }

    public List<String> getDependencias()
    {
        return this.dependencias;
    }

    public List<String> getSeleccion()
    {
        // Also live: the file controller removes marked entries from it in place.
        return this.seleccion;
    }

    public void setSeleccion(List<String> seleccion)
    {
        this.seleccion = seleccion;
    }
}
