/*
 * An empty interface: implementing it adds no methods to a type.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.elementos;

public interface CrearRecursoForm {

}
