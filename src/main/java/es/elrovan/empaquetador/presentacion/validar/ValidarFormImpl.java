/*
 * A Struts validator form bean holding five values (three Boolean flags, a String array and a
 * String), each paired with parallel value and label arrays. The value and label arrays can be
 * filled from a collection of beans by reading two named properties through reflection, and are
 * read back as LabelValue pairs for rendering. Struts calls reset before filling the form from a
 * request and validate afterwards; when validation reports errors, validate also copies the
 * request parameters onto another bean found under the "form" attribute. clean clears every field,
 * the lists included.
 */
package es.elrovan.empaquetador.presentacion.validar;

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
 * Every property follows the same pattern: a selected value, a value array and a label array whose
 * entries at the same index belong together, plus a getter that zips the two arrays into
 * LabelValue objects.
 */
public class ValidarFormImpl extends ValidatorForm implements Serializable, ValidarForm {

    /**
     * Selected value; null means unset, which is what reset and resetHayErrorLicencias restore.
     */
    private Boolean hayErrorLicencias;
    /**
     * Values for the choices, index-aligned with hayErrorLicenciasLabelList; null until one of the
     * setters fills it.
     */
    private Object[] hayErrorLicenciasValueList;
    /**
     * Labels shown for the choices; may be null or shorter than the value array, in which case the
     * backing-list getter adapts.
     */
    private Object[] hayErrorLicenciasLabelList;

    /**
     * Clears only the selected value; the value and label arrays keep their contents.
     */
    public void resetHayErrorLicencias() {
        this.hayErrorLicencias = null;
    }

    public void setHayErrorLicencias(Boolean hayErrorLicencias) {
        this.hayErrorLicencias = hayErrorLicencias;
    }

    public Boolean getHayErrorLicencias() {
        return this.hayErrorLicencias;
    }

    /**
     * Builds a fresh array of LabelValue pairs from the two parallel arrays on each call, so
     * changes to the returned array do not touch the stored lists.
     */
    public Object[] getHayErrorLicenciasBackingList() {
        Object[] values = this.hayErrorLicenciasValueList;
        Object[] labels = this.hayErrorLicenciasLabelList;
        // Null or empty values give back that same reference unchanged, so callers can receive
        // either null or an empty array.
        if(values == null || values.length == 0) {
           return values;
        }

        // Without usable labels, each value doubles as its own label, e.g. values {1, 2} give
        // pairs 1=1 and 2=2.
        if(labels == null || labels.length == 0) {
            labels = values;
        }

        // Pairs stop at the shorter array: 3 values with 2 labels give 2 pairs, and the third
        // value is dropped.
        int length = Math.min(labels.length, values.length);
        Object[] backingList = new Object[length];

        for(int i=0; i < length; i++) {
            backingList[i] = new LabelValue(labels[i], values[i]);
        }

        return backingList;
    }

    public Object[] getHayErrorLicenciasValueList() {
        return this.hayErrorLicenciasValueList;
    }

    public void setHayErrorLicenciasValueList(Object[] hayErrorLicenciasValueList) {
        this.hayErrorLicenciasValueList = hayErrorLicenciasValueList;
    }

    public Object[] getHayErrorLicenciasLabelList() {
        return this.hayErrorLicenciasLabelList;
    }

    public void setHayErrorLicenciasLabelList(Object[] hayErrorLicenciasLabelList) {
        this.hayErrorLicenciasLabelList = hayErrorLicenciasLabelList;
    }

    /**
     * Rebuilds both arrays from a collection, reading valueProperty and labelProperty from each
     * element in iteration order; a null collection leaves both arrays null.
     */
    public void setHayErrorLicenciasBackingList(Collection c, String valueProperty, String labelProperty) {
        if(valueProperty == null || labelProperty == null)
          throw new IllegalArgumentException("ValidarFormImpl.setHayErrorLicenciasBackingList requires non-null property arguments");

        // Both arrays are cleared before anything else, so a null collection or a later failure
        // never leaves the previous lists in place.
        this.hayErrorLicenciasValueList = null;
        this.hayErrorLicenciasLabelList = null;

        if(c != null) {
            // Arrays are sized from c.size(); an iterator that yields more elements than that
            // overruns the array, and that error is wrapped by the catch below like any other.
            this.hayErrorLicenciasValueList = new Object[c.size()];
            this.hayErrorLicenciasLabelList = new Object[c.size()];

            try {
                Iterator it = c.iterator();
                int i = 0;
                while(it.hasNext()) {
                    Object o = it.next();
                    // PropertyUtils reads the named bean property by reflection, so the property
                    // must have a readable getter on every element or the call throws.
                    this.hayErrorLicenciasValueList[i] = PropertyUtils.getProperty(o, valueProperty);
                    this.hayErrorLicenciasLabelList[i] = PropertyUtils.getProperty(o, labelProperty);
                    i++;
                }
            } catch(Exception e) {
                // Any failure is rethrown unchecked; by then both arrays are already allocated,
                // and entries from the failing index on stay null.
                throw new RuntimeException("ValidarFormImpl.setHayErrorLicenciasBackingList encountered an exception", e);
            }
        }
    }


