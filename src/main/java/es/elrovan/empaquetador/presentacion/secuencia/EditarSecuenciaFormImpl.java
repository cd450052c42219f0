package es.elrovan.empaquetador.presentacion.secuencia;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Formulario de edicion de una secuencia.
 */

public class EditarSecuenciaFormImpl extends org.apache.struts.validator.ValidatorForm implements java.io.Serializable, es.elrovan.empaquetador.presentacion.secuencia.RecuperarDatosForm, AsociarSecuenciaForm, FijarPorDefectoForm, SelectActionForm, TipoEmpaquetadorForm {

	/**
	 * forwardOnly
	 */
	private Boolean forwardOnly;
	
	/**
	 * forwardOnlyValueList
	 */	
	private Object[] forwardOnlyValueList;
	
	/**
	 * forwardOnlyLabelList
	 */
	private Object[] forwardOnlyLabelList;
	
	/**
	 * choice
	 */
	private Boolean choice;
	
	/**
	 * choiceValueList
	 */
	private Object[] choiceValueList;
	
	/**
	 * choiceLabelList
	 */
	private Object[] choiceLabelList;
	
	/**
	 * action
	 */
	private String action;
	
	/**
	 * actionValueList
	 */
	private Object[] actionValueList;
	
	/**
	 * actionLabelList
	 */
	private Object[] actionLabelList;
	
	/**
	 * choiceExit
	 */
	private Boolean choiceExit;
	
	/**
	 * choiceExitValueList
	 */
	private Object[] choiceExitValueList;
	
	/**
	 * choiceExitLabelList
	 */
	private Object[] choiceExitLabelList;
	
	/**
	 * flow
	 */
	private Boolean flow;
	
	/**
	 * flowValueList
	 */
	private Object[] flowValueList;
	
	/**
	 * flowLabelList
	 */
	private Object[] flowLabelList;
		
	/**
	 * Pone a null el forwardOnly.
  	 */
	public void resetForwardOnly() {
		this.forwardOnly = null;
	}

	/**
	 * Inicializa forwardOnly con un valor.
	 * @param forwardOnly El forwardOnly a establecer.
	 */
	public void setForwardOnly(java.lang.Boolean forwardOnly) {
		this.forwardOnly = forwardOnly;
	}

	/**
	 * Obtienes el valor del forwardOnly.
	 * @return this.forwardOnly.
	 */
	public java.lang.Boolean getForwardOnly() {
		return this.forwardOnly;
	}
	
	/**
	 * Devuelve el valor de la opcion de forwardOnly del indice indicado.
	 * @param index El indice.
	 * @return El valor establecido para el indice indicado.
	 */
	public Boolean getForwardOnlyOptionValue(int index) {
		Boolean returnValue = null;
		// Index 0 maps to true and 1 to false, and any other index throws. Each call builds a new
		// Boolean, so results should be compared with equals rather than ==.
		switch (index) {
			case 0:
				returnValue = new Boolean("true");
				break;
			case 1:
				returnValue = new Boolean("false");
				break;
			default:
				throw new ArrayIndexOutOfBoundsException("Cannot access option " + index + ", please specify a value in the range [0-1]");
		}
		
		return returnValue;
	}
	
	/**
	 * Obtiene el backingList del forwardOnly.
	 * @return El backingList o null.
	 */
	public Object[] getForwardOnlyBackingList() {
		
		int size = 0;
		Object[] comboValueList = this.forwardOnlyValueList;
		Object[] comboLabelList = this.forwardOnlyLabelList;
		
		// Builds label/value pairs by position. Values [a, b, c] with labels [x, y] give [x=a,
		// y=b], and with labels null or empty each value is its own label, giving [a=a, b=b, c=c].
		// A null value list returns null, and an empty one is returned as it is.
		if (comboValueList != null && comboValueList.length != 0) {
			if (comboLabelList == null || comboLabelList.length == 0) {
				comboLabelList = comboValueList;
			}
			
			size = Math.min(comboLabelList.length, comboValueList.length);
			
			Object[] returnList = new Object[size];
			
			for (int i = 0; i < size; i++) {
				returnList[i] = new LabelValue(comboLabelList[i], comboValueList[i]);
			}
			
			return returnList;
			
		} else {
			
			return comboValueList;
		
		}
	}
	
