package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.elementos;

/**
 * Interface TerminarSesionForm
 *
 * 
 */
public interface TerminarSesionForm {
}
