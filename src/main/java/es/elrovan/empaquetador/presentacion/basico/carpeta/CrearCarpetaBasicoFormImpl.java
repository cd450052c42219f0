/*
 * Form bean shared by recuperarDatos and crear. The identifier selects the element, esModificar
 * chooses rename over create, and title carries the name in both directions.
 */
package es.elrovan.empaquetador.presentacion.basico.carpeta;

import java.io.Serializable;

import org.apache.struts.validator.ValidatorForm;

/**
 * Formulario de la página de nueva carpeta del gestor básico, que también sirve para renombrar un
 * elemento (esModificar).
 */
public class CrearCarpetaBasicoFormImpl extends ValidatorForm implements Serializable, RecuperarDatosForm, CrearForm {

	private String title;

	private String identifier;

	/**
	 * Defaults to false, so without this request value the action creates a folder.
	 */
	private boolean esModificar;

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return this.title;
	}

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
