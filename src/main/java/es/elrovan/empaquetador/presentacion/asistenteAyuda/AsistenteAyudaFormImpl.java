package es.elrovan.empaquetador.presentacion.asistenteAyuda;

/**
 * Form for the help-assistant toggle, also holding value and label lists used to build option
 * lists.
 */
public class AsistenteAyudaFormImpl extends org.apache.struts.validator.ValidatorForm implements java.io.Serializable, es.elrovan.empaquetador.presentacion.asistenteAyuda.ActivarDesactivarForm
{
    /**
     * Holds value for estadoAsistente
     */
    private boolean estadoAsistente;
    /**
     * @see es.elrovan.empaquetador.presentacion.asistenteAyuda.ActivarDesactivarForm#setEstadoAsistente(boolean)
     */
    public void setEstadoAsistente (boolean estadoAsistente)
    {
        this.estadoAsistente = estadoAsistente;
    }
    /**
     * @see es.elrovan.empaquetador.presentacion.asistenteAyuda.ActivarDesactivarForm#isEstadoAsistente()
     */
    public boolean isEstadoAsistente ()
    {
        return this.estadoAsistente;
    }
    /**
     * @see es.elrovan.empaquetador.presentacion.asistenteAyuda.ActivarDesactivarForm#resetEstadoAsistente()
     */
    public void resetEstadoAsistente ()
    {
        // Same default that reset() applies before each population.
        this.estadoAsistente = false;
    }
    /**
     * Holds value for estadoAsistenteValueList
     */
    private Object[] estadoAsistenteValueList;
    /**
     * Holds value for estadoAsistenteLabelList
     */
    private Object[] estadoAsistenteLabelList;
    /**
     * Returns the estado Asistente backing list by coupling the value and label lists
     */
    public Object[] getEstadoAsistenteBackingList()
    {
        Object[] values = estadoAsistenteValueList;
        Object[] labels = estadoAsistenteLabelList;
        // A null or empty value list is returned as-is, so callers can receive null rather than an
        // empty array.
        if (values==null || values.length==0) 
        {
            return values;
        }
        else
        {
            // Without labels, each value doubles as its own label.
            if (labels==null || labels.length==0)labels=values;
            // Mismatched lengths truncate: 3 values with 2 labels give 2 entries.
            int size = Math.min(labels.length, values.length);
            Object[] backingList = new Object[size];
            for (int ctr=0; ctr<size; ctr++)
            {
                backingList[ctr]=new LabelValue(labels[ctr], values[ctr]) ;
            }
            return backingList;
        }
    }
    /**
     * Returns the estadoAsistenteValueList property used for the valued value
     */
    public Object[] getEstadoAsistenteValueList()
    {
        return estadoAsistenteValueList;
    }
    /**
     * Sets the estadoAsistenteValueList property used for the valued value
     */
    public void setEstadoAsistenteValueList(Object[] estadoAsistenteValueList)
    {
        this.estadoAsistenteValueList = estadoAsistenteValueList ;
    }
    /**
     * Returns the estadoAsistenteLabelList property used for the labeled value
     */
    public Object[] getEstadoAsistenteLabelList()
    {
        return estadoAsistenteLabelList;
    }
    /**
     * Sets the estadoAsistenteLabelList property used for the labeled value
     */
    public void setEstadoAsistenteLabelList(Object[] estadoAsistenteLabelList)
    {
        this.estadoAsistenteLabelList = estadoAsistenteLabelList ;
    }
    /**
     * 
     * This method sets or adapts the provided collection and uses the two
     * supplied parameters to determine the label and value properties that are
     * later used as valueList and labelList to create the backingList used to
     * populate options lists.
     */
    public void setEstadoAsistenteBackingList(java.util.Collection collection, String valueProperty, String labelProperty)
    {
        // Both property names are required even when the collection is null.
        if (valueProperty==null || labelProperty==null)
        {
            throw new IllegalArgumentException("AsistenteAyudaFormImpl.setEstadoAsistenteBackingList requires non-null property arguments");
        }
        // Cleared first so a null collection leaves both lists null instead of keeping earlier
        // contents.
        this.estadoAsistenteValueList = null;
        this.estadoAsistenteLabelList = null;
        if  (collection == null)
        {
            return;
        }
        this.estadoAsistenteValueList = new Object[collection.size()];
        this.estadoAsistenteLabelList = new Object[collection.size()];
        try
        {
            int i=0;
            // One index fills both arrays, keeping value and label paired in iteration order.
            for (java.util.Iterator iterator = collection.iterator(); iterator.hasNext(); i++)
            {
				Object object = iterator.next();
				estadoAsistenteValueList[i]=org.apache.commons.beanutils.PropertyUtils.getProperty(object,valueProperty);
				estadoAsistenteLabelList[i]=org.apache.commons.beanutils.PropertyUtils.getProperty(object,labelProperty);
            }
        }
        catch (java.lang.Exception ex)
        {
            // If a lookup fails, both lists stay allocated at full size, filled only up to the
            // failing element.
            throw new java.lang.RuntimeException("AsistenteAyudaFormImpl.setEstadoAsistenteBackingList encountered an exception", ex);
        }
    }
    /**
     * Reset the bean properties to their default state.  This method is
     * called before the properties are repopulated by the controller.
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     */
    public void reset(org.apache.struts.action.ActionMapping mapping, javax.servlet.http.HttpServletRequest request)
    {
        // An unchecked checkbox sends no parameter, so without this the flag would stay true after
        // population.
        this.estadoAsistente = false;
    }
    /**
     * <p>Return a formatted <code>String</code> representation of
     * the content of all bean properties,
     * and their values.  This output is suitable for debugging
     * purposes only.</p>
     */
    public String toString()
    {
        org.apache.commons.lang.builder.ToStringBuilder builder = new org.apache.commons.lang.builder.ToStringBuilder(this);
        builder.append("estadoAsistente", this.estadoAsistente);
        return builder.toString();
    }

