/*
 * Struts Validator form holding two string properties, identificador and returnURL, each with a
 * pair of parallel value and label arrays for option lists. The set...BackingList methods fill
 * those arrays from a collection of beans by property name. The get...BackingList methods zip the
 * arrays back into LabelValue pairs. validate runs the Validator rules and, only when they fail,
 * copies the request parameters into the form stored under "form" before returning the errors.
 * reset does nothing, so clean is the only method that clears every field at once.
 */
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

public class GestorRecursosCatalogarFormImpl extends ValidatorForm implements Serializable {

    private String identificador;

    /**
     * Parallel to identificadorLabelList: entry i of each describes the same option.
     */
    private Object[] identificadorValueList;

    private Object[] identificadorLabelList;

    private String returnURL;

    private Object[] returnURLValueList;

    private Object[] returnURLLabelList;

    public void resetIdentificador() {
        identificador = null;
    }

    public void setIdentificador(String _arg) {
        identificador = _arg;
    }

    public String getIdentificador() {
        return identificador;
    }

    /**
     * Pairs label i with value i and builds a new array on each call. A null or empty value list
     * is returned as it is, and a missing label list makes each value its own label. With unequal
     * lengths the extra entries are dropped, e.g. values [1,2,3] and labels [A,B] give [A=1, B=2].
     */
    public Object[] getIdentificadorBackingList() {
        Object[] values = identificadorValueList;
        Object[] labels = identificadorLabelList;
        if(values == null || values.length == 0) {
            return values;
        }
        if(labels == null || labels.length == 0) {
            labels = values;
        }
        int size = Math.min(labels.length, values.length);
        Object[] ret = new Object[size];
        for(int index = 0; index < size; index++) {
            ret[index] = new LabelValue(labels[index], values[index]);
        }
        return ret;
    }

    public Object[] getIdentificadorValueList() {
        return identificadorValueList;
    }

    public void setIdentificadorValueList(Object[] _arg) {
        identificadorValueList = _arg;
    }

    public Object[] getIdentificadorLabelList() {
        return identificadorLabelList;
    }

    public void setIdentificadorLabelList(Object[] _arg) {
        identificadorLabelList = _arg;
    }

    /**
     * Reads the properties named value and label from each element of _arg in iteration order.
     * Null names fail before anything changes, and a null collection leaves both arrays null. If a
     * read fails, the RuntimeException leaves both arrays at full size with only the earlier
     * entries set.
     */
    public void setIdentificadorBackingList(Collection _arg, String value, String label) {
        if(value == null || label == null) {
            throw new IllegalArgumentException("GestorRecursosCatalogarFormImpl.setIdentificadorBackingList requires non-null property arguments");
        }
        // Cleared first so that a null collection does not leave an earlier list behind.
        identificadorValueList = null;
        identificadorLabelList = null;
        if(_arg != null) {
            identificadorValueList = new Object[_arg.size()];
            identificadorLabelList = new Object[_arg.size()];
            try {
                int index = 0;
                for(Iterator it = _arg.iterator(); it.hasNext();) {
                    Object o = it.next();
                    // value and label are PropertyUtils property expressions, so a nested name
                    // such as "tipo.nombre" is also resolved.
                    identificadorValueList[index] = PropertyUtils.getProperty(o, value);
                    identificadorLabelList[index] = PropertyUtils.getProperty(o, label);
                    index++;
                }
            } catch(Exception e) {
                throw new RuntimeException("GestorRecursosCatalogarFormImpl.setIdentificadorBackingList encountered an exception", e);
            }
        }
    }

    public void resetReturnURL() {
        returnURL = null;
    }

    public void setReturnURL(String _arg) {
        returnURL = _arg;
    }

    public String getReturnURL() {
        return returnURL;
    }

