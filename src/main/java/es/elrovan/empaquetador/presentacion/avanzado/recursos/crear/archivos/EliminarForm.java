/*
 * Read by eliminar to get the file paths marked on the file page.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.archivos;

/**
 * Formulario de CrearRecursoAvanzadoArchivosController.eliminar: los ficheros marcados.
 */
public interface EliminarForm
{
    public String[] getSeleccion();
}
