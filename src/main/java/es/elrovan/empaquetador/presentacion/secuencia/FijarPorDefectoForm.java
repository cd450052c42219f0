package es.elrovan.empaquetador.presentacion.secuencia;

/**
 * Interfaz FijarPorDefectoForm.
 */
public interface FijarPorDefectoForm {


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
	 * Devuelve el valor de la opcion de forwardOnly del indice indicado.
	 * @param index El indice.
	 * @return El valor establecido para el indice indicado.
	 */
	public Boolean getForwardOnlyOptionValue(int index);
	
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
	 * Devuelve el valor de la opcion de choice del indice indicado.
	 * @param index El indice.
	 * @return El valor establecido para el indice indicado.
	 */
	public Boolean getChoiceOptionValue(int index);
	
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
	 * Devuelve el valor de la opcion de choiceExit del indice indicado.
	 * @param index El indice.
	 * @return El valor establecido para el indice indicado.
	 */
	public Boolean getChoiceExitOptionValue(int index);
	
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
	 * Devuelve el valor de la opcion de flow del indice indicado.
	 * @param index El indice.
	 * @return El valor establecido para el indice indicado.
	 */
	public Boolean getFlowOptionValue(int index);
	
	/**
	 * Pone su valor a null.
	 */
	public void resetFlow();
}