    /**
     * Second property, built exactly like hayErrorLicencias: a Boolean selection with its own
     * parallel value and label arrays.
     */
    private Boolean hayAlgunError;
    private Object[] hayAlgunErrorValueList;
    private Object[] hayAlgunErrorLabelList;

    public void resetHayAlgunError() {
        this.hayAlgunError = null;
    }

    public void setHayAlgunError(Boolean hayAlgunError) {
        this.hayAlgunError = hayAlgunError;
    }

    public Boolean getHayAlgunError() {
        return this.hayAlgunError;
    }

    /**
     * Same pairing rules as the other backing-list getters: null or empty values returned as is,
     * labels falling back to values, length capped at the shorter array.
     */
    public Object[] getHayAlgunErrorBackingList() {
        Object[] values = this.hayAlgunErrorValueList;
        Object[] labels = this.hayAlgunErrorLabelList;
        if(values == null || values.length == 0) {
           return values;
        }

        if(labels == null || labels.length == 0) {
            labels = values;
        }

        int length = Math.min(labels.length, values.length);
        Object[] backingList = new Object[length];

        for(int i=0; i < length; i++) {
            backingList[i] = new LabelValue(labels[i], values[i]);
        }

        return backingList;
    }

    public Object[] getHayAlgunErrorValueList() {
        return this.hayAlgunErrorValueList;
    }

    public void setHayAlgunErrorValueList(Object[] hayAlgunErrorValueList) {
        this.hayAlgunErrorValueList = hayAlgunErrorValueList;
    }

    public Object[] getHayAlgunErrorLabelList() {
        return this.hayAlgunErrorLabelList;
    }

    public void setHayAlgunErrorLabelList(Object[] hayAlgunErrorLabelList) {
        this.hayAlgunErrorLabelList = hayAlgunErrorLabelList;
    }

    /**
     * Fills hayAlgunErrorValueList and hayAlgunErrorLabelList from the collection; both are nulled
     * first and stay null when c is null.
     */
    public void setHayAlgunErrorBackingList(Collection c, String valueProperty, String labelProperty) {
        if(valueProperty == null || labelProperty == null)
          throw new IllegalArgumentException("ValidarFormImpl.setHayAlgunErrorBackingList requires non-null property arguments");

        this.hayAlgunErrorValueList = null;
        this.hayAlgunErrorLabelList = null;

        if(c != null) {
            this.hayAlgunErrorValueList = new Object[c.size()];
            this.hayAlgunErrorLabelList = new Object[c.size()];

            try {
                Iterator it = c.iterator();
                int i = 0;
                while(it.hasNext()) {
                    Object o = it.next();
                    this.hayAlgunErrorValueList[i] = PropertyUtils.getProperty(o, valueProperty);
                    this.hayAlgunErrorLabelList[i] = PropertyUtils.getProperty(o, labelProperty);
                    i++;
                }
            } catch(Exception e) {
                throw new RuntimeException("ValidarFormImpl.setHayAlgunErrorBackingList encountered an exception", e);
            }
        }
    }


    /**
     * Unlike the flags, this selection is a String array, so it can carry several entries at once;
     * the lists below follow the same pattern as the others.
     */
    private String[] mensajesErrorCatalogacion;
    private Object[] mensajesErrorCatalogacionValueList;
    private Object[] mensajesErrorCatalogacionLabelList;

    public void resetMensajesErrorCatalogacion() {
        this.mensajesErrorCatalogacion = null;
    }

    public void setMensajesErrorCatalogacion(String[] mensajesErrorCatalogacion) {
        this.mensajesErrorCatalogacion = mensajesErrorCatalogacion;
    }

    public String[] getMensajesErrorCatalogacion() {
        return this.mensajesErrorCatalogacion;
    }

