/*
 * Struts validator form carrying the identifier of the element to rename and the esModificar flag,
 * which GestorBasicoRenombrar sets to true before forwarding.
 */
package es.elrovan.empaquetador.presentacion.basico.gestor;

import java.io.Serializable;

import org.apache.struts.validator.ValidatorForm;

/**
 * <p>
 *         Formulario de entrada para la acción de renombrar del gestor básico: el elemento que se
 *         renombra, con esModificar a true para que CrearCarpetaBasico lo trate como cambio de
 *         título.
 * </p>
 */
public class GestorBasicoRenombrarFormImpl extends ValidatorForm implements Serializable {
    private String identifier;
    /**
     * Defaults to false; only the rename action sets it, and the instance then lives in the
     * session under "form".
     */
    private boolean esModificar;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public void setEsModificar(boolean esModificar) {
        this.esModificar = esModificar;
    }

    public boolean isEsModificar() {
        return this.esModificar;
    }
}
