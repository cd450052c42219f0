package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.archivos;

/**
 * Formulario de CrearRecursoAvanzadoArchivosController.cancelar; no lleva datos.
 */
public interface CancelarForm
{
}