    /**
     * Pairs the catalogación value and label arrays the same way as the other getters; the
     * selected String array plays no part in it.
     */
    public Object[] getMensajesErrorCatalogacionBackingList() {
        Object[] values = this.mensajesErrorCatalogacionValueList;
        Object[] labels = this.mensajesErrorCatalogacionLabelList;
        if(values == null || values.length == 0) {
           return values;
        }

        if(labels == null || labels.length == 0) {
            labels = values;
        }

        int length = Math.min(labels.length, values.length);
        Object[] backingList = new Object[length];

        for(int i=0; i < length; i++) {
            backingList[i] = new LabelValue(labels[i], values[i]);
        }

        return backingList;
    }

    public Object[] getMensajesErrorCatalogacionValueList() {
        return this.mensajesErrorCatalogacionValueList;
    }

    public void setMensajesErrorCatalogacionValueList(Object[] mensajesErrorCatalogacionValueList) {
        this.mensajesErrorCatalogacionValueList = mensajesErrorCatalogacionValueList;
    }

    public Object[] getMensajesErrorCatalogacionLabelList() {
        return this.mensajesErrorCatalogacionLabelList;
    }

    public void setMensajesErrorCatalogacionLabelList(Object[] mensajesErrorCatalogacionLabelList) {
        this.mensajesErrorCatalogacionLabelList = mensajesErrorCatalogacionLabelList;
    }

    /**
     * Property names are checked before the arrays are reset, so a null name throws while leaving
     * the existing lists untouched.
     */
    public void setMensajesErrorCatalogacionBackingList(Collection c, String valueProperty, String labelProperty) {
        if(valueProperty == null || labelProperty == null)
          throw new IllegalArgumentException("ValidarFormImpl.setMensajesErrorCatalogacionBackingList requires non-null property arguments");

        this.mensajesErrorCatalogacionValueList = null;
        this.mensajesErrorCatalogacionLabelList = null;

        if(c != null) {
            this.mensajesErrorCatalogacionValueList = new Object[c.size()];
            this.mensajesErrorCatalogacionLabelList = new Object[c.size()];

            try {
                Iterator it = c.iterator();
                int i = 0;
                while(it.hasNext()) {
                    Object o = it.next();
                    this.mensajesErrorCatalogacionValueList[i] = PropertyUtils.getProperty(o, valueProperty);
                    this.mensajesErrorCatalogacionLabelList[i] = PropertyUtils.getProperty(o, labelProperty);
                    i++;
                }
            } catch(Exception e) {
                throw new RuntimeException("ValidarFormImpl.setMensajesErrorCatalogacionBackingList encountered an exception", e);
            }
        }
    }


    /**
     * Fourth property: another Boolean selection with its own value and label arrays, handled like
     * hayErrorLicencias.
     */
    private Boolean hayErrorCatalogacion;
    private Object[] hayErrorCatalogacionValueList;
    private Object[] hayErrorCatalogacionLabelList;

    public void resetHayErrorCatalogacion() {
        this.hayErrorCatalogacion = null;
    }

    public void setHayErrorCatalogacion(Boolean hayErrorCatalogacion) {
        this.hayErrorCatalogacion = hayErrorCatalogacion;
    }

    public Boolean getHayErrorCatalogacion() {
        return this.hayErrorCatalogacion;
    }

    /**
     * With 4 values and a null label array, labels fall back to the values and 4 pairs come back,
     * each label equal to its value.
     */
    public Object[] getHayErrorCatalogacionBackingList() {
        Object[] values = this.hayErrorCatalogacionValueList;
        Object[] labels = this.hayErrorCatalogacionLabelList;
        if(values == null || values.length == 0) {
           return values;
        }

        if(labels == null || labels.length == 0) {
            labels = values;
        }

        int length = Math.min(labels.length, values.length);
        Object[] backingList = new Object[length];

        for(int i=0; i < length; i++) {
            backingList[i] = new LabelValue(labels[i], values[i]);
        }

        return backingList;
    }

    public Object[] getHayErrorCatalogacionValueList() {
        return this.hayErrorCatalogacionValueList;
    }

    public void setHayErrorCatalogacionValueList(Object[] hayErrorCatalogacionValueList) {
        this.hayErrorCatalogacionValueList = hayErrorCatalogacionValueList;
    }

    public Object[] getHayErrorCatalogacionLabelList() {
        return this.hayErrorCatalogacionLabelList;
    }

    public void setHayErrorCatalogacionLabelList(Object[] hayErrorCatalogacionLabelList) {
        this.hayErrorCatalogacionLabelList = hayErrorCatalogacionLabelList;
    }

