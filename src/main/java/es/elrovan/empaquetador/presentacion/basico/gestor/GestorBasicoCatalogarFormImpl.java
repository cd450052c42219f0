/*
 * Carries two input fields for the catalogar action, identifier and returnURL. Each field has a
 * pair of index-aligned value and label arrays for a selection list. Each set...BackingList method
 * fills its pair from a collection of beans by reading two named properties. The matching
 * get...BackingList method zips that pair into LabelValue objects. validate runs Struts Validator
 * and, only when it reports errors, copies request parameters onto the object stored under "form",
 * checking the session before the request. reset leaves fields alone; clean clears all six fields
 * at once.
 */
package es.elrovan.empaquetador.presentacion.basico.gestor;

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
 *         Formulario de entrada para la acción de catalogar del gestor básico.
 */
public class GestorBasicoCatalogarFormImpl extends ValidatorForm implements Serializable {
    /**
     * Submitted identifier; reported by toString alongside returnURL.
     */
    private String identifier;
    /**
     * Option values for identifier, index-aligned with identifierLabelList.
     */
    private Object[] identifierValueList;
    private Object[] identifierLabelList;
    /**
     * Submitted return address, held as a plain string with no parsing in this class.
     */
    private String returnURL;
    /**
     * Option values for returnURL, index-aligned with returnURLLabelList.
     */
    private Object[] returnURLValueList;
    private Object[] returnURLLabelList;