	/**
	 * Obtiene el forwardOnlyValueList.
	 * @return El forwardOnlyValueList.
	 */
	public Object[] getForwardOnlyValueList() {
		return this.forwardOnlyValueList;
	}
	
	/**
	 * Establece el forwardOnlyValueList.
	 * @param forwardOnlyValueList El forwardOnlyValueList.
	 */
	public void setForwardOnlyValueList(Object[] forwardOnlyValueList) {
		this.forwardOnlyValueList = forwardOnlyValueList;
	}
		
	/**
	 * Obtiene el forwardOnlyLabelList.
	 * @return El forwardOnlyLabelList.
	 */
	public Object[] getForwardOnlyLabelList() {
		return this.forwardOnlyLabelList;
	}
	
	/**
	 * Establece el forwardOnlyLabelList.
	 * @param forwardOnlyLabelList El forwardOnlyLabelList.
	 */
	public void setForwardOnlyLabelList(Object[] forwardOnlyLabelList) {
		this.forwardOnlyLabelList = forwardOnlyLabelList;
	}
		
	/**
	 * Inicializa el backingList del forwardOnly.
	 * @param valueSource La coleccion.
	 * @param valueProperty La propiedad de value.
	 * @param labelProperty La propiedad de label.
	 */
	public void setForwardOnlyBackingList(java.util.Collection valueSource, String valueProperty, String labelProperty) {
		
		// The arguments are checked before the lists are cleared, so a null property name leaves
		// the previous lists untouched.
		if (valueProperty == null || labelProperty == null) {
			throw new IllegalArgumentException("EditarSecuenciaFormImpl.setForwardOnlyBackingList requires non-null property arguments");
		}

		
		this.forwardOnlyValueList = null;
		this.forwardOnlyLabelList = null;
		
		
		// A null collection leaves both lists null, so getForwardOnlyBackingList then returns
		// null.
		if (valueSource != null) {
		
			this.forwardOnlyValueList = new Object[valueSource.size()];
			this.forwardOnlyLabelList = new Object[valueSource.size()]; 

			try {
			
				int i = 0;

				// The value and label arrays stay aligned by index. If reading a property fails,
				// the RuntimeException leaves the entries from the failing bean onward null,
				// except possibly that bean's value.
				for (Iterator iter = valueSource.iterator(); iter.hasNext(); i++) {
		
					Object bean = iter.next();
		
					this.forwardOnlyValueList[i] = PropertyUtils.getProperty(bean, valueProperty);
					this.forwardOnlyLabelList[i] = PropertyUtils.getProperty(bean, labelProperty);

				}

			} catch(Exception e) {
				throw new RuntimeException("EditarSecuenciaFormImpl.setForwardOnlyBackingList encountered an exception", e);
			}
		
		}
    	
	}

	/**
	 * Reinicializa el choice.
	 */
	public void resetChoice() {
		this.choice = null;
	}

	public void setChoice(java.lang.Boolean choice) {
		this.choice = choice;
	}

	public java.lang.Boolean getChoice() {
		return this.choice;
	}
	
	/**
	 * Devuelve el valor de la opcion de choice del indice indicado.
	 * @param index El indice.
	 * @return El valor establecido para el indice indicado.
	 */
	public Boolean getChoiceOptionValue(int index) {
		Boolean returnValue = null;
		// Uses the same mapping as forwardOnly: 0 is true, 1 is false, and any other index throws.
		switch (index) {
			case 0:
				returnValue = new Boolean("true");
				break;
			case 1:
				returnValue = new Boolean("false");
				break;
			default:
				throw new ArrayIndexOutOfBoundsException("Cannot access option " + index + ", please specify a value in the range [0-1]");
		}
		
		return returnValue;
	}