    /**
     * Reads the two named properties from each collection element into
     * hayErrorCatalogacionValueList and hayErrorCatalogacionLabelList at the same index.
     */
    public void setHayErrorCatalogacionBackingList(Collection c, String valueProperty, String labelProperty) {
        if(valueProperty == null || labelProperty == null)
          throw new IllegalArgumentException("ValidarFormImpl.setHayErrorCatalogacionBackingList requires non-null property arguments");

        this.hayErrorCatalogacionValueList = null;
        this.hayErrorCatalogacionLabelList = null;

        if(c != null) {
            this.hayErrorCatalogacionValueList = new Object[c.size()];
            this.hayErrorCatalogacionLabelList = new Object[c.size()];

            try {
                Iterator it = c.iterator();
                int i = 0;
                while(it.hasNext()) {
                    Object o = it.next();
                    this.hayErrorCatalogacionValueList[i] = PropertyUtils.getProperty(o, valueProperty);
                    this.hayErrorCatalogacionLabelList[i] = PropertyUtils.getProperty(o, labelProperty);
                    i++;
                }
            } catch(Exception e) {
                throw new RuntimeException("ValidarFormImpl.setHayErrorCatalogacionBackingList encountered an exception", e);
            }
        }
    }


    /**
     * Fifth property, a single String; its value and label arrays work like the others.
     */
    private String mensajesErrorLicencias;
    private Object[] mensajesErrorLicenciasValueList;
    private Object[] mensajesErrorLicenciasLabelList;

    public void resetMensajesErrorLicencias() {
        this.mensajesErrorLicencias = null;
    }

    public void setMensajesErrorLicencias(String mensajesErrorLicencias) {
        this.mensajesErrorLicencias = mensajesErrorLicencias;
    }

    public String getMensajesErrorLicencias() {
        return this.mensajesErrorLicencias;
    }

    /**
     * Built on each call from mensajesErrorLicenciasValueList and mensajesErrorLicenciasLabelList,
     * capped at the shorter of the two.
     */
    public Object[] getMensajesErrorLicenciasBackingList() {
        Object[] values = this.mensajesErrorLicenciasValueList;
        Object[] labels = this.mensajesErrorLicenciasLabelList;
        if(values == null || values.length == 0) {
           return values;
        }

        if(labels == null || labels.length == 0) {
            labels = values;
        }

        int length = Math.min(labels.length, values.length);
        Object[] backingList = new Object[length];

        for(int i=0; i < length; i++) {
            backingList[i] = new LabelValue(labels[i], values[i]);
        }

        return backingList;
    }

    public Object[] getMensajesErrorLicenciasValueList() {
        return this.mensajesErrorLicenciasValueList;
    }

    public void setMensajesErrorLicenciasValueList(Object[] mensajesErrorLicenciasValueList) {
        this.mensajesErrorLicenciasValueList = mensajesErrorLicenciasValueList;
    }

    public Object[] getMensajesErrorLicenciasLabelList() {
        return this.mensajesErrorLicenciasLabelList;
    }

    public void setMensajesErrorLicenciasLabelList(Object[] mensajesErrorLicenciasLabelList) {
        this.mensajesErrorLicenciasLabelList = mensajesErrorLicenciasLabelList;
    }

    /**
     * An empty collection yields two zero-length arrays rather than null, so the matching getter
     * then returns an empty array.
     */
    public void setMensajesErrorLicenciasBackingList(Collection c, String valueProperty, String labelProperty) {
        if(valueProperty == null || labelProperty == null)
          throw new IllegalArgumentException("ValidarFormImpl.setMensajesErrorLicenciasBackingList requires non-null property arguments");

        this.mensajesErrorLicenciasValueList = null;
        this.mensajesErrorLicenciasLabelList = null;

        if(c != null) {
            this.mensajesErrorLicenciasValueList = new Object[c.size()];
            this.mensajesErrorLicenciasLabelList = new Object[c.size()];

            try {
                Iterator it = c.iterator();
                int i = 0;
                while(it.hasNext()) {
                    Object o = it.next();
                    this.mensajesErrorLicenciasValueList[i] = PropertyUtils.getProperty(o, valueProperty);
                    this.mensajesErrorLicenciasLabelList[i] = PropertyUtils.getProperty(o, labelProperty);
                    i++;
                }
            } catch(Exception e) {
                throw new RuntimeException("ValidarFormImpl.setMensajesErrorLicenciasBackingList encountered an exception", e);
            }
        }
    }


