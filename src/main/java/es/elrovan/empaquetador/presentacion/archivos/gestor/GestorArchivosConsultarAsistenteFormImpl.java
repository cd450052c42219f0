/*
 * Holds two string request values, consultaAsistente and returnURL, as a Struts validator form,
 * each paired with value and label arrays. The arrays are set directly or built by setXBackingList
 * from two named properties of each bean in a collection, and getXBackingList combines them into
 * LabelValue pairs for display. validate delegates to the framework's validator and, only when it
 * reports errors, pushes the current request parameters into the object stored as "form" in the
 * session, or failing that the request, leaving out parameters whose name has a class segment.
 */
package es.elrovan.empaquetador.presentacion.archivos.gestor;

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

public class GestorArchivosConsultarAsistenteFormImpl extends ValidatorForm implements Serializable {
    //~ Instance fields
    // --------------------------------------------------------

    private String consultaAsistente;
	/**
	 * Parallel to consultaAsistenteLabelList: the label at index i describes the value at index i.
	 */
	private Object[] consultaAsistenteValueList;
	private Object[] consultaAsistenteLabelList;
    private String returnURL;
	private Object[] returnURLValueList;
	private Object[] returnURLLabelList;

    //~ Constructors
    // -----------------------------------------------------------

    public GestorArchivosConsultarAsistenteFormImpl() {
        super();
    }

    //~ Methods
    // ----------------------------------------------------------------

	public void resetConsultaAsistente() {
		// Only the string value is cleared; the two arrays keep what they held.
		this.consultaAsistente = null;
    }
	
    public void setConsultaAsistente(String consultaAsistente) {
		this.consultaAsistente = consultaAsistente;
    }
	
    public String getConsultaAsistente() {
		return this.consultaAsistente;
    }

    /**
     * Pairs label i from consultaAsistenteLabelList with value i from consultaAsistenteValueList.
     * A null or empty value list is returned unchanged. Without labels, each value is also its own
     * label. Output length is the shorter of the two arrays: 3 values and 2 labels give 2 pairs.
     */
    public Object[] getConsultaAsistenteBackingList() {
		Object[] list;
		Object[] valueList = consultaAsistenteValueList;
		Object[] labelList = consultaAsistenteLabelList;
				
		if (valueList == null || valueList.length == 0) {
		    list = valueList;
		} else {
			if (labelList == null || labelList.length == 0) {
				labelList = valueList;
			}
		
			int size = Math.min(labelList.length, valueList.length);
			list = new Object[size];
			for (int i = 0; i < size; i++) {
			    list[i] = new LabelValue(labelList[i], valueList[i]);
			}
		}
		return list;
	    }
    
    public Object[] getConsultaAsistenteValueList() {
		return this.consultaAsistenteValueList;
    }
    
    public void setConsultaAsistenteValueList(Object[] consultaAsistenteValueList) {
		this.consultaAsistenteValueList = consultaAsistenteValueList;
    }
    
    public Object[] getConsultaAsistenteLabelList() {
		return this.consultaAsistenteLabelList;
    }
    
    public void setConsultaAsistenteLabelList(Object[] consultaAsistenteLabelList) {
		this.consultaAsistenteLabelList = consultaAsistenteLabelList;
    }
    
    /**
     * Replaces both consultaAsistente arrays with the property values of each bean in the
     * collection, read through PropertyUtils in iteration order. Example: beans with code 1 and 2
     * and text p and q, called with "code" and "text", yield values {1,2} and labels {p,q}. Both
     * property names must be non-null even when the collection is null.
     */
    public void setConsultaAsistenteBackingList(Collection collection, String valueProperty, String labelProperty) {
        if (valueProperty == null || labelProperty == null) {
            throw new IllegalArgumentException("GestorArchivosConsultarAsistenteFormImpl.setConsultaAsistenteBackingList requires non-null property arguments");
        }
		
        // Nulling first means a null collection leaves both arrays null rather than keeping
        // earlier contents.
        consultaAsistenteValueList = null;
		consultaAsistenteLabelList = null;
		
        if (collection != null) {
            // Both arrays take the collection's size up front; a failing property read is rethrown
            // as a RuntimeException, and the arrays stay assigned with the slots from the failing
            // bean onward still null.
            consultaAsistenteValueList = new Object[collection.size()];
			consultaAsistenteLabelList = new Object[collection.size()];
		
            try {
                int i = 0;
                Iterator iterator = collection.iterator();
                while (iterator.hasNext()) {
                    Object bean = iterator.next();
					consultaAsistenteValueList[i] = PropertyUtils.getProperty(bean, valueProperty);
					consultaAsistenteLabelList[i] = PropertyUtils.getProperty(bean, labelProperty);
					i++;
				}
			} catch (Exception e) {
				throw new RuntimeException("GestorArchivosConsultarAsistenteFormImpl.setConsultaAsistenteBackingList encountered an exception", e);
            }
        }
    }
    
	public void resetReturnURL() {
		this.returnURL = null;
    }

    public void setReturnURL(String returnURL) {
		this.returnURL = returnURL;
    }
	
    public String getReturnURL() {
		return this.returnURL;
    }

