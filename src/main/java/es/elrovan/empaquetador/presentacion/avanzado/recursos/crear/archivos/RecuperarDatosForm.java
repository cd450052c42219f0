/*
 * Lets recuperarDatos hand the current proposal, as an array of paths, to the file page.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.archivos;

/**
 * Formulario de CrearRecursoAvanzadoArchivosController.recuperarDatos: los ficheros propuestos.
 */
public interface RecuperarDatosForm
{
    public void setArchivos(String[] archivos);
}
