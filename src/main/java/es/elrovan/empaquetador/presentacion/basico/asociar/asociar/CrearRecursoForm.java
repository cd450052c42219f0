package es.elrovan.empaquetador.presentacion.basico.asociar.asociar;

/**
 * The UI form for all use case
 * parameters
 */
public interface CrearRecursoForm 
{
}