	/**
	 * Obtiene el backingList del choice.
	 * @return El backingList o null.
	 */
	public Object[] getChoiceBackingList() {
		
		int size = 0;
		Object[] comboValueList = this.choiceValueList;
		Object[] comboLabelList = this.choiceLabelList;
		
		// Follows the same pairing rules as getForwardOnlyBackingList: shorter length wins, and
		// values act as labels when labels are missing.
		if (comboValueList != null && comboValueList.length != 0) {
			if (comboLabelList == null || comboLabelList.length == 0) {
				comboLabelList = comboValueList;
			}
			
			size = Math.min(comboLabelList.length, comboValueList.length);
			
			Object[] returnList = new Object[size];
			
			for (int i = 0; i < size; i++) {
				returnList[i] = new LabelValue(comboLabelList[i], comboValueList[i]);
			}
			
			return returnList;
			
		} else {
			
			return comboValueList;
		
		}
	}
	
	/**
	 * Obtiene el choiceValueList.
	 * @return El choiceValueList.
	 */
	public Object[] getChoiceValueList() {
		return this.choiceValueList;
	}
	
	/**
	 * Establece el choiceValueList.
	 * @param choiceValueList El choiceValueList.
	 */
	public void setChoiceValueList(Object[] choiceValueList) {
		this.choiceValueList = choiceValueList;
	}
		
	/**
	 * Obtiene el choiceLabelList.
	 * @return El choiceLabelList.
	 */
	public Object[] getChoiceLabelList() {
		return this.choiceLabelList;
	}
	
	/**
	 * Establece el choiceLabelList.
	 * @param choiceLabelList El choiceLabelList.
	 */
	public void setChoiceLabelList(Object[] choiceLabelList) {
		this.choiceLabelList = choiceLabelList;
	}
	
	/**
	 * Inicializa el backingList del choice.
	 * @param valueSource La coleccion.
	 * @param valueProperty La propiedad de value.
	 * @param labelProperty La propiedad de label.
	 */
	public void setChoiceBackingList(java.util.Collection valueSource, String valueProperty, String labelProperty) {
		
		// Follows the same checks and order as setForwardOnlyBackingList: the arguments are
		// validated first, then the lists are cleared, then filled by position.
		if (valueProperty == null || labelProperty == null) {
			throw new IllegalArgumentException("EditarSecuenciaFormImpl.setChoiceBackingList requires non-null property arguments");
		}

		
		this.choiceValueList = null;
		this.choiceLabelList = null;
		
		
		if (valueSource != null) {
		
			this.choiceValueList = new Object[valueSource.size()];
			this.choiceLabelList = new Object[valueSource.size()]; 

			try {
			
				int i = 0;

				for (Iterator iter = valueSource.iterator(); iter.hasNext(); i++) {
		
					Object bean = iter.next();
		
					this.choiceValueList[i] = PropertyUtils.getProperty(bean, valueProperty);
					this.choiceLabelList[i] = PropertyUtils.getProperty(bean, labelProperty);

				}

			} catch(Exception e) {
				throw new RuntimeException("EditarSecuenciaFormImpl.setChoiceBackingList encountered an exception", e);
			}
		
		}

	}
	
	/**
	 * Reset de action.
	 */
	public void resetAction() {
		this.action = null;
	}
	
	/**
	 * setAction
	 * 
	 * @param action String
	 */
	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * getAction
	 * 
	 * @return String
	 */
	public String getAction() {
		return this.action;
	}

	
	/**
	 * getActionBackingList
	 * 
	 * @return Object[]
	 */
	public Object[] getActionBackingList() {
		
		int size = 0;
		Object[] comboValueList = this.actionValueList;
		Object[] comboLabelList = this.actionLabelList;
		
		// Follows the same pairing rules as getForwardOnlyBackingList: shorter length wins, and
		// values act as labels when labels are missing.
		if (comboValueList != null && comboValueList.length != 0) {
			if (comboLabelList == null || comboLabelList.length == 0) {
				comboLabelList = comboValueList;
			}
			
			size = Math.min(comboLabelList.length, comboValueList.length);
			
			Object[] returnList = new Object[size];
			
			for (int i = 0; i < size; i++) {
				returnList[i] = new LabelValue(comboLabelList[i], comboValueList[i]);
			}
			
			return returnList;
			
		} else {
			
			return comboValueList;
		
		}
	}
	
