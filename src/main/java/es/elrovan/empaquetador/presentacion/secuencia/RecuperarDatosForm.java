package es.elrovan.empaquetador.presentacion.secuencia;

/**
 * Interfaz RecuperarDatosForm.
 */
public interface RecuperarDatosForm {


	/**
	 * Inicializa forwardOnly con un valor.
	 * @param forwardOnly El forwardOnly a establecer.
	 */
	public void setForwardOnly(Boolean forwardOnly);
	
	/**
	 * Devuelve el forwardOnly.
	 * @return El forwardOnly establecido.
	 */
	public Boolean getForwardOnly();
	
	/**
	 * Pone su valor a null.
	 */
	public void resetForwardOnly();
	
	/**
	 * Inicializa choice con un valor.
	 * @param choice El choice a establecer.
	 */
	public void setChoice(Boolean choice);
	
	/**
	 * Devuelve el choice.
	 * @return El choice establecido.
	 */
	public Boolean getChoice();
	
	/**
	 * Pone su valor a null.
	 */
	public void resetChoice();
	
	/**
	 * Inicializa choiceExit con un valor.
	 * @param choiceExit El choiceExit a establecer.
	 */
	public void setChoiceExit(Boolean choiceExit);
	
	/**
	 * Devuelve el choiceExit.
	 * @return El choiceExit establecido.
	 */
	public Boolean getChoiceExit();
	
	/**
	 * Pone su valor a null.
	 */
	public void resetChoiceExit();
		
	/**
	 * Inicializa flow con un valor.
	 * @param flow El flow a establecer.
	 */
	public void setFlow(Boolean flow);
	
	/**
	 * Devuelve el flow.
	 * @return El flow establecido.
	 */
	public Boolean getFlow();

	
	/**
	 * Pone su valor a null.
	 */
	public void resetFlow();
}
