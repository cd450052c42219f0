/*
 * Contract through which the basic manager controller hands the default organization tree to
 * whichever form implements it.
 */
package es.elrovan.empaquetador.presentacion.basico.gestor;

import es.elrovan.empaquetador.negocio.servicio.ElementoVO;

/**
 * Datos del gestor básico: el árbol de elementos de la organización por defecto.
 */
public interface RecuperarDatosForm {

    public void setArbol(ElementoVO arbol);

    public ElementoVO getArbol();
}
