/*
 * Struts form bean shared by every step of the elements page. Struts fills action, href and
 * identificadores from the request, and each controller method reads it through the narrow form
 * interface it needs. Each list has an AsArray pair, which wraps an array with Arrays.asList or
 * copies the list out, and a reset method that sets it back to null.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.elementos;

import java.util.Arrays;
import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * Form bean de los botones de la pagina crear_recurso_avanzado_elementos: el boton pulsado
 * (action), los ficheros marcados (href) y los recursos marcados como dependencias.
 */
public class RecursoCrearFormImpl extends ActionForm implements SubmitForm, SelectActionCrearForm, CrearRecursoForm,
    TerminarSesionForm, SelectActionArchivosForm, SubmitArchivosForm, SelectActionDependenciasForm, SubmitArchivoPrincipalForm
{
    /**
     * Name of the pressed button; the dispatcher compares it with "Anadir", "Quitar", "Principal",
     * "Dependencias" and "Crear".
     */
    private String action;

    private List archivos;

    /**
     * Href values of the checked file rows, read by submitArchivos.
     */
    private List hrefRowSelection;

    /**
     * Identifiers of the resources checked as dependencies; null when none were sent.
     */
    private List identificadores;

    public void setAction(String action)
    {
        this.action = action;
    }

    public String getAction()
    {
        return this.action;
    }

    public void resetAction()
    {
        this.action = null;
    }

    public void setArchivos(List archivos)
    {
        this.archivos = archivos;
    }

    public List getArchivos()
    {
        return this.archivos;
    }

    public void setArchivosAsArray(Object[] archivos)
    {
        // Arrays.asList returns a fixed-size list backed by the array, so adding to or removing
        // from it throws, and changes to the array show through.
        this.archivos = (archivos == null) ? null : Arrays.asList(archivos);
    }

    public Object[] getArchivosAsArray()
    {
        return (this.archivos == null) ? null : this.archivos.toArray();
    }

    public void resetArchivos()
    {
        this.archivos = null;
    }

    public void setHrefRowSelection(List hrefRowSelection)
    {
        this.hrefRowSelection = hrefRowSelection;
    }

    public List getHrefRowSelection()
    {
        return this.hrefRowSelection;
    }

    public void setHrefRowSelectionAsArray(String[] hrefRowSelection)
    {
        this.hrefRowSelection = (hrefRowSelection == null) ? null : Arrays.asList(hrefRowSelection);
    }

    public String[] getHrefRowSelectionAsArray()
    {
        // Copies the list into a new String array; the form's list is not shared with the caller.
        return (this.hrefRowSelection == null) ? null : (String[]) this.hrefRowSelection.toArray(new String[this.hrefRowSelection.size()]);
    }

    public void resetHref()
    {
        this.hrefRowSelection = null;
    }

    public void setIdentificadores(List identificadores)
    {
        this.identificadores = identificadores;
    }

    public List getIdentificadores()
    {
        return this.identificadores;
    }

    public void setIdentificadoresAsArray(Object[] identificadores)
    {
        this.identificadores = (identificadores == null) ? null : Arrays.asList(identificadores);
    }

    public Object[] getIdentificadoresAsArray()
    {
        return (this.identificadores == null) ? null : this.identificadores.toArray();
    }

    public void resetIdentificadores()
    {
        this.identificadores = null;
    }
}
