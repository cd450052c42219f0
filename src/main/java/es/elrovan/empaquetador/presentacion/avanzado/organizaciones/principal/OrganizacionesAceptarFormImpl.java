/*
 * Struts form bean holding two submitted strings, action and identifier, each with optional
 * parallel value and label arrays that a page can render as choices. The arrays are filled either
 * directly through their setters or by the setXBackingList methods, which read two named
 * properties from each element of a collection; the getXBackingList methods then zip the arrays
 * into LabelValue pairs. reset leaves every field as it was, so only clean empties them. validate
 * runs the Validator rules and, when they fail, copies the request parameters into the bean stored
 * under the attribute "form" in the session or request.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.principal;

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

public class OrganizacionesAceptarFormImpl extends ValidatorForm implements Serializable,FijarOrganizacionPrincipalForm {
	
    /**
     * Selected action value; Struts fills it through setAction from the request parameter of the
     * same name, and nothing but resetAction or clean clears it.
     */
    private String action;
    public void resetAction() {
    	action = null;
    }
    public void setAction(String action) {
    	this.action = action;
    }
    public String getAction() {
    	return action;
    }
    /**
     * Pairs actionLabelList with actionValueList by index into LabelValue objects, for example
     * values [a,b,c] with labels [A,B] give [A=a, B=b].
     */
    public Object[] getActionBackingList() {
        Object[] values = actionValueList;
        Object[] labels = actionLabelList;
        if ( (values != null) && (values.length != 0) ) {
        	// With no labels, each value doubles as its own label, so values [x,y] give [x=x,
        	// y=y].
        	if ( (labels == null) || (labels.length == 0) ) {
        		labels = values;
        	}
            // The shorter array sets the length, so an extra value or label is dropped and
            // indexing never runs past either array.
            Object[] backingList = new Object[Math.min(labels.length,values.length)];
            for (int i = 0; i < backingList.length; i++) {
                backingList[i] = new LabelValue(labels[i],values[i]);
            }
            return backingList;
        }
        // Reached only when values is null or has length zero, and that same reference is
        // returned.
        return values;
    }		
	public Object[] getActionValueList() {
		return actionValueList;
	}
    public void setActionValueList(Object[] actionValueList) {
        this.actionValueList = actionValueList;
    }
    private Object[] actionValueList;
    
	public Object[] getActionLabelList() {
		return actionLabelList;
	}
    public void setActionLabelList(Object[] actionLabelList) {
        this.actionLabelList = actionLabelList;
    }
	private Object[] actionLabelList;
    /**
     * Rebuilds both action arrays from a collection, taking valueProperty and labelProperty from
     * each element through PropertyUtils, so element i yields value i and label i.
     */
    public void setActionBackingList(Collection collection, String valueProperty, String labelProperty) {
        if ( (valueProperty == null) || (labelProperty == null)) {
        	throw new IllegalArgumentException("OrganizacionesAceptarFormImpl.setActionBackingList requires non-null property arguments");
        }
        // Clearing first means a null collection leaves both arrays null rather than keeping the
        // previous ones.
        actionValueList = null;
        actionLabelList = null;
        if (collection != null) {
	        // Both arrays are sized from size() before iterating; an empty collection gives
	        // zero-length arrays, which getActionBackingList returns as they are.
	        actionValueList = new Object[collection.size()];
	        actionLabelList = new Object[collection.size()];
	        try {
	            Iterator it = collection.iterator();
	            int i = 0;
	            while (it.hasNext()) {
	                Object element = it.next();
	                actionValueList[i] = PropertyUtils.getProperty(element, valueProperty);
	                actionLabelList[i] = PropertyUtils.getProperty(element, labelProperty);
	                i++;
	            }
	        } catch (Exception exception) {
	            // Any property lookup failure surfaces unchecked; the arrays are already assigned,
	            // so they keep the entries read before the failing element and nulls after it.
	            throw new RuntimeException("OrganizacionesAceptarFormImpl.setActionBackingList encountered an exception",exception);
	        }
	    }
    }
    private String identifier;
    public void resetIdentifier() {
    	identifier = null;
    }
    public void setIdentifier(String identifier) {
    	this.identifier = identifier;
    }
    public String getIdentifier() {
    	return identifier;
    }
    /**
     * Builds identifier choices exactly as getActionBackingList does for action, using
     * identifierLabelList and identifierValueList.
     */
    public Object[] getIdentifierBackingList() {
        Object[] values = identifierValueList;
        Object[] labels = identifierLabelList;
        if ( (values != null) && (values.length != 0) ) {
        	if ( (labels == null) || (labels.length == 0) ) {
        		labels = values;
        	}
            Object[] backingList = new Object[Math.min(labels.length,values.length)];
            for (int i = 0; i < backingList.length; i++) {
                backingList[i] = new LabelValue(labels[i],values[i]);
            }
            return backingList;
        }
        return values;
    }		
	public Object[] getIdentifierValueList() {
		return identifierValueList;
	}
    public void setIdentifierValueList(Object[] identifierValueList) {
        this.identifierValueList = identifierValueList;
    }
    private Object[] identifierValueList;
    
	public Object[] getIdentifierLabelList() {
		return identifierLabelList;
	}
    public void setIdentifierLabelList(Object[] identifierLabelList) {
        this.identifierLabelList = identifierLabelList;
    }
	private Object[] identifierLabelList;
    /**
     * Fills identifierValueList and identifierLabelList from a collection in the same way as
     * setActionBackingList, with the same null, empty and failure behaviour.
     */
    public void setIdentifierBackingList(Collection collection, String valueProperty, String labelProperty) {
        if ( (valueProperty == null) || (labelProperty == null)) {
        	throw new IllegalArgumentException("OrganizacionesAceptarFormImpl.setIdentifierBackingList requires non-null property arguments");
        }
        identifierValueList = null;
        identifierLabelList = null;
        if (collection != null) {
	        identifierValueList = new Object[collection.size()];
	        identifierLabelList = new Object[collection.size()];
	        try {
	            Iterator it = collection.iterator();
	            int i = 0;
	            while (it.hasNext()) {
	                Object element = it.next();
	                identifierValueList[i] = PropertyUtils.getProperty(element, valueProperty);
	                identifierLabelList[i] = PropertyUtils.getProperty(element, labelProperty);
	                i++;
	            }
	        } catch (Exception exception) {
	            throw new RuntimeException("OrganizacionesAceptarFormImpl.setIdentifierBackingList encountered an exception",exception);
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
    	// Only the two selected values are printed; the value and label arrays are left out.
    	ToStringBuilder builder = new ToStringBuilder(this);
    			builder.append("action",action);
    			builder.append("identifier",identifier);
    	return builder.toString();
    }
    /**
     * Nulls all six fields; this is the only method here that empties everything at once, since
     * reset does nothing.
     */
    public void clean() {
    	action = null;
    	actionValueList = null;
    	actionLabelList = null;
    	identifier = null;
    	identifierValueList = null;
    	identifierLabelList = null;
    }
    /**
     * Returns the Validator result unchanged; the extra work only happens when that result holds
     * at least one error.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
    	ActionErrors errors = super.validate(mapping, request);
    	if(errors != null && !errors.isEmpty()) {
    		// The session attribute takes precedence, and the request attribute is used only when
    		// the session has none.
    		Object form = request.getSession().getAttribute("form");
    		if (form == null) {form = request.getAttribute("form");}
    		if(form != null) {
        		Map map = new HashMap();
        		Enumeration e = request.getParameterNames();
        		while (e.hasMoreElements()) {
        			String parameter = String.valueOf(e.nextElement());
        			// Skips any parameter name in which class or Class stands as a whole segment,
        			// so "class", "a.class" and "class.loader" are dropped while "classes" or
        			// "myclass" are copied.
        			if (!parameter.matches("(?s)(.*\\W)?[cC]lass(\\W.*)?")) {
        				map.put(parameter, request.getParameter(parameter)); 
        			}
        		}
        		// A parameter that cannot be set on the bean aborts the copy silently, and the
        		// errors are still returned.
        		try { BeanUtils.populate(form, map); }catch(Exception exc) {}
    		}
    	}
    	return errors;
    }
    /**
     * simple org.apache.struts.util.LabelValueBean 
     */
    public static final class LabelValue {
    	
        /**
         * Label and value are kept as plain objects, so any type from the backing lists can be
         * shown.
         */
        private Object label = null;
    	private Object value = null;
    	
        /**
		 * constructor
		 * @param label
		 * @param value
		 */
		public LabelValue(Object label,Object value) {
        	this.label=label;
    	    this.value=value;
    	}
    	public Object getLabel() {
    	    return this.label;
    	}
    	
    	public Object getValue() {
    	    return this.value;
    	}
    	/**
    	 * Concatenation prints a null label or value as "null", giving for example "null=5".
    	 */
    	public String toString() {
    	    return ""+label+"="+value;
    	}
    }
}
