package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.tipo;

/**
 * Interface DestruirSesionForm
 * 
 */
public interface DestruirSesionForm {
}
