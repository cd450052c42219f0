/*
 * Accessor pair for the identifier of the element to move down.
 */
package es.elrovan.empaquetador.presentacion.basico.gestor;

/**
 * Elemento que se baja una posición en el gestor básico.
 */
public interface BajarForm {

    public void setIdentifier(String identifier);

    public String getIdentifier();
}
