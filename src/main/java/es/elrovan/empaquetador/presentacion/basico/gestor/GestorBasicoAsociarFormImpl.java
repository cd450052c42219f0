/*
 * Holds the single identifier field for the associate action, plus two index-aligned arrays of
 * option values and labels that feed a selection list for it. setIdentifierBackingList fills both
 * arrays from a collection of beans by reading two named properties. getIdentifierBackingList
 * pairs the arrays back up as LabelValue objects for rendering. validate runs Struts Validator
 * first; only when errors come back does it copy the request parameters onto the object stored
 * under the attribute "form", checking the session before the request. reset changes nothing, so
 * only resetIdentifier and clean clear state.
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
 * <p>
 *         Formulario de entrada para la acción de asociar del gestor básico.
 * </p>
 */
public class GestorBasicoAsociarFormImpl extends ValidatorForm implements Serializable {
    /**
     * Selected identifier as submitted; it is the only field toString reports.
     */
    private String identifier;
    /**
     * Option values, kept at the same indexes as identifierLabelList so entry i of each describes
     * one option.
     */
    private Object[] identifierValueList;
    private Object[] identifierLabelList;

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
     * Builds a new array of LabelValue pairs on every call. If the label array is null or empty,
     * the values double as labels. The length is cut to the shorter array, so values [1,2,3] with
     * labels ["a","b"] give [a=1, b=2]. A null or empty value array is returned as it is, so
     * callers may receive null.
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
     * Both property names must be non-null, or IllegalArgumentException is thrown before either
     * array changes. Otherwise both arrays are dropped first, so a null collection leaves them
     * null. Each bean in iteration order supplies the value and label at the same index. A failure
     * reading a property is wrapped in RuntimeException, leaving the arrays allocated with only
     * the earlier entries filled.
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
                        "GestorBasicoAsociarFormImpl.setIdentifierBackingList encountered an exception", e);
                }
            }
        } else {
            throw new IllegalArgumentException(
                "GestorBasicoAsociarFormImpl.setIdentifierBackingList requires non-null property arguments");
        }
    }

    /**
     * Clears nothing, so fields keep their values through the Struts reset step.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
    }

    public String toString() {
        ToStringBuilder sb = new ToStringBuilder(this);
        sb.append("identifier", this.identifier);
        return sb.toString();
    }

    /**
     * Unlike resetIdentifier, this also drops both option arrays.
     */
    public void clean() {
        this.identifier = null;
        this.identifierValueList = null;
        this.identifierLabelList = null;
    }

    /**
     * The errors from Validator are returned unchanged. A null or empty result skips repopulation
     * entirely.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = super.validate(mapping, request);
        if (!(errors == null || errors.isEmpty())) {
            // The session copy takes precedence; the request attribute is only consulted when the
            // session has none.
            Object formObj = request.getSession().getAttribute("form");
            if (formObj == null) {
                formObj = request.getAttribute("form");
            }
            if (formObj != null) {
                Map p = new HashMap();
                Enumeration e = request.getParameterNames();
                while (e.hasMoreElements()) {
                    String name = String.valueOf(e.nextElement());
                    if (!refersToClassProperty(name)) {
                        // getParameter yields only the first value of a repeated parameter, so
                        // multi-valued inputs are copied as a single string.
                        p.put(name, request.getParameter(name));
                    }
                }
                try {
                    // Any failure here is swallowed so that the validation errors are still
                    // returned.
                    BeanUtils.populate(formObj, p);
                } catch (Exception populateException) {
                    // repopulating the previous form is best effort only
                }
            }
        }
        return errors;
    }

    /**
     * Splits the name on dots, brackets, parentheses and quotes and returns true if any trimmed
     * piece equals "class", ignoring case. For example, "bean.Class.name" and "map['class']" both
     * match, but "classe" does not.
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
     * Immutable pair produced by the backing-list getter; toString renders label=value, printing
     * "null" for an absent part.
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
