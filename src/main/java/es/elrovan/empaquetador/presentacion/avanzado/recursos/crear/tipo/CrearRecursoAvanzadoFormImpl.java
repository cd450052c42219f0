package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.tipo;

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
 * Form bean for CrearRecursoAvanzado.
 * 
 */
public class CrearRecursoAvanzadoFormImpl extends ValidatorForm implements Serializable,
    CrearSesionForm {

    // --------------------------------------------------- Instance Variables

    /** 
     * Property tipo
     */
    private java.lang.String tipo;

    /** 
     * Property tipo backing valueList
     */
    private java.lang.Object[] tipoValueList;

    /** 
     * Property tipo backing labelList
     */
    private java.lang.Object[] tipoLabelList;

    /** 
     * Property action
     */
    private java.lang.String action;

    /** 
     * Property action backing valueList
     */
    private java.lang.Object[] actionValueList;

    /** 
     * Property action backing labelList
     */
    private java.lang.Object[] actionLabelList;


    // ------------------------------------------------------------- Methods


    /**
     * Reset id=tipo to Null [String]
     */
    public void resetTipo() {
        this.tipo = null;
    }

    /**
     * Set id=tipo [java.lang.String]
     */
    public void setTipo(java.lang.String tipo) {
        this.tipo = tipo;
    }

    /**
     * Get id=tipo [java.lang.String]
     */
    public java.lang.String getTipo() {
        return this.tipo;
    }


    /**
     * Get TipoOptionValue [java.lang.String]
     * @param i array index
     */
    public java.lang.String getTipoOptionValue(int i) {
        // These options are fixed and independent of tipoValueList: index 0 is "asset" and index 1
        // is "sco". Any other index throws ArrayIndexOutOfBoundsException.
        switch (i) {
            case 0:
                return "asset";
            case 1:
                return "sco";
            default:
                throw new ArrayIndexOutOfBoundsException("Cannot access option " + i + ", please specify a value in the range [0-1]");
        }
    }

    /**
     * Return the tipo select box backing list.
     */
    public Object[] getTipoBackingList() {
        // Pairs labels with values as LabelValue entries. A null or empty value list is returned
        // as it is. Missing labels make each value its own label. Unequal lengths are cut to the
        // shorter one, so 3 values and 2 labels give 2 pairs.
        Object[] value = tipoValueList;       // the form's array of values for html
        Object[] label = tipoLabelList;    // the form's array of keys for html
        if ((value == null) || (value.length == 0)) { // return the value array if null or empty
            return value;
        }

        if ((label == null) || (label.length == 0)) {
            label = value;
        }

        final int max = Math.min(label.length, value.length);
        final Object[] tipoBackingList = new Object[max]; // instantiate an tipoBackingList
        for (int i = 0; i < max; i++) {     // for every array item populate tipoBackingList
            tipoBackingList[i] = new LabelValue(label[i], value[i]);
        }

        return tipoBackingList;
    }

    /**
     * Return the value side of the backing tipo Lists
     */
    public java.lang.Object[] getTipoValueList() {
        return tipoValueList;
    }

    /**
     * Sets the value side of the backing tipo Lists
     */
    public void setTipoValueList(java.lang.Object[] params) {
        this.tipoValueList = params;
    }

    /**
     * Return the label side of the backing tipo Lists
     */
    public java.lang.Object[] getTipoLabelList() {
        return tipoLabelList;
    }

    /**
     * Sets the label side of the backing tipo Lists
     */
    public void setTipoLabelList(java.lang.Object[] params) {
        this.tipoLabelList = params;
    }

    /**
     * Sets the Backing Lists for id=tipo attribute setter
     */
    public void setTipoBackingList(final Collection list, final String value, final String label) {

        // make sure mandatory arguments are present
        if ((value == null) || (label == null)) {
            // Both property names are checked before the list, so they are required even when list
            // is null.
            throw new java.lang.IllegalArgumentException("CrearRecursoAvanzadoFormImpl.setTipoBackingList requires non-null property arguments");
        }

        // get the Lists from the param bean
        tipoValueList = null;
        // Both arrays are cleared first. A null list therefore leaves them null, and
        // getTipoBackingList then returns null.
        tipoLabelList = null;
        if (list != null) {
            // Both arrays are sized from list.size(), and each iterated element fills one slot at
            // index i.
            tipoValueList = new java.lang.Object[list.size()];
            tipoLabelList = new java.lang.Object[list.size()];
            try {
                int i = 0;
                final Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    final Object object = iterator.next();
                    // value and label are property names read from every element through
                    // PropertyUtils, so each element must expose both.
                    tipoValueList[i] = org.apache.commons.beanutils.PropertyUtils.getProperty(object, value);
                    tipoLabelList[i] = org.apache.commons.beanutils.PropertyUtils.getProperty(object, label);
                    i++;
                }
            } catch (final Exception e) {
                // By this point the fields already hold the new arrays. On failure the entries
                // from the failing element onward stay null, and the lookup error is wrapped.
                throw new RuntimeException("CrearRecursoAvanzadoFormImpl.setTipoBackingList encountered an exception", e);
            }
        }
    }


    /**
     * Reset id=action to Null [String]
     */
    public void resetAction() {
        this.action = null;
    }

    /**
     * Set id=action [java.lang.String]
     */
    public void setAction(java.lang.String action) {
        this.action = action;
    }

    /**
     * Get id=action [java.lang.String]
     */
    public java.lang.String getAction() {
        return this.action;
    }


    /**
     * Return the action select box backing list.
     */
    public Object[] getActionBackingList() {
        // Follows the same pairing rules as getTipoBackingList: null or empty values are returned
        // as they are, labels default to values, and the length is the shorter of the two.
        Object[] value = actionValueList;       // the form's array of values for html
        Object[] label = actionLabelList;    // the form's array of keys for html
        if ((value == null) || (value.length == 0)) { // return the value array if null or empty
            return value;
        }

        if ((label == null) || (label.length == 0)) {
            label = value;
        }

        final int max = Math.min(label.length, value.length);
        final Object[] actionBackingList = new Object[max]; // instantiate an actionBackingList
        for (int i = 0; i < max; i++) {     // for every array item populate actionBackingList
            actionBackingList[i] = new LabelValue(label[i], value[i]);
        }

        return actionBackingList;
    }

    /**
     * Return the value side of the backing action Lists
     */
    public java.lang.Object[] getActionValueList() {
        return actionValueList;
    }

    /**
     * Sets the value side of the backing action Lists
     */
    public void setActionValueList(java.lang.Object[] params) {
        this.actionValueList = params;
    }

    /**
     * Return the label side of the backing action Lists
     */
    public java.lang.Object[] getActionLabelList() {
        return actionLabelList;
    }

    /**
     * Sets the label side of the backing action Lists
     */
    public void setActionLabelList(java.lang.Object[] params) {
        this.actionLabelList = params;
    }

    /**
     * Sets the Backing Lists for id=action attribute setter
     */
    public void setActionBackingList(final Collection list, final String value, final String label) {

        // make sure mandatory arguments are present
        if ((value == null) || (label == null)) {
            // Both property names are required even when list is null.
            throw new java.lang.IllegalArgumentException("CrearRecursoAvanzadoFormImpl.setActionBackingList requires non-null property arguments");
        }

        // get the Lists from the param bean
        actionValueList = null;
        // Clearing first means a null list leaves both action arrays null.
        actionLabelList = null;
        if (list != null) {
            actionValueList = new java.lang.Object[list.size()];
            actionLabelList = new java.lang.Object[list.size()];
            try {
                int i = 0;
                final Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    final Object object = iterator.next();
                    // Each element must expose both named properties. A failure leaves the rest of
                    // the entries null and is wrapped below.
                    actionValueList[i] = org.apache.commons.beanutils.PropertyUtils.getProperty(object, value);
                    actionLabelList[i] = org.apache.commons.beanutils.PropertyUtils.getProperty(object, label);
                    i++;
                }
            } catch (final Exception e) {
                throw new RuntimeException("CrearRecursoAvanzadoFormImpl.setActionBackingList encountered an exception", e);
            }
        }
    }


    /**
     * Leaves all bean properties as they are; nothing is reset before
     * the properties are repopulated by the controller.
     *
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
     }



    /**
     * Provide a String representation of this object
     * 
     * @return String
     */
    public String toString() {
        final ToStringBuilder builder = new ToStringBuilder(this);
        builder.append("tipo", tipo);
        builder.append("action", action);
        return builder.toString();
    }

    /**
     * Reset all properties and backing lists to null.
     */
    public void clean() {
    // Unlike reset, which keeps everything, this clears both properties and all four backing
    // lists.
    tipo = null;
    tipoValueList = null;
    tipoLabelList = null;
    action = null;
    actionValueList = null;
    actionLabelList = null;
}

    /**
     * @see org.apache.struts.validator.ValidatorForm#validate(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
     */
    @Override
    public ActionErrors validate(final ActionMapping mapping, final HttpServletRequest request)
    {
        // The validator's errors are returned unchanged. Request parameters are copied onto the
        // stored "form" only when there are errors.
        final ActionErrors errors = super.validate(mapping, request);

        if ((errors != null) && !errors.isEmpty())
        {
            // The session "form" is preferred, and the request attribute is used only when the
            // session has none. That form may be a different bean from this one.
            Object formObj = request.getSession().getAttribute("form");
            if (formObj == null)
            {
                formObj = request.getAttribute("form");
            }

            if (formObj != null)
            {
                // post the request parameters to the form instance
                final Map collection = new HashMap();
                for (final Enumeration enumeration = request.getParameterNames();
                    enumeration.hasMoreElements();)
                {
                    final String parameterName =
                        String.valueOf(enumeration.nextElement());
                    // Any parameter with a "class" segment is left out, so populate never reaches
                    // the class property.
                    if (isClassProperty(parameterName))
                    {
                        continue;
                    }
                    final String parameterValue =
                        request.getParameter(parameterName);
                    collection.put(parameterName, parameterValue);
                }
                
                try
                {
                    // Population failures are ignored so that the validation errors are still
                    // returned.
                    BeanUtils.populate(formObj, collection);
                }
                catch (Exception e)
                {
                }
            }
        }

        return errors;
    }

    private static boolean isClassProperty(final String name)
    {
        // Uses the same split as the action: . [ ] ( ) ' and " separate parts, and a part equal to
        // "class" in any case excludes the whole name.
        final String[] parts = name.split("[.\\[\\]()'\"]");
        for (int i = 0; i < parts.length; i++)
        {
            if ("class".equalsIgnoreCase(parts[i].trim()))
            {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------ Label Value Bean

    /**
     * Utility bean that represents a label value pair to be used in repeat tags.
     */
    public static final class LabelValue {

        /** 
         * the label of this LabelValue pair
         */
        private java.lang.Object label = null;

        /** 
         * the value of this LabelValue pair
         */
        private java.lang.Object value = null;


        // ----------------------------------------------------------- Methods


        /**
         * @param label_ the label whos value is to be set
         * @param value_ the value whos value is to be set
         */
        public LabelValue(java.lang.Object label_, java.lang.Object value_) {
            this.label = label_;
            this.value = value_;
        }

        /**
         * @return the label of this LabelValue pair
         */
         public java.lang.Object getLabel() {
            return this.label;
        }

        /**
         * @return the value of this LabelValue pair
         */
        public java.lang.Object getValue() {
            return this.value;
        }

        /** 
         * Provide a String representation of this object
         * @return String
         */
        public java.lang.String toString() {
            // When labels default to values, this prints for example "sco=sco".
            return label + "=" + value;
        }
    }   // end nested class LabelValue
    
}
