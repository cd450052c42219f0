/*
 * Holds the data of the page after a paste. Pasting reads nothing from this form. cargarDatos
 * fills the properties below, and the page reads them as bean properties. The setters keep the
 * references given.
 */
package es.elrovan.empaquetador.presentacion.archivos.gestor;

import es.elrovan.empaquetador.negocio.servicio.ArchivoVO;

import java.io.Serializable;
import java.util.List;

import org.apache.struts.validator.ValidatorForm;

/**
 * Struts form of GestorArchivosPegar: the data of the page "gestor.archivos" that cargarDatos
 * fills.
 */
public class GestorArchivosPegarFormImpl extends ValidatorForm implements Serializable, PegarForm, CargarDatosForm {


    /**
     * Segments of the current folder, empty at the root.
     */
    private List path;
    /**
     * Entries of the current folder, including the ones just pasted.
     */
    private List listado;
    /**
     * Root of the folder tree.
     */
    private ArchivoVO arbol;
    /**
     * A copy of the clipboard, which pasting leaves unchanged.
     */
    private List portapapeles;
    /**
     * Base address for links to files.
     */
    private String href;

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