	/**
	 * getActionValueList
	 * 
	 * @return Object[]
	 */
	public Object[] getActionValueList() {
		return this.actionValueList;
	}
	
	/**
	 * setActionValueList
	 * 
	 * @param actionValueList Object[]
	 */
	public void setActionValueList(Object[] actionValueList) {
		this.actionValueList = actionValueList;
	}
		
	/**
	 * getActionLabelList
	 * 
	 * @return Object[]
	 */
	public Object[] getActionLabelList() {
		return this.actionLabelList;
	}
	
	/**
	 * setActionLabelList
	 * 
	 * @param actionLabelList Object[]
	 */
	public void setActionLabelList(Object[] actionLabelList) {
		this.actionLabelList = actionLabelList;
	}
	
	/**
	 * setActionBackingList
	 * 
	 * @param valueSource Collection
	 * @param valueProperty String
	 * @param labelProperty String
	 */
	public void setActionBackingList(java.util.Collection valueSource, String valueProperty, String labelProperty) {
		
		// Follows the same checks and order as setForwardOnlyBackingList: the arguments are
		// validated first, then the lists are cleared, then filled by position.
		if (valueProperty == null || labelProperty == null) {
			throw new IllegalArgumentException("EditarSecuenciaFormImpl.setActionBackingList requires non-null property arguments");
		}

		
		this.actionValueList = null;
		this.actionLabelList = null;
		
		
		if (valueSource != null) {
		
			this.actionValueList = new Object[valueSource.size()];
			this.actionLabelList = new Object[valueSource.size()]; 

			try {
			
				int i = 0;

				for (Iterator iter = valueSource.iterator(); iter.hasNext(); i++) {
		
					Object bean = iter.next();
		
					this.actionValueList[i] = PropertyUtils.getProperty(bean, valueProperty);
					this.actionLabelList[i] = PropertyUtils.getProperty(bean, labelProperty);

				}

			} catch(Exception e) {
				throw new RuntimeException("EditarSecuenciaFormImpl.setActionBackingList encountered an exception", e);
			}
		
		}


	}

	/**
	 * Reinicializa el choiceExit.
	 */
	public void resetChoiceExit() {
		this.choiceExit = null;
	}

	public void setChoiceExit(java.lang.Boolean choiceExit) {
		this.choiceExit = choiceExit;
	}

	public java.lang.Boolean getChoiceExit() {
		return this.choiceExit;
	}
	
	/**
	 * Devuelve el valor de la opcion de choiceExit del indice indicado.
	 * @param index El indice.
	 * @return El valor establecido para el indice indicado.
	 */
	public Boolean getChoiceExitOptionValue(int index) {
		Boolean returnValue = null;
		// Uses the same mapping as forwardOnly: 0 is true, 1 is false, and any other index throws.
		switch (index) {
			case 0:
				returnValue = new Boolean("true");
				break;
			case 1:
				returnValue = new Boolean("false");
				break;
			default:
				throw new ArrayIndexOutOfBoundsException("Cannot access option " + index + ", please specify a value in the range [0-1]");
		}
		
		return returnValue;
	}

