package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.archivos;

/**
 * Formulario de CrearRecursoAvanzadoArchivosController.terminarSeleccionArchivos; no lleva datos.
 */
public interface TerminarSeleccionArchivosForm
{
}
