/*
 * Holds one copy request's input and, after the controller runs, the data of the page. The fields
 * are plain bean properties, so Struts can fill nombre from the request and the page can read the
 * rest. The setters store the references they are given as they are.
 */
package es.elrovan.empaquetador.presentacion.archivos.gestor;

import es.elrovan.empaquetador.negocio.servicio.ArchivoVO;

import java.io.Serializable;
import java.util.List;

import org.apache.struts.validator.ValidatorForm;

/**
 * Struts form of GestorArchivosCopiar: the entry of the current folder to copy (nombre) and the
 * data of the page "gestor.archivos" that cargarDatos fills.
 */
public class GestorArchivosCopiarFormImpl extends ValidatorForm implements Serializable, CopiarForm, CargarDatosForm {

    /**
     * Matched exactly against the names in the current folder. A null or unknown name gives an
     * error message.
     */
    private String nombre;

    /**
     * Segments of the current folder, empty at the root.
     */
    private List path;
    /**
     * Entries of the current folder as the service lists them.
     */
    private List listado;
    /**
     * Root of the folder tree from obtenerArbolCarpetas.
     */
    private ArchivoVO arbol;
    /**
     * A copy of the session clipboard's paths.
     */
    private List portapapeles;
    /**
     * Base address for file links, ending in "/contenido/".
     */
    private String href;

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getNombre() {
        return this.nombre;
    }

    public void setPath(List path) {
        this.path = path;
    }

    public List getPath() {
        return this.path;
    }

    public void setListado(List listado) {
        this.listado = listado;
    }

    public List getListado() {
        return this.listado;
    }

    public void setArbol(ArchivoVO arbol) {
        this.arbol = arbol;
    }

    public ArchivoVO getArbol() {
        return this.arbol;
    }

    public void setPortapapeles(List portapapeles) {
        this.portapapeles = portapapeles;
    }

    public List getPortapapeles() {
        return this.portapapeles;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getHref() {
        return this.href;
    }
}
