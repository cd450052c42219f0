package es.elrovan.empaquetador.presentacion.secuencia;

/**
 * Interfaz SelectActionForm.
 */
public interface SelectActionForm {

	/**
	 * Devuelve el boton pulsado en la pagina de la secuencia.
	 * @return El action establecido.
	 */
	public String getAction();
}
