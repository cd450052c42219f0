/*
 * Holds two string request values, identificador and returnURL, as a Struts validator form. Each
 * value has parallel value and label arrays that feed a list of LabelValue pairs for display. The
 * arrays are filled either through their own setters or by setXBackingList, which reads two named
 * properties from each bean of a collection; getXBackingList then zips the two arrays. validate
 * runs the framework's checks and, when they report errors, copies the request parameters onto
 * whatever object is stored under "form" in the session or request, skipping any parameter whose
 * name has a class segment.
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

public class GestorArchivosCatalogarFormImpl extends ValidatorForm implements Serializable {
    //~ Instance fields
    // --------------------------------------------------------

    private String identificador;
	/**
	 * Values and labels are kept in step by index: entry i of this array pairs with entry i of
	 * identificadorLabelList.
	 */
	private Object[] identificadorValueList;
	private Object[] identificadorLabelList;
    private String returnURL;
	private Object[] returnURLValueList;
	private Object[] returnURLLabelList;

    //~ Constructors
    // -----------------------------------------------------------

    public GestorArchivosCatalogarFormImpl() {
        super();
    }

    //~ Methods
    // ----------------------------------------------------------------

	public void resetIdentificador() {
		// Clears only the chosen value; the value and label arrays keep their contents, unlike
		// clean.
		this.identificador = null;
    }
	
    public void setIdentificador(String identificador) {
		this.identificador = identificador;
    }
	
    public String getIdentificador() {
		return this.identificador;
    }

    /**
     * Builds LabelValue pairs: each label comes from identificadorLabelList and each value from
     * identificadorValueList. A null or empty value list is returned as is. A missing
     * label list makes the values serve as labels too. Example: values {1,2,3} and labels {a,b}
     * give two pairs, a=1 and b=2.
     */
    public Object[] getIdentificadorBackingList() {
		Object[] list;
		Object[] valueList = identificadorValueList;
		Object[] labelList = identificadorLabelList;
				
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
    
    public Object[] getIdentificadorValueList() {
		return this.identificadorValueList;
    }
    
    public void setIdentificadorValueList(Object[] identificadorValueList) {
		this.identificadorValueList = identificadorValueList;
    }
    
    public Object[] getIdentificadorLabelList() {
		return this.identificadorLabelList;
    }
    
    public void setIdentificadorLabelList(Object[] identificadorLabelList) {
		this.identificadorLabelList = identificadorLabelList;
    }
    
    /**
     * Rebuilds both identificador arrays from a collection of beans, reading valueProperty and
     * labelProperty of each bean through PropertyUtils, so entry i of each array comes from the
     * i-th bean in iteration order. Example: two beans with id 7 and 9 and name x and y, called
     * with "id" and "name", give values {7,9} and labels {x,y}.
     */
    public void setIdentificadorBackingList(Collection collection, String valueProperty, String labelProperty) {
        if (valueProperty == null || labelProperty == null) {
            throw new IllegalArgumentException("GestorArchivosCatalogarFormImpl.setIdentificadorBackingList requires non-null property arguments");
        }
		
        // Both arrays are dropped first, so a null collection leaves them null and
        // getIdentificadorBackingList then returns null.
        identificadorValueList = null;
		identificadorLabelList = null;
		
        if (collection != null) {
            // The arrays are sized from collection.size() before iterating; if a property read
            // fails, the exception is wrapped in a RuntimeException and the fields keep the new
            // arrays, with the slots from the failing bean onward still null.
            identificadorValueList = new Object[collection.size()];
			identificadorLabelList = new Object[collection.size()];
		
            try {
                int i = 0;
                Iterator iterator = collection.iterator();
                while (iterator.hasNext()) {
                    Object bean = iterator.next();
					identificadorValueList[i] = PropertyUtils.getProperty(bean, valueProperty);
					identificadorLabelList[i] = PropertyUtils.getProperty(bean, labelProperty);
					i++;
				}
			} catch (Exception e) {
				throw new RuntimeException("GestorArchivosCatalogarFormImpl.setIdentificadorBackingList encountered an exception", e);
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
     * Same pairing as getIdentificadorBackingList, applied to the returnURL arrays: null or empty
     * values come back unchanged, missing labels reuse the values, and the result has the shorter
     * array's length.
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
            throw new IllegalArgumentException("GestorArchivosCatalogarFormImpl.setReturnURLBackingList requires non-null property arguments");
        }
		
        // Clearing before the null check means a null collection leaves both returnURL arrays
        // null.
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
				throw new RuntimeException("GestorArchivosCatalogarFormImpl.setReturnURLBackingList encountered an exception", e);
            }
        }
    }
    
    /**
     * Struts calls reset before it fills the form from request parameters; this empty body leaves
     * every field, the value and label arrays included, as it was.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
    }

    /**
     * Provide a String representation of this object.
     */
    public String toString() {
        // Only the two string values are printed; the value and label arrays are left out.
        ToStringBuilder sb = new ToStringBuilder(this);
        sb.append("identificador", identificador);
        sb.append("returnURL", returnURL);

        return sb.toString();
    }

    /**
     * Release the references held by this form.
     */
    public void clean() {
		// Unlike resetIdentificador and resetReturnURL, which clear just one value, this nulls all
		// six fields.
		identificador = null;
		identificadorValueList = null;
		identificadorLabelList = null;
		returnURL = null;
		returnURLValueList = null;
		returnURLLabelList = null;
    }

    /**
     * Validate the form; on errors, refill the stored form from the request parameters.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

        // The framework's validation runs first; the refill below happens only when it returns a
        // non-empty set of errors.
        ActionErrors errors = super.validate(mapping, request);
        
        if (errors != null && !errors.isEmpty()) {
            // The session entry named "form" is looked up before the request one, so if both exist
            // the session object is the one refilled, and it need not be this instance.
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
                        // getParameter gives only the first value of a multi-valued parameter, so
                        // each property receives a single string.
                        formData.put(parameter, request.getParameter(parameter));
                    }
                } 
                try {
                    // Population failures are swallowed so the errors from validation are still
                    // returned.
                    BeanUtils.populate(form, formData);
                } catch (Exception e) {// do nothing 
                }
            }
        }
        
        return errors;
    }

    /**
     * Splits the parameter name at dots, brackets, parentheses and quotes and reports true when
     * any piece, trimmed and ignoring case, is class. Example: "a.class.b" gives a, class, b and
     * returns true; "classe" stays one piece and returns false.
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
     * Label and value pair built by the backing-list getters and fixed at construction, as it has
     * no setters; toString joins them with an equals sign, so label a and value 1 print as a=1.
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