    /**
     * Immutable label/value pair produced by the backing-list getters; both parts are plain
     * Objects and may be null.
     */
    public static final class LabelValue {
        private Object label = null;
        private Object value = null;

        public LabelValue(Object label, Object value) {
            this.label = label;
            this.value = value;
        }

        public Object getLabel() { return this.label; }
        public Object getValue() { return this.value; }

        /**
         * Renders as label=value, e.g. a pair with label "Sí" and value true prints as Sí=true.
         */
        @Override
		public String toString() { return this.label + "=" + this.value; }
    }


    /**
     * Struts calls this before copying request parameters into the form. It nulls these four
     * selected values so that ones absent from the request do not carry over, while every value
     * and label array keeps its contents.
     */
    @Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
        this.hayErrorLicencias = null;
        this.hayAlgunError = null;
        this.mensajesErrorCatalogacion = null;
        this.hayErrorCatalogacion = null;
    }

    /**
     * Lists the five selected values only; the value and label arrays are left out of the text.
     */
    @Override
	public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this);
        builder.append("hayErrorLicencias", this.hayErrorLicencias);
        builder.append("hayAlgunError", this.hayAlgunError);
        builder.append("mensajesErrorCatalogacion", this.mensajesErrorCatalogacion);
        builder.append("hayErrorCatalogacion", this.hayErrorCatalogacion);
        builder.append("mensajesErrorLicencias", this.mensajesErrorLicencias);

        return builder.toString();
    }

    /**
     * Unlike reset, clears all fifteen fields, selections and both arrays of every property,
     * leaving the form as freshly built.
     */
    public void clean() {
        this.hayErrorLicencias = null;
        this.hayErrorLicenciasValueList = null;
        this.hayErrorLicenciasLabelList = null;
        this.hayAlgunError = null;
        this.hayAlgunErrorValueList = null;
        this.hayAlgunErrorLabelList = null;
        this.mensajesErrorCatalogacion = null;
        this.mensajesErrorCatalogacionValueList = null;
        this.mensajesErrorCatalogacionLabelList = null;
        this.hayErrorCatalogacion = null;
        this.hayErrorCatalogacionValueList = null;
        this.hayErrorCatalogacionLabelList = null;
        this.mensajesErrorLicencias = null;
        this.mensajesErrorLicenciasValueList = null;
        this.mensajesErrorLicenciasLabelList = null;
    }

    /**
     * When validation fails, copies the request parameters onto the form
     * stored under "form" so the entered values are kept.
     */
    @Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

        // The parent class runs the configured validation rules; its result is returned unchanged
        // in every path below.
        ActionErrors errors = super.validate(mapping, request);

        // With no errors there is nothing to restore, so the extra bean is left untouched.
        if(errors == null || errors.isEmpty()) {
            return errors;
        }

        // The session attribute is looked up first, so a bean stored there wins over one of the
        // same name on the request.
        Object form = request.getSession().getAttribute("form");

        // Falls back to the request scope only when the session holds nothing under "form".
        if(form == null) {
            form = request.getAttribute("form");
        }

        if(form != null) {
            Map parameters = new HashMap();
            Enumeration en = request.getParameterNames();
            while(en.hasMoreElements()) {
                // String.valueOf turns each name from the raw Enumeration into a String for the
                // checks and map below.
                String param = String.valueOf(en.nextElement());
                // Names touching a class property are skipped so they never reach
                // BeanUtils.populate and the bean's class property.
                if(refersToClassProperty(param)) {
                    continue;
                }
                // getParameter returns only the first value, so a field sent several times is
                // copied as that single value.
                String value = request.getParameter(param);
                parameters.put(param, value);
            }

            try {
                // BeanUtils converts each string to the target property's type and sets it by
                // name, leaving properties with no matching parameter as they were.
                BeanUtils.populate(form, parameters);
            } catch(Exception e) {
            }

        }

        return errors;
    }

    /**
     * True when any segment of the name, split at dots, brackets, parentheses and quotes, is
     * "class" in any letter case.
     */
    private static boolean refersToClassProperty(String name) {
        // For example "a.class.b" splits into "a", "class" and "b" and matches, "x['Class']" also
        // matches after trimming, while "classic" stays one segment and does not.
        String[] parts = name.split("[.\\[\\]()'\"]");
        for(String part : parts) {
            if("class".equalsIgnoreCase(part.trim())) {
                return true;
            }
        }
        return false;
    }
}