    /**
     * Unlike reset(), this also drops the value and label lists.
     */
    public void clean()
    {
        estadoAsistente = false;
        estadoAsistenteValueList = null;
        estadoAsistenteLabelList = null;
    }

    public org.apache.struts.action.ActionErrors validate(org.apache.struts.action.ActionMapping mapping, javax.servlet.http.HttpServletRequest request)
    {
        // ValidatorForm applies the validation rules configured for this mapping.
        org.apache.struts.action.ActionErrors errors = super.validate(mapping, request);
        if (errors!=null && !errors.isEmpty())
        {
            // On validation errors the stored form is refilled from the request, using the same
            // lookup order as the action.
            Object currentForm = request.getSession().getAttribute("form");
            if (currentForm == null)
            {
                currentForm = request.getAttribute("form");
            }
            if (currentForm != null)
            {
                // --------------------------------------------------
                // Try to repopulate the form
                // --------------------------------------------------
                java.util.Enumeration enumeration = request.getParameterNames();
                java.util.Map map = new java.util.HashMap();
                while (enumeration.hasMoreElements())
                {
                    String paramName = String.valueOf(enumeration.nextElement());
                    String paramValue = request.getParameter(paramName);
                    // Only the first value of each parameter is kept.
                    map.put(paramName, paramValue);
                }
                try
                {
                    org.apache.commons.beanutils.BeanUtils.populate(currentForm, map);
                }
                catch (java.lang.Exception exception)
                {
                    // --------------------------------------------------
                    // We can do nothing with this exception
                    // --------------------------------------------------
                }
            }
        }
        return errors;
    }

    /**
     * Immutable label/value pair for option lists; toString yields "label=value".
     */
    public static final class LabelValue
    {
        private Object label = null;
        private Object value = null;
        
        public LabelValue(Object label, Object value)
        {
            this.label=label;
            this.value=value;
        }
        
        /**
         * Gets the label property
         */
        public Object getLabel()
        {
            return this.label;
        }
        
        /**
         * Gets the value property
         */
        public Object getValue()
        {
            return this.value;
        }
        
        public String toString()
        {
            return this.label+"="+this.value;
        }
    }
}