    /**
     * Applies the consultaAsistente pairing to the returnURL arrays: values {u,v} with no labels
     * give the pairs u=u and v=v.
     */
    public Object[] getReturnURLBackingList() {
		Object[] list;
		Object[] valueList = returnURLValueList;
		Object[] labelList = returnURLLabelList;
				
		if (valueList == null || valueList.length == 0) {
		    list = valueList;
		} else {
			if (labelList == null || labelList.length == 0) {
				labelList = valueList;
			}
		
			int size = Math.min(labelList.length, valueList.length);
			list = new Object[size];
			for (int i = 0; i < size; i++) {
			    list[i] = new LabelValue(labelList[i], valueList[i]);
			}
		}
		return list;
	    }
    
    public Object[] getReturnURLValueList() {
		return this.returnURLValueList;
    }
    
    public void setReturnURLValueList(Object[] returnURLValueList) {
		this.returnURLValueList = returnURLValueList;
    }
    
    public Object[] getReturnURLLabelList() {
		return this.returnURLLabelList;
    }
    
    public void setReturnURLLabelList(Object[] returnURLLabelList) {
		this.returnURLLabelList = returnURLLabelList;
    }
    
    public void setReturnURLBackingList(Collection collection, String valueProperty, String labelProperty) {
        if (valueProperty == null || labelProperty == null) {
            throw new IllegalArgumentException("GestorArchivosConsultarAsistenteFormImpl.setReturnURLBackingList requires non-null property arguments");
        }
		
        // A null collection therefore ends with both returnURL arrays null.
        returnURLValueList = null;
		returnURLLabelList = null;
		
        if (collection != null) {
            returnURLValueList = new Object[collection.size()];
			returnURLLabelList = new Object[collection.size()];
		
            try {
                int i = 0;
                Iterator iterator = collection.iterator();
                while (iterator.hasNext()) {
                    Object bean = iterator.next();
					returnURLValueList[i] = PropertyUtils.getProperty(bean, valueProperty);
					returnURLLabelList[i] = PropertyUtils.getProperty(bean, labelProperty);
					i++;
				}
			} catch (Exception e) {
				throw new RuntimeException("GestorArchivosConsultarAsistenteFormImpl.setReturnURLBackingList encountered an exception", e);
            }
        }
    }
    
    /**
     * Struts calls reset ahead of populating the form from a request; with this empty body, fields
     * from an earlier request stay until a parameter overwrites them.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
    }

    /**
     * Provide a String representation of this object.
     */
    public String toString() {
        // The output names only consultaAsistente and returnURL, not the arrays.
        ToStringBuilder sb = new ToStringBuilder(this);
        sb.append("consultaAsistente", consultaAsistente);
        sb.append("returnURL", returnURL);

        return sb.toString();
    }

    /**
     * Release the references held by this form.
     */
    public void clean() {
		// Clears all six fields, values and arrays alike, where the single reset methods touch
		// only one string.
		consultaAsistente = null;
		consultaAsistenteValueList = null;
		consultaAsistenteLabelList = null;
		returnURL = null;
		returnURLValueList = null;
		returnURLLabelList = null;
    }

    /**
     * Validate the form; on errors, refill the stored form from the request parameters.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

        // Everything after this runs only when the framework's validator returns a non-empty error
        // set; the errors are returned unchanged either way.
        ActionErrors errors = super.validate(mapping, request);
        
        if (errors != null && !errors.isEmpty()) {
            // The object refilled is whatever sits under "form", session first, then request; it
            // may be a different instance from this form.
            Object form = request.getSession().getAttribute("form");
            if (form == null) {
                form = request.getAttribute("form");
            }
            if (form != null) {
                String parameter = null;
                Map formData = new HashMap();
                Enumeration parameterNames = request.getParameterNames();
                while (parameterNames.hasMoreElements()) {
                    parameter = String.valueOf(parameterNames.nextElement());
                    if (!referencesClassProperty(parameter)) {
                        // Only the first value of each parameter is kept, since getParameter
                        // returns a single string.
                        formData.put(parameter, request.getParameter(parameter));
                    }
                } 
                try {
                    // Any population failure is ignored, so validation still returns its errors.
                    BeanUtils.populate(form, formData);
                } catch (Exception e) {// do nothing 
                }
            }
        }
        
        return errors;
    }

    /**
     * Returns true when any piece of the name, split at . [ ] ( ) ' and ", trimmed and compared
     * ignoring case, equals class. Example: "bean['class']" splits into bean, an empty piece and
     * class, and returns true; "classname" returns false.
     */
    private static boolean referencesClassProperty(String parameter) {
        String[] parts = parameter.split("[.\\[\\]()'\"]");
        for (int i = 0; i < parts.length; i++) {
            if ("class".equalsIgnoreCase(parts[i].trim())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Pair made by getConsultaAsistenteBackingList and getReturnURLBackingList, with no setters;
     * toString prints label=value, so label x with value 3 gives x=3.
     */
    public static final class LabelValue {
		private Object label = null;
		private Object value = null;

	public LabelValue(Object label, Object value) {
	    this.label = label;
	    this.value = value;
	}

	public Object getLabel() {
	    return (this.label);
	}

	public Object getValue() {
	    return (this.value);
	}

	public String toString() {
	    return (this.label + "=" + this.value);
	}
    }
    
}
