/*
 * Struts form bean for two submitted strings, returnURL and consultaAsistente, each with optional
 * parallel value and label arrays for rendering choices. The setXBackingList methods fill those
 * arrays from two named properties of each collection element, and the getXBackingList methods zip
 * them into LabelValue pairs. reset does nothing, so values survive until clean or the individual
 * reset methods null them. When Validator rules fail, validate copies the request parameters into
 * the bean stored as "form" in the session or request.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.archivos;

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
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.ValidatorForm;

public class ArchivosConsultarAsistenteFormImpl extends ValidatorForm implements Serializable {

	private String returnURL;

	public void resetReturnURL() {
		returnURL = null;
	}

	public void setReturnURL(String returnURL) {
		this.returnURL = returnURL;
	}

	public String getReturnURL() {
		return returnURL;
	}

	/**
	 * Zips returnURLLabelList and returnURLValueList by index into LabelValue objects, for example
	 * values [u1,u2] with labels [Home] give [Home=u1].
	 */
	public Object[] getReturnURLBackingList() {
		Object[] values = returnURLValueList;
		Object[] labels = returnURLLabelList;
		if ((values != null) && (values.length != 0)) {
			// Missing or empty labels fall back to the values themselves, giving pairs such as
			// u1=u1.
			if ((labels == null) || (labels.length == 0)) {
				labels = values;
			}
			// Using the shorter length keeps both index lookups in bounds when the arrays differ
			// in size.
			Object[] backingList = new Object[Math.min(labels.length, values.length)];
			for (int i = 0; i < backingList.length; i++) {
				backingList[i] = new LabelValue(labels[i], values[i]);
			}
			return backingList;
		}
		// Here values is null or empty, and it is handed back as it is rather than wrapped.
		return values;
	}

	public Object[] getReturnURLValueList() {
		return returnURLValueList;
	}

	public void setReturnURLValueList(Object[] returnURLValueList) {
		this.returnURLValueList = returnURLValueList;
	}

	private Object[] returnURLValueList;

	public Object[] getReturnURLLabelList() {
		return returnURLLabelList;
	}

	public void setReturnURLLabelList(Object[] returnURLLabelList) {
		this.returnURLLabelList = returnURLLabelList;
	}

	private Object[] returnURLLabelList;

	/**
	 * Reads valueProperty and labelProperty from each element via PropertyUtils, placing element
	 * i's results at index i of the two returnURL arrays.
	 */
	public void setReturnURLBackingList(Collection collection, String valueProperty, String labelProperty) {
		if ((valueProperty == null) || (labelProperty == null)) {
			throw new IllegalArgumentException("ArchivosConsultarAsistenteFormImpl.setReturnURLBackingList requires non-null property arguments");
		}
		// Cleared first so that a null collection ends with both arrays null.
		returnURLValueList = null;
		returnURLLabelList = null;
		if (collection != null) {
			// Arrays are allocated from size() up front; an empty collection leaves zero-length
			// arrays.
			returnURLValueList = new Object[collection.size()];
			returnURLLabelList = new Object[collection.size()];
			try {
				Iterator it = collection.iterator();
				int i = 0;
				while (it.hasNext()) {
					Object element = it.next();
					returnURLValueList[i] = PropertyUtils.getProperty(element, valueProperty);
					returnURLLabelList[i] = PropertyUtils.getProperty(element, labelProperty);
					i++;
				}
			} catch (Exception exception) {
				// Lookup errors are rethrown unchecked, and the arrays already hold whatever was
				// read before the failing element.
				throw new RuntimeException("ArchivosConsultarAsistenteFormImpl.setReturnURLBackingList encountered an exception", exception);
			}
		}
	}

	private String consultaAsistente;

	public void resetConsultaAsistente() {
		consultaAsistente = null;
	}

	public void setConsultaAsistente(String consultaAsistente) {
		this.consultaAsistente = consultaAsistente;
	}

	public String getConsultaAsistente() {
		return consultaAsistente;
	}

	/**
	 * Same pairing as getReturnURLBackingList, applied to the consultaAsistente arrays.
	 */
	public Object[] getConsultaAsistenteBackingList() {
		Object[] values = consultaAsistenteValueList;
		Object[] labels = consultaAsistenteLabelList;
		if ((values != null) && (values.length != 0)) {
			if ((labels == null) || (labels.length == 0)) {
				labels = values;
			}
			Object[] backingList = new Object[Math.min(labels.length, values.length)];
			for (int i = 0; i < backingList.length; i++) {
				backingList[i] = new LabelValue(labels[i], values[i]);
			}
			return backingList;
		}
		return values;
	}

	public Object[] getConsultaAsistenteValueList() {
		return consultaAsistenteValueList;
	}

	public void setConsultaAsistenteValueList(Object[] consultaAsistenteValueList) {
		this.consultaAsistenteValueList = consultaAsistenteValueList;
	}

	private Object[] consultaAsistenteValueList;

	public Object[] getConsultaAsistenteLabelList() {
		return consultaAsistenteLabelList;
	}

	public void setConsultaAsistenteLabelList(Object[] consultaAsistenteLabelList) {
		this.consultaAsistenteLabelList = consultaAsistenteLabelList;
	}

	private Object[] consultaAsistenteLabelList;

	/**
	 * Same filling rules as setReturnURLBackingList, writing into the consultaAsistente arrays.
	 */
	public void setConsultaAsistenteBackingList(Collection collection, String valueProperty, String labelProperty) {
		if ((valueProperty == null) || (labelProperty == null)) {
			throw new IllegalArgumentException("ArchivosConsultarAsistenteFormImpl.setConsultaAsistenteBackingList requires non-null property arguments");
		}
		consultaAsistenteValueList = null;
		consultaAsistenteLabelList = null;
		if (collection != null) {
			consultaAsistenteValueList = new Object[collection.size()];
			consultaAsistenteLabelList = new Object[collection.size()];
			try {
				Iterator it = collection.iterator();
				int i = 0;
				while (it.hasNext()) {
					Object element = it.next();
					consultaAsistenteValueList[i] = PropertyUtils.getProperty(element, valueProperty);
					consultaAsistenteLabelList[i] = PropertyUtils.getProperty(element, labelProperty);
					i++;
				}
			} catch (Exception exception) {
				throw new RuntimeException("ArchivosConsultarAsistenteFormImpl.setConsultaAsistenteBackingList encountered an exception", exception);
			}
		}
	}

	/**
	 * Reset all bean properties to their default state.  This method is called before
	 * the properties are repopulated by the controller.  The default implementation
	 * does nothing.
	 *
	 * @param mapping The mapping used to select this instance
	 * @param request The servlet request we are processing
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
	}

	/**
	 * Returns a string representation of this object; includes the values of the properties.
	 */
	public String toString() {
		// Only returnURL and consultaAsistente are printed; the choice arrays are omitted.
		ToStringBuilder string = new ToStringBuilder(this);
		string.append("returnURL", returnURL);
		string.append("consultaAsistente", consultaAsistente);
		return string.toString();
	}

	/**
	 * Nulls every field, including the choice arrays that reset never touches.
	 */
	public void clean() {
		returnURL = null;
		returnURLValueList = null;
		returnURLLabelList = null;
		consultaAsistente = null;
		consultaAsistenteValueList = null;
		consultaAsistenteLabelList = null;
	}

	@SuppressWarnings("unchecked")
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		// Validator rules run first; the copy below happens only when they report errors, and the
		// result is returned as it came.
		ActionErrors errors = super.validate(mapping, request);
		if (errors != null && !errors.isEmpty()) {
			// The session attribute wins, and the request attribute is the fallback.
			Object form = request.getSession().getAttribute("form");
			if (form == null) {
				form = request.getAttribute("form");
			}
			if (form != null) {
				Map map = new HashMap();
				Enumeration e = request.getParameterNames();
				while (e.hasMoreElements()) {
					String parameter = String.valueOf(e.nextElement());
					// Names where class or Class is a whole segment, such as "class" or
					// "x.class.y", are skipped, while "classes" is copied.
					if (!parameter.matches("(?s)(.*\\W)?[cC]lass(\\W.*)?")) {
						map.put(parameter, request.getParameter(parameter));
					}
				}
				try {
					// Population failures are swallowed, so a partial copy still lets the errors
					// be returned.
					BeanUtils.populate(form, map);
				} catch (Exception exc) {
				}
			}
		}
		return errors;
	}

	/**
	 * simple org.apache.struts.util.LabelValueBean
	 */
	public static final class LabelValue {

		/**
		 * Both fields hold any object from the backing arrays, not only strings.
		 */
		private Object label = null;
		private Object value = null;

		/**
		 * constructor
		 *
		 * @param label
		 * @param value
		 */
		public LabelValue(Object label, Object value) {
			this.label = label;
			this.value = value;
		}

		public Object getLabel() {
			return this.label;
		}

		public Object getValue() {
			return this.value;
		}

		public String toString() {
			// Produces "label=value", with null shown as "null".
			return "" + label + "=" + value;
		}
	}
}
