/*
 * Implements both BajarForm and RecuperarDatosForm, so one object can be handed to bajar and then
 * to recuperarDatos.
 */
package es.elrovan.empaquetador.presentacion.basico.gestor;

import es.elrovan.empaquetador.negocio.servicio.ElementoVO;

import java.io.Serializable;

import org.apache.struts.validator.ValidatorForm;

/**
 * <p>
 *         Formulario de entrada para la acción de bajar del gestor básico: el elemento que se baja
 *         y, después, el árbol que se muestra.
 * </p>
 */
public class GestorBasicoBajarFormImpl extends ValidatorForm implements Serializable, BajarForm, RecuperarDatosForm {
    private String identifier;
    /**
     * Root of the element tree; null until something sets it.
     */
    private ElementoVO arbol;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public void setArbol(ElementoVO arbol) {
        this.arbol = arbol;
    }

    public ElementoVO getArbol() {
        return this.arbol;
    }
}