    /**
     * Same pairing and empty-list rules as getIdentificadorBackingList, applied to the returnURL
     * arrays.
     */
    public Object[] getReturnURLBackingList() {
        Object[] values = returnURLValueList;
        Object[] labels = returnURLLabelList;
        if(values == null || values.length == 0) {
            return values;
        }
        if(labels == null || labels.length == 0) {
            labels = values;
        }
        int size = Math.min(labels.length, values.length);
        Object[] ret = new Object[size];
        for(int index = 0; index < size; index++) {
            ret[index] = new LabelValue(labels[index], values[index]);
        }
        return ret;
    }

    public Object[] getReturnURLValueList() {
        return returnURLValueList;
    }

    public void setReturnURLValueList(Object[] _arg) {
        returnURLValueList = _arg;
    }

    public Object[] getReturnURLLabelList() {
        return returnURLLabelList;
    }

    public void setReturnURLLabelList(Object[] _arg) {
        returnURLLabelList = _arg;
    }

    /**
     * Same filling and failure rules as setIdentificadorBackingList, for the returnURL arrays.
     */
    public void setReturnURLBackingList(Collection _arg, String value, String label) {
        if(value == null || label == null) {
            throw new IllegalArgumentException("GestorRecursosCatalogarFormImpl.setReturnURLBackingList requires non-null property arguments");
        }
        returnURLValueList = null;
        returnURLLabelList = null;
        if(_arg != null) {
            returnURLValueList = new Object[_arg.size()];
            returnURLLabelList = new Object[_arg.size()];
            try {
                int index = 0;
                for(Iterator it = _arg.iterator(); it.hasNext();) {
                    Object o = it.next();
                    returnURLValueList[index] = PropertyUtils.getProperty(o, value);
                    returnURLLabelList[index] = PropertyUtils.getProperty(o, label);
                    index++;
                }
            } catch(Exception e) {
                throw new RuntimeException("GestorRecursosCatalogarFormImpl.setReturnURLBackingList encountered an exception", e);
            }
        }
    }

    /**
     * Clears nothing, so on a reused instance any property the request does not send keeps its
     * previous value; use clean or the reset methods to clear.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
    }

    /**
     * Imprime los datos del formulario.
     */
    public String toString() {
        // Only the two selected values are printed; the option arrays are left out.
        ToStringBuilder str = new ToStringBuilder(this);
        str.append("identificador", identificador);
        str.append("returnURL", returnURL);
        return str.toString();
    }

    /**
    * Ejecuta una limpieza de los campos del formulario.
    */
    public void clean() {
        identificador = null;
        identificadorValueList = null;
        identificadorLabelList = null;
        returnURL = null;
        returnURLValueList = null;
        returnURLLabelList = null;
    }

    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        // A null or empty result means the input passed, and nothing else happens.
        ActionErrors ret = super.validate(mapping, request);
        if(ret == null || ret.isEmpty()) {
            return ret;
        }
        // On failure the parameters go to the form the last successful action stored under "form",
        // which may be a different object from this one.
        Object formAux = request.getSession().getAttribute("form");
        if(formAux == null) {
            formAux = request.getAttribute("form");
        }
        if(formAux != null) {
            Map auxMap = new HashMap();
            Enumeration keys = request.getParameterNames();
            while(keys.hasMoreElements()) {
                String key = String.valueOf(keys.nextElement());
                // Class-path parameter names are skipped as in the actions; getParameter keeps
                // only the first value of each.
                if(!accedeAClase(key)) {
                    auxMap.put(key, request.getParameter(key));
                }
            }
            try {
                // Populate errors are ignored so that the validation errors are still returned.
                BeanUtils.populate(formAux, auxMap);
            } catch(Exception ex) {
                /* ignoramos los errores al popular el form */
            }
        }
        return ret;
    }

    /**
     * True for "class" bounded by '.', '[', ']' or a quote, in any case; false for "classic" or
     * "subclass".
     */
    private static boolean accedeAClase(String key) {
        return key.matches("(?i)(.*[.\\['\"])?class([.\\]'\"\\[].*)?");
    }

    /**
     * Immutable pair returned by the backing-list getters; toString gives "label=value", e.g.
     * "A=1".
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
            return this.label + "=" + this.value;
        }

    }

}
