package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.gestor;

import java.io.Serializable;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.struts.action.ActionMapping;

/**
 * ActionForm <strong>GestorOrganizacionesMetadatosFormImpl</strong>.
 * Contiene los campos del formulario para la vista de metadatos de organizacion.
 */
public class GestorOrganizacionesMetadatosFormImpl extends
		org.apache.struts.validator.ValidatorForm implements Serializable {
	/**
	 * Propiedad delegada que contiene: identificador de organización
	 */
	private String identifier;

	/**
	 * Propiedad delegada de ayuda para recogida de identifier
	 */
	private Object[] identifierValueList;

	/**
	 * Propiedad delegada de ayuda para recogida de identifier
	 */
	private Object[] identifierLabelList;

	/**
	 * Propiedad delegada que contiene: url para retornar
	 */
	private java.lang.String returnURL;

	/**
	 * Propiedad delegada de ayuda para recogida de returnURL
	 */
	private Object[] returnURLValueList;

	/**
	 * Propiedad delegada de ayuda para recogida de returnURL
	 */
	private Object[] returnURLLabelList;

	/**
	 * resetIdentifier
	 */
	public void resetIdentifier() {
		this.identifier = null;
	}

	/**
	 * setIdentifier
	 * 
	 * @param identifier
	 */
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	/**
	 * getIdentifier
	 */
	public String getIdentifier() {
		return (this.identifier);
	}

	/**
	 * getIdentifierBackingList stores value/label pair.
	 * 
	 * @see GestorOrganizacionesMetadatosFormImpl.LabelValue
	 */
	public Object[] getIdentifierBackingList() {
		// A null or empty value list is returned as is, so null stays null. A missing or empty
		// label list falls back to the values, so each value labels itself.
		Object[] valueList = identifierValueList;
		Object[] labelList = identifierLabelList;

		// Ensure we have two non-null, and non-empty lists
		if ((valueList == null) || (valueList.length == 0))
			return valueList;
		if ((labelList == null) || (labelList.length == 0))
			labelList = valueList;

		// Create value - label combination objects
		int n = Math.min(labelList.length, valueList.length);
		Object[] backingList = new Object[n];

		for (int idx = 0; idx < n; idx++)
			backingList[idx] = new LabelValue(labelList[idx], valueList[idx]);

		return (backingList);

	}

	/**
	 * getIdentifierValueList
	 */
	public Object[] getIdentifierValueList() {
		return (identifierValueList);
	}

	/**
	 * setIdentifierValueList
	 */
	public void setIdentifierValueList(Object[] list) {
		this.identifierValueList = list;
	}

	/**
	 * getIdentifierLabelList
	 */
	public Object[] getIdentifierLabelList() {
		return (identifierLabelList);
	}

	/**
	 * setIdentifierLabelList
	 */
	public void setIdentifierLabelList(Object[] list) {
		this.identifierLabelList = list;
	}

	/**
	 * setIdentifierBackingList sets current values for
	 * GestorOrganizacionesMetadatosForm.
	 *
	 * @param items
	 *            Collection of key - vaue pairs
	 */
	public void setIdentifierBackingList(Collection items, String valueProperty,
			String labelProperty) {
		// Property names are checked before anything is cleared, so a rejected call keeps the
		// previous lists.
		if ((valueProperty == null) || (labelProperty == null))
			throw new IllegalArgumentException(
					"GestorOrganizacionesMetadatosFormImpl.setIdentifierBackingList requires non-null property arguments");

		// Initialize the keys and values arrays
		identifierValueList = null;
		identifierLabelList = null;
		// A null collection leaves both lists null rather than keeping old entries.
		if (items == null)
			return;
		identifierValueList = new Object[items.size()];
		identifierLabelList = new Object[items.size()];

		// Convert the collection to the internal data structures
		int i = 0;
		try {
			for (Iterator it = items.iterator(); it.hasNext(); i++) {
				Object bean = it.next();
				identifierValueList[i] = PropertyUtils.getProperty(bean,
						valueProperty);
				identifierLabelList[i] = PropertyUtils.getProperty(bean,
						labelProperty);
			}
		} catch (Exception e) {
			// A failing property read is wrapped. Entries from the failing bean onward stay null,
			// and earlier ones are kept.
			throw new RuntimeException(
					"GestorOrganizacionesMetadatosFormImpl.setIdentifierBackingList encountered an exception",
					e);
		}

	}

	/**
	 * resetReturnURL
	 */
	public void resetReturnURL() {
		this.returnURL = null;
	}

	/**
	 * setReturnURL
	 * 
	 * @param returnURL
	 */
	public void setReturnURL(java.lang.String returnURL) {
		this.returnURL = returnURL;
	}

	/**
	 * getReturnURL
	 */
	public java.lang.String getReturnURL() {
		return (this.returnURL);
	}

	/**
	 * getReturnURLBackingList stores value/label pair.
	 * 
	 * @see GestorOrganizacionesMetadatosFormImpl.LabelValue
	 */
	public Object[] getReturnURLBackingList() {
		// Same rules as getIdentifierBackingList: null or empty values are returned as is, labels
		// fall back to values, and the length is the shorter list.
		Object[] valueList = returnURLValueList;
		Object[] labelList = returnURLLabelList;

		// Ensure we have two non-null, and non-empty lists
		if ((valueList == null) || (valueList.length == 0))
			return valueList;
		if ((labelList == null) || (labelList.length == 0))
			labelList = valueList;

		// Create value - label combination objects
		int n = Math.min(labelList.length, valueList.length);
		Object[] backingList = new Object[n];

		for (int idx = 0; idx < n; idx++)
			backingList[idx] = new LabelValue(labelList[idx], valueList[idx]);

		return (backingList);

	}

	/**
	 * getReturnURLValueList
	 */
	public Object[] getReturnURLValueList() {
		return (returnURLValueList);
	}

	/**
	 * setReturnURLValueList
	 */
	public void setReturnURLValueList(Object[] list) {
		this.returnURLValueList = list;
	}

	/**
	 * getReturnURLLabelList
	 */
	public Object[] getReturnURLLabelList() {
		return (returnURLLabelList);
	}

	/**
	 * setReturnURLLabelList
	 */
	public void setReturnURLLabelList(Object[] list) {
		this.returnURLLabelList = list;
	}

	/**
	 * setReturnURLBackingList sets current values for
	 * GestorOrganizacionesMetadatosForm.
	 *
	 * @param items
	 *            Collection of key - vaue pairs
	 */
	public void setReturnURLBackingList(Collection items, String valueProperty,
			String labelProperty) {
		// Same order as setIdentifierBackingList: check the names, clear both lists, then stop on
		// a null collection.
		if ((valueProperty == null) || (labelProperty == null))
			throw new IllegalArgumentException(
					"GestorOrganizacionesMetadatosFormImpl.setReturnURLBackingList requires non-null property arguments");

		// Initialize the keys and values arrays
		returnURLValueList = null;
		returnURLLabelList = null;
		if (items == null)
			return;
		returnURLValueList = new Object[items.size()];
		returnURLLabelList = new Object[items.size()];

		// Convert the collection to the internal data structures
		int i = 0;
		try {
			for (Iterator it = items.iterator(); it.hasNext(); i++) {
				Object bean = it.next();
				returnURLValueList[i] = PropertyUtils.getProperty(bean,
						valueProperty);
				returnURLLabelList[i] = PropertyUtils.getProperty(bean,
						labelProperty);
			}
		} catch (Exception e) {
			// Entries read before the failing bean stay filled and the rest stay null.
			throw new RuntimeException(
					"GestorOrganizacionesMetadatosFormImpl.setReturnURLBackingList encountered an exception",
					e);
		}

	}

	/**
	 * reset
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
	}

	/**
	 * toString
	 */
	public String toString() {
		// Only the two field values are printed. The backing lists are left out.
		ToStringBuilder builder = new ToStringBuilder(this);
		builder.append("identifier", this.identifier);
		builder.append("returnURL", this.returnURL);
		return builder.toString();
	}

	/**
	 * clean
	 */
	public void clean() {
		// Clears all six fields, including the backing lists, which the empty reset leaves
		// untouched between requests.
		identifier = null;
		identifierValueList = null;
		identifierLabelList = null;
		returnURL = null;
		returnURLValueList = null;
		returnURLLabelList = null;
	}

	/**
	 * The validation result is returned unchanged. On errors, request parameters are copied onto
	 * the stored "form" (session first, then request), not onto this instance, and copy failures
	 * are ignored.
	 */
	public org.apache.struts.action.ActionErrors validate(
			ActionMapping mapping, HttpServletRequest request) {
		org.apache.struts.action.ActionErrors errors;
		errors = super.validate(mapping, request);
		if (errors != null && !errors.isEmpty()) {
			// SI HAY ERRORES, RECUPERAMOS EL FORMULARIO DESDE LA SESION
			// Y PASAMOS LOS DATOS RECIBIDOS EN REQUEST A LA PROPIEDAD DEL
			// FORMULARIO
			Object formulario = request.getSession().getAttribute("form");
			if (formulario == null)
				formulario = request.getAttribute("form");
			if (formulario != null) {
				Map m = new HashMap();
				Enumeration names = request.getParameterNames();
				while (names.hasMoreElements()) {
					String name = String.valueOf(names.nextElement());
					if (isClassProperty(name))
						continue;
					m.put(name, request.getParameter(name));
				}
				try {
					BeanUtils.populate(formulario, m);
				} catch (Exception f) {
				}
			}
		}

		return errors;
	}

	/**
	 * Same rule as in the actions: a parameter is skipped when any segment between . [ ] ( ) ' or
	 * " is "class" in any case.
	 */
	private static boolean isClassProperty(String name) {
		String[] parts = name.split("[.\\[\\]()'\"]");
		for (int i = 0; i < parts.length; i++) {
			if ("class".equalsIgnoreCase(parts[i].trim()))
				return true;
		}
		return false;
	}

	/**
	 * Simple implementation of the combo.
	 */
	public final static class LabelValue {
		private Object label = null;

		private Object value = null;

		/**
		 * LabelValue
		 */
		public LabelValue(Object label, Object value) {
			this.label = label;
			this.value = value;
		}

		/**
		 * getLabel
		 */
		public Object getLabel() {
			return label;
		}

		/**
		 * getValue
		 */
		public Object getValue() {
			return value;
		}

		/**
		 * toString
		 */
		public String toString() {
			// Renders as "label=value", and a null part prints as "null".
			return label + "=" + value;
		}

	}

}
