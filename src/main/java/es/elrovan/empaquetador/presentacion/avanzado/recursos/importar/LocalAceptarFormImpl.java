package es.elrovan.empaquetador.presentacion.avanzado.recursos.importar;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;
import org.apache.struts.validator.ValidatorForm;

/**
 * Implementation of <strong>ActionForm</strong> that validates the form
 *fichero
 */

public class LocalAceptarFormImpl
	extends ValidatorForm
	implements Serializable, ImportarZIPForm {
	// ----------------------------------------------------------- Properties	
	private FormFile fichero = null;	
	
	
	private java.lang.Object[] ficheroValueList;
	
	private java.lang.Object[] ficheroLabelList;
	private java.lang.String action;
	private java.lang.Object[] actionValueList;
	
	private java.lang.Object[] actionLabelList;

	public void resetFichero() {
		this.fichero = null;
	}

	public void setFichero(FormFile fichero) {
		this.fichero = fichero;
	}

	public FormFile getFichero() {
		return fichero;
	}
	
		/**
	 * Returns populated array of LabelValue objects that is suitable for
	 * passing in to JSTL forEach tag to provide a backing list for a check box.
	 *
	 */
	public java.lang.Object[] getFicheroBackingList() {
		// A null or empty value list is returned as it is, so callers can get null instead of an
		// empty array.
		java.lang.Object[] values = ficheroValueList;
		java.lang.Object[] labels = ficheroLabelList;
		if ((values == null) || (values.length == 0)) {
			return values;
		}
		// With no labels, each value also serves as its own label.
		if ((labels == null) || (labels.length == 0)) {
			labels = values;
		}
		// Pairs are built only up to the shorter list. For example, 2 values and 5 labels give 2
		// LabelValue entries.
		int length = Math.min(labels.length, values.length);
		java.lang.Object[] backingList = new java.lang.Object[length];
		for (int i = 0; i < length; i++)
			backingList[i] = new LabelValue(labels[i], values[i]);

		return backingList;
	}
	
		/**
	 * Returns the list of values that is appropriate for passing into JSTL
	 * forEach tag to provide a value list that corresponds to getLabelList().
	 *
	 */
	public java.lang.Object[] getFicheroValueList() {
		return ficheroValueList;
	}

	/**
	 * Sets the list of values that is appropriate for passing into JSTL forEach
	 * tag to provide a value list that corresponds to getLabelList().
	 *
	 */
	public void setFicheroValueList(java.lang.Object[] ficheroValueList) {
		this.ficheroValueList = ficheroValueList;
	}
	
		/**
	 * Returns the list of label values that is appropriate for passing into
	 * JSTL forEach tag to provide a label value list that corresponds to
	 * getBackingList().
	 *
	 */
	public java.lang.Object[] getFicheroLabelList() {
		return ficheroLabelList;
	}

	/**
	 * Sets the list of label values that is appropriate for passing into JSTL
	 * forEach tag to provide a label value list that corresponds to
	 * getBackingList().
	 *
	 */
	public void setFicheroLabelList(java.lang.Object[] ficheroLabelList) {
		this.ficheroLabelList = ficheroLabelList;
	}
	
		/**
	 * Sets populated arrays for the corresponding check box backing list value
	 * and label properties. Both the value and label property arguments must be
	 * valid property names. The collection may consist of FormBeans,
	 * DynaBeans, or any implementation of java.util.Map. An
	 * IllegalArgumentException will be thrown if either property argument is
	 * null/blank or if the collection is non-null and the properties are not
	 * found in the collection beans.
	 *
	 */
	public void setFicheroBackingList(
		java.util.Collection collection,
		java.lang.String valueProperty,
		java.lang.String labelProperty) {
		if ((valueProperty == null) || (labelProperty == null))
			throw new IllegalArgumentException(
				"LocalAceptarFormImpl.setFicheroBackingList requires non-null property arguments");
		// Both lists are cleared first, so a null collection leaves them null rather than keeping
		// the previous contents.
		ficheroValueList = ficheroLabelList = null;
		if (collection == null)
			return;
		// Both arrays are sized from collection.size(), and the loop fills them in iterator order.
		ficheroValueList = new java.lang.Object[collection.size()];
		ficheroLabelList = new java.lang.Object[collection.size()];
		// Any property lookup failure is rethrown as a RuntimeException. Entries read before the
		// failure stay in the arrays and the rest stay null.
		try {
			int i = 0;
			for (java.util.Iterator iter = collection.iterator();
				iter.hasNext();
				i++) {
				java.lang.Object bean = iter.next();
				ficheroValueList[i] = PropertyUtils.getProperty(bean, valueProperty);
				ficheroLabelList[i] = PropertyUtils.getProperty(bean, labelProperty);
			}
		} catch (Exception e) {
			throw new RuntimeException(
				"LocalAceptarFormImpl.setFicheroBackingList encountered an exception",
				e);
		}
	}
	
	
	/**
	 * Builds LabelValue pairs for the action lists under the same rules as getFicheroBackingList:
	 * null or empty values are returned unchanged, and the shorter list sets the length.
	 */
	public java.lang.Object[] getActionBackingList() {
		java.lang.Object[] values = actionValueList;
		java.lang.Object[] labels = actionLabelList;
		if ((values == null) || (values.length == 0)) {
			return values;
		}
		if ((labels == null) || (labels.length == 0)) {
			labels = values;
		}
		int length = Math.min(labels.length, values.length);
		java.lang.Object[] backingList = new java.lang.Object[length];
		for (int i = 0; i < length; i++)
			backingList[i] = new LabelValue(labels[i], values[i]);

		return backingList;
	}
	
		/**
	 * Returns the list of values that is appropriate for passing into JSTL
	 * forEach tag to provide a value list that corresponds to getLabelList().
	 *
	 */
	public java.lang.Object[] getActionValueList() {
		return actionValueList;
	}

	/**
	 * Sets the list of values that is appropriate for passing into JSTL forEach
	 * tag to provide a value list that corresponds to getLabelList().
	 *
	 */
	public void setActionValueList(java.lang.Object[] actionValueList) {
		this.actionValueList = actionValueList;
	}
	
		/**
	 * Returns the list of label values that is appropriate for passing into
	 * JSTL forEach tag to provide a label value list that corresponds to
	 * getBackingList().
	 *
	 */
	public java.lang.Object[] getActionLabelList() {
		return actionLabelList;
	}

	/**
	 * Sets the list of label values that is appropriate for passing into JSTL
	 * forEach tag to provide a label value list that corresponds to
	 * getBackingList().
	 *
	 */
	public void setActionLabelList(java.lang.Object[] actionLabelList) {
		this.actionLabelList = actionLabelList;
	}
	
		/**
	 * Sets populated arrays for the corresponding check box backing list value
	 * and label properties. Both the value and label property arguments must be
	 * valid property names. The collection may consist of FormBeans,
	 * DynaBeans, or any implementation of java.util.Map. An
	 * IllegalArgumentException will be thrown if either property argument is
	 * null/blank or if the collection is non-null and the properties are not
	 * found in the collection beans.
	 *
	 */
	public void setActionBackingList(
		java.util.Collection collection,
		java.lang.String valueProperty,
		java.lang.String labelProperty) {
		if ((valueProperty == null) || (labelProperty == null))
			throw new IllegalArgumentException(
				"LocalAceptarFormImpl.setActionBackingList requires non-null property arguments");
		// Same rules as setFicheroBackingList: lists are cleared first, a null collection leaves
		// them null, and lookup failures are wrapped in a RuntimeException.
		actionValueList = actionLabelList = null;
		if (collection == null)
			return;
		actionValueList = new java.lang.Object[collection.size()];
		actionLabelList = new java.lang.Object[collection.size()];
		try {
			int i = 0;
			for (java.util.Iterator iter = collection.iterator();
				iter.hasNext();
				i++) {
				java.lang.Object bean = iter.next();
				actionValueList[i] = PropertyUtils.getProperty(bean, valueProperty);
				actionLabelList[i] = PropertyUtils.getProperty(bean, labelProperty);
			}
		} catch (Exception e) {
			throw new RuntimeException(
				"LocalAceptarFormImpl.setActionBackingList encountered an exception",
				e);
		}
	}
	public void resetAction() {
		this.action = null;
	}


	public void setAction(java.lang.String action) {
		this.action = action;
	}

	public java.lang.String getAction() {
		return action;
	}
	

	/**
	 * Reset all bean properties to their default state.  This method is
	 * called before the properties are populated by the controller.
	 *
	 * @param mapping The mapping used to select this instance.
	 * @param request The servlet request we are processing.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// Only the uploaded file is cleared before population. Action and the value and label
		// lists keep whatever they held.
		this.fichero = null;
	}

			

		
	/**
	 * Returns corresponding generated string representation.
	 *
	 */
	public String toString() {
		ToStringBuilder builder =
			new ToStringBuilder(this);
		builder.append("fichero", fichero);
		builder.append("action", action);
		return builder.toString();
	}

	
	
		
	/**
	 * groups clean methods in order to free form memory
	 */
	public void clean() {
		// Unlike reset, this drops every field, including action and both backing lists.
		fichero = null;
		ficheroValueList = null;
		ficheroLabelList = null;
		action = null;
		actionValueList = null;
		actionLabelList = null;	
	}


	/**
	 * Validación del form; si hay errores se recarga el form guardado con los
	 * parámetros de la petición.
	 */
	public ActionErrors validate(
		ActionMapping mapping,
		HttpServletRequest request) {
		// The errors from super are returned unchanged. The reload below only updates the stored
		// form and never adds or removes errors.
		ActionErrors actionErrors = super.validate(mapping, request);

		if (actionErrors != null && !actionErrors.isEmpty()) {
			//Ha habido algún error de validación. El form debe estar en session
			Object form = request.getSession().getAttribute("form");
			if (form == null) {
				// No se ha encontrado en sesion request. lo cogemos de alli
				form = request.getAttribute("form");
			}
			// Nothing is reloaded when neither the session nor the request holds a "form"
			// attribute.
			if (form != null) {
				Map map = new HashMap();
				Enumeration enumeration = request.getParameterNames();
               while (enumeration.hasMoreElements()) {
                   String parameter = String.valueOf(enumeration.nextElement());
                   // Names that reach a class property are skipped, so populate never walks
                   // getClass() on the stored form.
                   if (referenciaClase(parameter)) {
                       continue;
                   }
                   // getParameter keeps only the first value of a repeated parameter.
                   map.put(parameter, request.getParameter(parameter));
               }
                   
				try {
					  // A failing populate is ignored. The stored form may be left partly updated,
					  // and the validation errors are still returned.
					  BeanUtils.populate(form, map);
				} catch (Exception e) {
					// FIXME: Esta excepción no puede ser silenciosa.
				}
			}
		}

		return actionErrors;
	}

	private static boolean referenciaClase(String parameter) {
		// Matches "class" or "Class" as a whole path segment, bounded by . [ ' " ( ) or the ends
		// of the name. For example "a.class" and "class.x" match, while "subclass" does not.
		return parameter.matches("(?s)(.*[.\\['\"(])?[cC]lass([.\\['\")\\]].*)?");
	}
	
		/**
	 * Simple implementation for use by check box jsp taglibs.
	 *
	 */
	public static final class LabelValue {
		private Object label = null;
		private Object value = null;

		/**
		 * Constructor for LabelValue.
		 *
		 * @param label immutable Object that serves
		 * as a label
		 * @param value immutable Object that serves
		 * as a value
		 *
		 */
		public LabelValue(Object label, Object value) {
			// Both objects are stored as given, with no copy.
			this.label = label;
			this.value = value;
		}

		/**
		 * Returns the label portion of this instance.
		 *
		 */
		public Object getLabel() {
			return label;
		}

		/**
		 * Returns the value portion of this instance.
		 *
		 */
		public Object getValue() {
			return value;
		}

		/**
		 * Returns the String value.
		 *
		 */
		public String toString() {
			// A null label or value prints as "null", e.g. "a=null".
			return label + "=" + value;
		}

	}
}