	/**
	 * Obtiene el backingList del choiceExit.
	 * @return El backingList o null.
	 */
	public Object[] getChoiceExitBackingList() {
		
		int size = 0;
		Object[] comboValueList = this.choiceExitValueList;
		Object[] comboLabelList = this.choiceExitLabelList;
		
		// Follows the same pairing rules as getForwardOnlyBackingList: shorter length wins, and
		// values act as labels when labels are missing.
		if (comboValueList != null && comboValueList.length != 0) {
			if (comboLabelList == null || comboLabelList.length == 0) {
				comboLabelList = comboValueList;
			}
			
			size = Math.min(comboLabelList.length, comboValueList.length);
			
			Object[] returnList = new Object[size];
			
			for (int i = 0; i < size; i++) {
				returnList[i] = new LabelValue(comboLabelList[i], comboValueList[i]);
			}
			
			return returnList;
			
		} else {
			
			return comboValueList;
		
		}
	}
	
	/**
	 * Obtiene el choiceExitValueList.
	 * @return El choiceExitValueList.
	 */
	public Object[] getChoiceExitValueList() {
		return this.choiceExitValueList;
	}
	
	/**
	 * Establece el choiceExitValueList.
	 * @param choiceExitValueList El choiceExitValueList.
	 */
	public void setChoiceExitValueList(Object[] choiceExitValueList) {
		this.choiceExitValueList = choiceExitValueList;
	}
		
	/**
	 * Obtiene el choiceExitLabelList.
	 * @return El choiceExitLabelList.
	 */
	public Object[] getChoiceExitLabelList() {
		return this.choiceExitLabelList;
	}
	
	/**
	 * Establece el choiceExitLabelList.
	 * @param choiceExitLabelList El choiceExitLabelList.
	 */
	public void setChoiceExitLabelList(Object[] choiceExitLabelList) {
		this.choiceExitLabelList = choiceExitLabelList;
	}
	
	/**
	 * Inicializa el backingList del choiceExit.
	 * @param valueSource La coleccion.
	 * @param valueProperty La propiedad de value.
	 * @param labelProperty La propiedad de label.
	 */
	public void setChoiceExitBackingList(java.util.Collection valueSource, String valueProperty, String labelProperty) {
		
		// Follows the same checks and order as setForwardOnlyBackingList: the arguments are
		// validated first, then the lists are cleared, then filled by position.
		if (valueProperty == null || labelProperty == null) {
			throw new IllegalArgumentException("EditarSecuenciaFormImpl.setChoiceExitBackingList requires non-null property arguments");
		}

		
		this.choiceExitValueList = null;
		this.choiceExitLabelList = null;
		
		
		if (valueSource != null) {
		
			this.choiceExitValueList = new Object[valueSource.size()];
			this.choiceExitLabelList = new Object[valueSource.size()]; 

			try {
			
				int i = 0;

				for (Iterator iter = valueSource.iterator(); iter.hasNext(); i++) {
		
					Object bean = iter.next();
		
					this.choiceExitValueList[i] = PropertyUtils.getProperty(bean, valueProperty);
					this.choiceExitLabelList[i] = PropertyUtils.getProperty(bean, labelProperty);

				}

			} catch(Exception e) {
				throw new RuntimeException("EditarSecuenciaFormImpl.setChoiceExitBackingList encountered an exception", e);
			}
		
		}

	}
	
	/**
	 * Reinicializa el flow.
	 */
	public void resetFlow() {
		this.flow = null;
	}

	/**
	 * Inicializa el flow.
	 * @param flow El flow.
	 */
	public void setFlow(java.lang.Boolean flow) {
		this.flow = flow;
	}

	/**
	 * Devuelve el flow.
	 * @return El flow.
	 */
	public java.lang.Boolean getFlow() {
		return this.flow;
	}
	
	/**
	 * Devuelve el valor de la opcion de flow del indice indicado.
	 * @param index El indice.
	 * @return El valor establecido para el indice indicado.
	 */
	public Boolean getFlowOptionValue(int index) {
		Boolean returnValue = null;
		// Uses the same mapping as forwardOnly: 0 is true, 1 is false, and any other index throws.
		switch (index) {
			case 0:
				returnValue = new Boolean("true");
				break;
			case 1:
				returnValue = new Boolean("false");
				break;
			default:
				throw new ArrayIndexOutOfBoundsException("Cannot access option " + index + ", please specify a value in the range [0-1]");
		}
		
		return returnValue;
	}

