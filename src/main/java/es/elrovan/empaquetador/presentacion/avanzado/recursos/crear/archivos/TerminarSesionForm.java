package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.archivos;

/**
 * Formulario de CrearRecursoAvanzadoArchivosController.terminarSesion; no lleva datos.
 */
public interface TerminarSesionForm
{
}
