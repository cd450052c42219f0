/*
 * Form bean for entering the basic manager; as a RecuperarDatosForm it receives the default
 * organization tree that GestorBasicoControllerImpl.recuperarDatos loads.
 */
package es.elrovan.empaquetador.presentacion.basico.gestor;

import es.elrovan.empaquetador.negocio.servicio.ElementoVO;

import java.io.Serializable;

import org.apache.struts.validator.ValidatorForm;

/**
 * <p>
 *         Formulario de la entrada al gestor básico: el árbol de elementos que se muestra.
 * </p>
 */
public class GestorBasicoSubmitFormImpl extends ValidatorForm implements Serializable, RecuperarDatosForm {
    /**
     * Null until setArbol is called.
     */
    private ElementoVO arbol;

    public void setArbol(ElementoVO arbol) {
        this.arbol = arbol;
    }

    public ElementoVO getArbol() {
        return this.arbol;
    }
}