	/**
	 * Obtiene el backingList del flow.
	 * @return El backingList o null.
	 */
	public Object[] getFlowBackingList() {
		
		int size = 0;
		Object[] comboValueList = this.flowValueList;
		Object[] comboLabelList = this.flowLabelList;
		
		// Follows the same pairing rules as getForwardOnlyBackingList: shorter length wins, and
		// values act as labels when labels are missing.
		if (comboValueList != null && comboValueList.length != 0) {
			if (comboLabelList == null || comboLabelList.length == 0) {
				comboLabelList = comboValueList;
			}
			
			size = Math.min(comboLabelList.length, comboValueList.length);
			
			Object[] returnList = new Object[size];
			
			for (int i = 0; i < size; i++) {
				returnList[i] = new LabelValue(comboLabelList[i], comboValueList[i]);
			}
			
			return returnList;
			
		} else {
			
			return comboValueList;
		
		}
	}
	
	/**
	 * Obtiene el flowValueList.
	 * @return El flowValueList.
	 */
	public Object[] getFlowValueList() {
		return this.flowValueList;
	}
	
	/**
	 * Establece el flowValueList.
	 * @param flowValueList El flowValueList.
	 */
	public void setFlowValueList(Object[] flowValueList) {
		this.flowValueList = flowValueList;
	}
		
	/**
	 * Obtiene el flowLabelList.
	 * @return El flowLabelList.
	 */
	public Object[] getFlowLabelList() {
		return this.flowLabelList;
	}
	
	/**
	 * Establece el flowLabelList.
	 * @param flowLabelList El flowLabelList.
	 */
	public void setFlowLabelList(Object[] flowLabelList) {
		this.flowLabelList = flowLabelList;
	}
	
	/**
	 * Inicializa el backingList del flow.
	 * @param valueSource La coleccion.
	 * @param valueProperty La propiedad de value.
	 * @param labelProperty La propiedad de label.
	 */
	public void setFlowBackingList(java.util.Collection valueSource, String valueProperty, String labelProperty) {
		
		// Follows the same checks and order as setForwardOnlyBackingList: the arguments are
		// validated first, then the lists are cleared, then filled by position.
		if (valueProperty == null || labelProperty == null) {
			throw new IllegalArgumentException("EditarSecuenciaFormImpl.setFlowBackingList requires non-null property arguments");
		}

		
		this.flowValueList = null;
		this.flowLabelList = null;
		
		
		if (valueSource != null) {
		
			this.flowValueList = new Object[valueSource.size()];
			this.flowLabelList = new Object[valueSource.size()]; 

			try {
			
				int i = 0;

				for (Iterator iter = valueSource.iterator(); iter.hasNext(); i++) {
		
					Object bean = iter.next();
		
					this.flowValueList[i] = PropertyUtils.getProperty(bean, valueProperty);
					this.flowLabelList[i] = PropertyUtils.getProperty(bean, labelProperty);

				}

			} catch(Exception e) {
				throw new RuntimeException("EditarSecuenciaFormImpl.setFlowBackingList encountered an exception", e);
			}
		
		}

	}
	
	/** 
	 * Reset all bean properties to their default state.
	 *
	 * @param mapping The mapping used to select this instance
	 * @param request The servlet request we are processing
	 */
	public void reset(org.apache.struts.action.ActionMapping mapping, javax.servlet.http.HttpServletRequest request) {

		// Only the four Boolean choices are cleared. The action and the value and label lists
		// survive reset, and only clean() sets them to null.
		this.forwardOnly = null;
		this.choice = null;
		//No hace falta resetear ninguna propiedad relativa a los combos.
		this.choiceExit = null;
		this.flow = null;
		
	}
	
