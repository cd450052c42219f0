/*
 * Carries two input fields for the consultar asistente action, consultaAsistente and returnURL.
 * Each field has a pair of index-aligned option arrays, one for values and one for labels. A
 * set...BackingList method reads two named bean properties from each element of a collection into
 * its pair. The matching get...BackingList zips the pair into LabelValue objects for a selection
 * list. validate runs Struts Validator and, only on errors, copies request parameters onto the
 * object stored under "form", checking the session before the request. reset keeps every field;
 * clean clears all six.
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
 *         Formulario de entrada para la acción de consultar el asistente del gestor básico.
 */
public class GestorBasicoConsultarAsistenteFormImpl extends ValidatorForm implements Serializable {
    /**
     * Submitted query text or choice; toString reports it together with returnURL.
     */
    private String consultaAsistente;
    /**
     * Option values for consultaAsistente; entry i pairs with entry i of
     * consultaAsistenteLabelList.
     */
    private Object[] consultaAsistenteValueList;
    private Object[] consultaAsistenteLabelList;
    /**
     * Return address kept as the raw submitted string.
     */
    private String returnURL;
    /**
     * Option values for returnURL, aligned by index with returnURLLabelList.
     */
    private Object[] returnURLValueList;
    private Object[] returnURLLabelList;

    public void resetConsultaAsistente() {
        this.consultaAsistente = null;
    }

    public void setConsultaAsistente(String consultaAsistente) {
        this.consultaAsistente = consultaAsistente;
    }

    public String getConsultaAsistente() {
        return this.consultaAsistente;
    }

    /**
     * Returns a fresh LabelValue array on each call. When labels are null or empty the values
     * serve as labels, and mismatched lengths are cut to the shorter array. For example, values
     * [1,2] with labels ["uno","dos","tres"] yield [uno=1, dos=2]. A null or empty value array
     * comes back unchanged, so the result may be null.
     */
    public Object[] getConsultaAsistenteBackingList() {
        Object[] back, fore;
        back = this.consultaAsistenteValueList;
        fore = this.consultaAsistenteLabelList;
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

    public Object[] getConsultaAsistenteValueList() {
        return this.consultaAsistenteValueList;
    }

    public void setConsultaAsistenteValueList(Object[] list) {
        this.consultaAsistenteValueList = list;
    }

    public Object[] getConsultaAsistenteLabelList() {
        return this.consultaAsistenteLabelList;
    }

    public void setConsultaAsistenteLabelList(Object[] list) {
        this.consultaAsistenteLabelList = list;
    }

    /**
     * A null property name causes IllegalArgumentException, and both arrays keep their old
     * contents. Otherwise both arrays are reset to null first, so a null collection leaves them
     * null. Each element in iteration order gives the value and label at the same index. An
     * exception from a property read is wrapped in RuntimeException, with the entries for later
     * elements left null.
     */
    public void setConsultaAsistenteBackingList(Collection list, String valuePropertyName, String labelPropertyName) {
        if ((valuePropertyName != null) && (labelPropertyName != null)) {
            this.consultaAsistenteValueList = null;
            this.consultaAsistenteLabelList = null;
            if (list != null) {
                // Allocate corresponding backing arrays
                this.consultaAsistenteValueList = new Object[list.size()];
                this.consultaAsistenteLabelList = new Object[list.size()];
                try {
                    // Copy values from this collection
                    int i = 0;
                    for (Iterator it = list.iterator(); it.hasNext(); i++) {
                        Object bean = it.next();
                        this.consultaAsistenteValueList[i] = PropertyUtils.getProperty(bean,
                            valuePropertyName);
                        this.consultaAsistenteLabelList[i] = PropertyUtils.getProperty(bean,
                            labelPropertyName);
                    }
                } catch (Exception e) {
                    throw new RuntimeException(
                        "GestorBasicoConsultarAsistenteFormImpl.setConsultaAsistenteBackingList encountered an exception",
                        e);
                }
            }
        } else {
            throw new IllegalArgumentException(
                "GestorBasicoConsultarAsistenteFormImpl.setConsultaAsistenteBackingList requires non-null property arguments");
        }
    }

    /**
     * Clears only returnURL, not its option arrays.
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
     * Same pairing as for consultaAsistente. Labels ["ir"] with values ["/a","/b"] give [ir=/a],
     * because the shorter array sets the length.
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
     * Same rules as setConsultaAsistenteBackingList, applied to the returnURL arrays. An empty
     * collection yields two zero-length arrays, which getReturnURLBackingList then returns as is.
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
                        "GestorBasicoConsultarAsistenteFormImpl.setReturnURLBackingList encountered an exception", e);
                }
            }
        } else {
            throw new IllegalArgumentException(
                "GestorBasicoConsultarAsistenteFormImpl.setReturnURLBackingList requires non-null property arguments");
        }
    }

    /**
     * Empty override, so Struts does not clear any field between requests.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
    }

    /**
     * The option arrays are not included in the string.
     */
    public String toString() {
        ToStringBuilder sb = new ToStringBuilder(this);
        sb.append("consultaAsistente", this.consultaAsistente);
        sb.append("returnURL", this.returnURL);
        return sb.toString();
    }

    /**
     * Clears every field, including the option arrays that the reset methods keep.
     */
    public void clean() {
        this.consultaAsistente = null;
        this.consultaAsistenteValueList = null;
        this.consultaAsistenteLabelList = null;
        this.returnURL = null;
        this.returnURLValueList = null;
        this.returnURLLabelList = null;
    }

    /**
     * Repopulation happens only when Validator reports errors. The errors, null or not, are
     * returned unchanged.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = super.validate(mapping, request);
        if (!(errors == null || errors.isEmpty())) {
            // A form in the session wins over one stored as a request attribute.
            Object formObj = request.getSession().getAttribute("form");
            if (formObj == null) {
                formObj = request.getAttribute("form");
            }
            if (formObj != null) {
                Map p = new HashMap();
                Enumeration e = request.getParameterNames();
                while (e.hasMoreElements()) {
                    String name = String.valueOf(e.nextElement());
                    // Any name with a class piece is excluded from the copy.
                    if (!refersToClassProperty(name)) {
                        p.put(name, request.getParameter(name));
                    }
                }
                try {
                    // A failed copy is ignored so that the validation errors are still returned.
                    BeanUtils.populate(formObj, p);
                } catch (Exception populateException) {
                    // repopulating the previous form is best effort only
                }
            }
        }
        return errors;
    }

    /**
     * Splits on dots, brackets, parentheses and quotes and checks each trimmed piece against
     * "class", case-insensitively; "p('class')" matches, "clase" does not.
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
     * Immutable pair built by both backing-list getters; toString joins label and value with "=",
     * printing "null" when either is absent.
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
