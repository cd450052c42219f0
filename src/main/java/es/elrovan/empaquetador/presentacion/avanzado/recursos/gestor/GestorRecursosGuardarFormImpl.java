package es.elrovan.empaquetador.presentacion.avanzado.recursos.gestor;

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

/**
 * Struts validator form holding returnURL and the parallel value and label arrays that back its
 * select box.
 */
public class GestorRecursosGuardarFormImpl extends ValidatorForm implements Serializable {
    private String  returnURL;
    private Object[] returnURLValueList; // for select boxes
    private Object[] returnURLLabelList; // for select boxes    
    
    
    
    

    public void resetReturnURL() {
        this.returnURL = null;
    }//resetReturnURL
    
    
    
    public void setReturnURL(
        String returnURL) {
        this.returnURL = returnURL;
    }//setReturnURL
    
    
    
    public String getReturnURL() {
        return this.returnURL;
    }//getReturnURL
    
    
    
    
    public Object[] getReturnURLBackingList() {
        Object[] values = returnURLValueList;
        Object[] labels = returnURLLabelList;
        // Null or empty values are returned as they are, so callers may get null.
        if ((values == null) || (values.length == 0)) return values;

        // Assign labels from values if not present
        if ((labels == null) || (labels.length == 0)) {
            // Without labels, each value is used as its own label.
            labels = values;
        }

        // Compose the backing list for this control
        int n = Math.min(labels.length, values.length);
        Object[] backing = new Object[n];
        for (int i = 0; i < n; i++)
            backing[i] = new LabelValue(labels[i], values[i]);
        return backing;
    }//getReturnURLBackingList
    
    
    
    
    
        // The following value/label lists can be used as the backing
        // arrays for select boxes

    /**
     * Value of the select field.
     */
    public Object[] getReturnURLValueList() {
        return this.returnURLValueList;
    }// getReturnURLValueList
    
    

    
    public void setReturnURLValueList( Object[] valueList ) {
        this.returnURLValueList = valueList;
    }// setReturnURLValueList
    
    
    
    
    
    /**
     * Label of the select field.
     */
    public Object[] getReturnURLLabelList() {
        return this.returnURLLabelList;
    }// getReturnURLLabelList

    
    public void setReturnURLLabelList( Object[] labelList ) {
        this.returnURLLabelList = labelList;
    }// setReturnURLLabelList
    
    
    
      


    /**
     * The option to use for the label in the select box.
     *
     * @param coll     - Collection of items.
     * @param valueArg - Property expression to use for value.
     * @param labelArg - Property expression to use for the label.
     */
    public void setReturnURLBackingList(
        Collection coll,
        String valueArg,
        String labelArg) {

        // Make sure the arguments are non-null.
        if ((valueArg == null) || (labelArg == null)) {
            throw new IllegalArgumentException(
                    "GestorRecursosGuardarFormImpl.setReturnURLBackingList requires " +
                    "non-null property arguments");
        }

        // Reset the lists
        returnURLValueList = null;
        // Both lists are cleared before the null check, so a null collection leaves both lists
        // null.
        returnURLLabelList = null;

        // Do nothing if collection not set
        if (coll == null)
            return;

        // Both arrays are sized from size(). If the iterator yields fewer items, the remaining
        // slots stay null.
        returnURLValueList = new Object[coll.size()];
        returnURLLabelList = new Object[coll.size()];
        int i = 0;
        try {
            Iterator it = coll.iterator();
            while (it.hasNext()) {
                Object bean = it.next();
                returnURLValueList[i] = PropertyUtils.getProperty( bean, valueArg );
                returnURLLabelList[i] = PropertyUtils.getProperty( bean, labelArg );
                i++;
            }
        } catch (Exception e) {
            // Lists already filled when the failure occurs stay partially set.
            throw new RuntimeException(
                    "GestorRecursosGuardarFormImpl.setReturnURLBackingList encountered an exception",e);
        }
     }// setReturnURLBackingList
     
     
     
     
     
     
     
    // Construct
    public GestorRecursosGuardarFormImpl() {
    	super();
    }//constructor
    
    
      


     
     /**
      * Nothing is cleared here, so fields keep their values between requests until clean() is
      * called.
      */
     public void reset(
         ActionMapping mapping,
         HttpServletRequest request) {

     }//reset


    public String toString() {
        ToStringBuilder s = new ToStringBuilder( this );
        
            // Only returnURL appears in the output, not the backing lists.
            s.append("returnURL", this.returnURL);
                
        return s.toString();
    }//toString
    
    
    
    public void clean() {
        this.returnURL = null;
        
        this.returnURLValueList = null;
        this.returnURLLabelList = null;
    }
    
    
    
    public ActionErrors validate(
         ActionMapping mapping,
         HttpServletRequest request) {
        
        ActionErrors e = super.validate(mapping, request);
        // Null or empty errors are returned unchanged, and nothing is copied.
        if((e == null) || e.isEmpty()) return e;
           // Keep the submitted values on the stored form when validation fails
           Object  vform = request.getSession().getAttribute("form");
            if(vform == null) vform = request.getAttribute("form");
            if(vform != null) {
                Map m = new HashMap();
                for(Enumeration i=request.getParameterNames();i.hasMoreElements();) {
                    String key = String.valueOf(i.nextElement());
                    if (refersToClassProperty(key)) continue;
                    m.put(key, request.getParameter(key));
                }//for
                // Copy failures are ignored so that the validation errors are still returned.
                try { BeanUtils.populate(vform, m); } catch (Exception ign) {}
            }//if
        return e;
        
    }

    /**
     * Any parameter whose split segments include "class" (case-insensitive) is excluded from the
     * copy.
     */
    private static boolean refersToClassProperty(String key) {
        String[] parts = key.split("[.\\[\\]'\"()]");
        for (int j = 0; j < parts.length; j++) {
            if ("class".equalsIgnoreCase(parts[j].trim())) return true;
        }
        return false;
    }
    
    
    
    
    
 


    
    
    
    
/**
 * Utility class to generate LabelValue for display
 */

    public static final class LabelValue {

        /**
         * Immutable label/value pair. toString gives "label=value", with null printed as "null".
         */
        public LabelValue(Object label, Object value) {
            this.label = label;
            this.value = value;
        }//constructor
        
        private Object label = null;
        private Object value = null;
        public Object getLabel() {
            return this.label;
        }// getLabel
        public Object getValue() {
            return this.value;
        }// getValue

        public String toString() {
            return this.label + "=" + this.value;
        }// toString
        
    }//LabelValue

    
    
}//GestorRecursosGuardarFormImpl