	/**
	 * @see java.lang.Object#toString()
	 * @return String
	 */
	public String toString () {

		// Only the scalar fields are printed, and the value and label lists are left out.
		ToStringBuilder ts = new ToStringBuilder (this);
		ts.append ("forwardOnly",this.forwardOnly);		
		ts.append ("choice",this.choice);
		ts.append ("action",this.action);
		ts.append ("choiceExit",this.choiceExit);
		ts.append ("flow",this.flow);

		return ts.toString();

	}

	/**
	 * Limpia los datos.
	 */
	public void clean() {
		
		// Clears every field, including the action and the lists that reset keeps.
		this.forwardOnly = null;
		this.forwardOnlyValueList = null;
		this.forwardOnlyLabelList = null;
		this.choice = null;
		this.choiceValueList = null;
		this.choiceLabelList = null;
		this.action = null;
		this.actionValueList = null;
		this.actionLabelList = null;
		this.choiceExit = null;
		this.choiceExitValueList = null;
		this.choiceExitLabelList = null;
		this.flow = null;
		this.flowValueList = null;
		this.flowLabelList = null;
		
	}
	
	/**
	 * Sobreescrito (con llamada a super) para volver a rellenar el formulario
	 * guardado con los parametros de la peticion si hay errores.
	 * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
	 * @param mapping El mapping.
	 * @param request El request.
	 * @return El ActionErrors.
	 */
	public org.apache.struts.action.ActionErrors validate(org.apache.struts.action.ActionMapping mapping, javax.servlet.http.HttpServletRequest request) {
		org.apache.struts.action.ActionErrors errors = super.validate(mapping, request);
		// The refill only happens when validation failed. The stored form gets the raw request
		// values so the page keeps the user's input, and the session copy takes precedence over
		// the request attribute.
		if (errors != null && !errors.isEmpty()) {
			
			Object objForm = request.getSession().getAttribute("form");
			if (objForm==null) {
				objForm = request.getAttribute("form");
			}	
			if (objForm!=null){
				Map<String, Object> objMap = new HashMap<String, Object>();
				Enumeration<?> parametros=request.getParameterNames();
				while (parametros.hasMoreElements()){
					String parametro=String.valueOf(parametros.nextElement());
					// Parameter names that reach the class property are left out, so populate
					// cannot navigate through getClass().
					if (!referenciaClase(parametro)) {
						objMap.put(parametro, request.getParameter(parametro));
					}
				}
	            // Populate errors are discarded, and the validation errors are still returned to
	            // the caller.
	            try {
		               BeanUtils.populate(objForm,objMap);
		            } catch (Exception e) {
		               //se descarta
		            }
			} 
		}
		return errors;
	}  

	/**
	 * Indica si el nombre de parametro navega por la propiedad class.
	 * @param parametro El nombre del parametro.
	 * @return true si algun segmento del nombre es class.
	 */
	private static boolean referenciaClase(String parametro) {
		// Uses the same splitting rule as EditarSecuencia: "a.class", "a[class]" and "a('CLASS')"
		// all match, while "classe" does not.
		for (String segmento : parametro.split("[.\\[\\]()'\"]")) {
			if ("class".equalsIgnoreCase(segmento.trim())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * LabelValue.
	 */
	public static final class LabelValue {

		/**
		 * label
		 */
		private Object label = null;
		
		/**
		 * value
		 */
		private Object value = null;
		
		/**
		 * Constructor.
		 * @param label El label.
		 * @param value El value.
		 */
		public LabelValue(Object label, Object value) {
			this.label = label;
			this.value = value;
		}
		
		/**
		 * getLabel
		 * 
		 * @return Object
		 */
		public Object getLabel() {
			return this.label;
		}
		
		/**
		 * getValue
		 * 
		 * @return Object
		 */
		public Object getValue() {
			return this.value;
		}

		public String toString() {
			// Prints "label=value", and a null on either side prints as "null".
			StringBuffer buffer = new StringBuffer();
			buffer.append(this.label);
			buffer.append("=");
			buffer.append(this.value);
			
			return buffer.toString();
		}
	}
	
}