    public void resetIdentifier() {
        this.identifier = null;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    /**
     * Returns a new LabelValue array each call. Missing or empty labels fall back to the values,
     * and the length is the shorter of the two arrays. For example, values ["7","8"] with labels
     * ["x"] give [x=7]. A null or empty value array is returned as is, possibly null.
     */
    public Object[] getIdentifierBackingList() {
        Object[] back, fore;
        back = this.identifierValueList;
        fore = this.identifierLabelList;
        if ((back != null) && (back.length != 0)) {
            if ((fore == null) || (fore.length == 0))
                fore = back;
            int length = Math.min(fore.length, back.length);
            Object[] list = new Object[length];
            for (int i = 0; i < length; i++) {
                list[i] = new LabelValue(fore[i], back[i]);
            }
            return list;
        }
        return back;
    }

    public Object[] getIdentifierValueList() {
        return this.identifierValueList;
    }

    public void setIdentifierValueList(Object[] list) {
        this.identifierValueList = list;
    }

    public Object[] getIdentifierLabelList() {
        return this.identifierLabelList;
    }

    public void setIdentifierLabelList(Object[] list) {
        this.identifierLabelList = list;
    }

    /**
     * Throws IllegalArgumentException for a null property name before touching state. Otherwise
     * both arrays are cleared first, so a null collection leaves them null. Values and labels are
     * read from each bean in iteration order into the same index. A property read failure becomes
     * a RuntimeException with the arrays only partly filled.
     */
    public void setIdentifierBackingList(Collection list, String valuePropertyName, String labelPropertyName) {
        if ((valuePropertyName != null) && (labelPropertyName != null)) {
            this.identifierValueList = null;
            this.identifierLabelList = null;
            if (list != null) {
                // Allocate corresponding backing arrays
                this.identifierValueList = new Object[list.size()];
                this.identifierLabelList = new Object[list.size()];
                try {
                    // Copy values from this collection
                    int i = 0;
                    for (Iterator it = list.iterator(); it.hasNext(); i++) {
                        Object bean = it.next();
                        this.identifierValueList[i] = PropertyUtils.getProperty(bean,
                            valuePropertyName);
                        this.identifierLabelList[i] = PropertyUtils.getProperty(bean,
                            labelPropertyName);
                    }
                } catch (Exception e) {
                    throw new RuntimeException(
                        "GestorBasicoCatalogarFormImpl.setIdentifierBackingList encountered an exception", e);
                }
            }
        } else {
            throw new IllegalArgumentException(
                "GestorBasicoCatalogarFormImpl.setIdentifierBackingList requires non-null property arguments");
        }
    }

    /**
     * Clears only returnURL; its option arrays stay as they are.
     */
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
     * Same pairing rule as for identifier. With returnURLValueList ["a","b"] and no labels, the
     * result is [a=a, b=b].
     */
    public Object[] getReturnURLBackingList() {
        Object[] back, fore;
        back = this.returnURLValueList;
        fore = this.returnURLLabelList;
        if ((back != null) && (back.length != 0)) {
            if ((fore == null) || (fore.length == 0))
                fore = back;
            int length = Math.min(fore.length, back.length);
            Object[] list = new Object[length];
            for (int i = 0; i < length; i++) {
                list[i] = new LabelValue(fore[i], back[i]);
            }
            return list;
        }
        return back;
    }

    public Object[] getReturnURLValueList() {
        return this.returnURLValueList;
    }

    public void setReturnURLValueList(Object[] list) {
        this.returnURLValueList = list;
    }

    public Object[] getReturnURLLabelList() {
        return this.returnURLLabelList;
    }

    public void setReturnURLLabelList(Object[] list) {
        this.returnURLLabelList = list;
    }

    /**
     * Same contract as setIdentifierBackingList, but filling the returnURL arrays. With a
     * collection of three beans, both arrays get length 3, whatever the properties return,
     * including nulls.
     */
    public void setReturnURLBackingList(Collection list, String valuePropertyName, String labelPropertyName) {
        if ((valuePropertyName != null) && (labelPropertyName != null)) {
            this.returnURLValueList = null;
            this.returnURLLabelList = null;
            if (list != null) {
                // Allocate corresponding backing arrays
                this.returnURLValueList = new Object[list.size()];
                this.returnURLLabelList = new Object[list.size()];
                try {
                    // Copy values from this collection
                    int i = 0;
                    for (Iterator it = list.iterator(); it.hasNext(); i++) {
                        Object bean = it.next();
                        this.returnURLValueList[i] = PropertyUtils.getProperty(bean,
                            valuePropertyName);
                        this.returnURLLabelList[i] = PropertyUtils.getProperty(bean,
                            labelPropertyName);
                    }
                } catch (Exception e) {
                    throw new RuntimeException(
                        "GestorBasicoCatalogarFormImpl.setReturnURLBackingList encountered an exception", e);
                }
            }
        } else {
            throw new IllegalArgumentException(
                "GestorBasicoCatalogarFormImpl.setReturnURLBackingList requires non-null property arguments");
        }
    }

    /**
     * Clears nothing, so values from an earlier request stay unless a parameter or an explicit
     * reset/clean replaces them.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
    }

    /**
     * Only the two string fields are reported; the option arrays are left out.
     */
    public String toString() {
        ToStringBuilder sb = new ToStringBuilder(this);
        sb.append("identifier", this.identifier);
        sb.append("returnURL", this.returnURL);
        return sb.toString();
    }

    /**
     * Also clears the option arrays, which the single-field reset methods leave untouched.
     */
    public void clean() {
        this.identifier = null;
        this.identifierValueList = null;
        this.identifierLabelList = null;
        this.returnURL = null;
        this.returnURLValueList = null;
        this.returnURLLabelList = null;
    }

    /**
     * Returns Validator's result unchanged. Repopulation of the stored form happens only when that
     * result is non-empty.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = super.validate(mapping, request);
        if (!(errors == null || errors.isEmpty())) {
            // The session copy takes precedence over a request attribute of the same name.
            Object formObj = request.getSession().getAttribute("form");
            if (formObj == null) {
                formObj = request.getAttribute("form");
            }
            if (formObj != null) {
                Map p = new HashMap();
                Enumeration e = request.getParameterNames();
                while (e.hasMoreElements()) {
                    String name = String.valueOf(e.nextElement());
                    // Parameter names that reach a class property through any separator are left
                    // out of the copy.
                    if (!refersToClassProperty(name)) {
                        p.put(name, request.getParameter(name));
                    }
                }
                try {
                    // Populate failures are ignored so that validation errors still reach Struts.
                    BeanUtils.populate(formObj, p);
                } catch (Exception populateException) {
                    // repopulating the previous form is best effort only
                }
            }
        }
        return errors;
    }

    /**
     * Splits on dots, brackets, parentheses and quotes; true if any trimmed piece equals "class"
     * in any case, e.g. "a[Class]" but not "subclass".
     */
    private static boolean refersToClassProperty(String name) {
        String[] parts = name.split("[.\\[\\]()'\"]");
        for (int i = 0; i < parts.length; i++) {
            if ("class".equalsIgnoreCase(parts[i].trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Immutable label/value pair built by both backing-list getters; toString gives label=value
     * with "null" for a missing part.
     */
    public static final class LabelValue {
        private Object label = null;
        private Object value = null;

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
            return String.valueOf(this.label) + "=" + String.valueOf(this.value);
        }
    }
}
