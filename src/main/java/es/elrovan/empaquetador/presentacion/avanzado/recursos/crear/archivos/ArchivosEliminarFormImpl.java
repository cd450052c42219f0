/*
 * Struts form of the file page. recuperarDatos fills archivos with the current proposal, and
 * eliminar reads the files marked in seleccion.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.archivos;

import org.apache.struts.action.ActionForm;

/**
 * Form bean de la pagina de archivos del asistente de creacion de recursos: los ficheros del
 * paquete propuestos y los marcados para quitarlos de la propuesta.
 */
public class ArchivosEliminarFormImpl extends ActionForm implements RecuperarDatosForm, EliminarForm
{
    private String[] archivos;

    private String[] seleccion;

    public void setArchivos(String[] archivos)
    {
        this.archivos = archivos;
    }

    public String[] getArchivos()
    {
        return this.archivos;
    }

    public void setSeleccion(String[] seleccion)
    {
        this.seleccion = seleccion;
    }

    public String[] getSeleccion()
    {
        // Null when nothing was marked; eliminar then leaves the proposal unchanged.
        return this.seleccion;
    }
}
