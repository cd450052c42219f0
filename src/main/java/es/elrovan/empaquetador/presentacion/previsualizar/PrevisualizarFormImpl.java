/*
 * Struts form bean that serves the previsualizar, tipoVisualizador and tieneSecuencia forms
 * through one class. It holds the chosen tipoVisualizador plus two parallel arrays of option
 * values and labels for a dropdown. setTipoVisualizadorBackingList fills both arrays from a
 * collection of beans, and getTipoVisualizadorBackingList pairs them back into LabelValue entries.
 * validate runs the Struts validator and, on errors, copies the request parameters onto whatever
 * object is stored under the "form" attribute.
 */
package es.elrovan.empaquetador.presentacion.previsualizar;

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

public class PrevisualizarFormImpl
    extends ValidatorForm
    implements Serializable, PrevisualizarForm, TipoVisualizadorForm, TieneSecuenciaForm
{

    /**
     * Selected option; both resetTipoVisualizador and clean set it back to null.
     */
    private String tipoVisualizador;
    /**
     * Index i here and index i of the label list describe the same option.
     */
    private Object[] tipoVisualizadorValueList;
    private Object[] tipoVisualizadorLabelList;

    public void setTipoVisualizador(String tipoVisualizador)
    {
        this.tipoVisualizador = tipoVisualizador;
    }

    public String getTipoVisualizador()
    {
        return this.tipoVisualizador;
    }

    /**
     * Resets the value for the tipoVisualizador property to
     * null.
     * 
     * 
     */
    public void resetTipoVisualizador()
    {
        this.tipoVisualizador=null;
    }

    /**
     * A null or empty value list is returned as is, with no wrapping.
     */
    public Object[] getTipoVisualizadorBackingList()
    {
        Object[] valueList = this.tipoVisualizadorValueList;
        Object[] labelList = this.tipoVisualizadorLabelList;
        if ((valueList != null) && (valueList.length != 0))
        {
            if (labelList == null || labelList.length == 0)
            {
                // Without labels each option is labelled with its own value, e.g. values [a, b]
                // give a=a and b=b.
                labelList = valueList;
            }
            // The shorter array bounds the result: 3 values with 2 labels give 2 entries and the
            // third value is dropped.
            Object[] dropdownObjects =  new Object[Math.min(labelList.length,valueList.length)];
            for (int ctr=0;ctr<dropdownObjects.length;ctr++)
            {
                dropdownObjects[ctr] = new LabelValue(labelList[ctr],valueList[ctr]);
            }
            return dropdownObjects;
        }
        return valueList;
    }

    public Object[] getTipoVisualizadorValueList()
    {
        return this.tipoVisualizadorValueList;
    }

    public void setTipoVisualizadorValueList(Object[] tipoVisualizadorValueList)
    {
        this.tipoVisualizadorValueList = tipoVisualizadorValueList;
    }

    public Object[] getTipoVisualizadorLabelList()
    {
        return this.tipoVisualizadorLabelList;
    }

    public void setTipoVisualizadorLabelList(Object[] tipoVisualizadorLabelList)
    {
        this.tipoVisualizadorLabelList = tipoVisualizadorLabelList;
    }

    /**
     * valueProperty and labelProperty are bean property names read from each element through
     * PropertyUtils. A null collection leaves both arrays null.
     */
    public void setTipoVisualizadorBackingList(Collection collection, String valueProperty, String labelProperty)
    {
        // Checked before the arrays are cleared, so a rejected call leaves the previous lists
        // untouched.
        if (valueProperty == null || labelProperty == null)
        {
            throw new IllegalArgumentException("PrevisualizarFormImpl.setTipoVisualizadorBackingList requires non-null property arguments");
        }
        // Cleared first so that a null collection leaves both arrays null rather than stale.
        this.tipoVisualizadorValueList = null;
        this.tipoVisualizadorLabelList = null;
        if (collection != null)
        {
            // Both arrays take the collection's size; ctr is advanced only after the label is
            // stored, keeping value and label at the same index.
            this.tipoVisualizadorValueList = new Object[collection.size()];
            this.tipoVisualizadorLabelList = new Object[collection.size()];
            try
            {
                int ctr=0;
                Iterator iterator = collection.iterator();
                while(iterator.hasNext())
                {
                    Object bean = iterator.next();
                    this.tipoVisualizadorValueList[ctr] = PropertyUtils.getProperty(bean, valueProperty);
                    this.tipoVisualizadorLabelList[ctr++] = PropertyUtils.getProperty(bean, labelProperty);
                }
            }
                    catch (Exception exception)
        {
            // Any PropertyUtils failure, such as a missing property, is rethrown unchecked; slots
            // not yet reached stay null.
            throw new RuntimeException("PrevisualizarFormImpl.setTipoVisualizadorBackingList encountered an exception", exception);
        }
        }
    }

    /**
     * Reset all bean properties to their default state.
     * This method is called before the properties are
     * repopulated by the controller.  This implementation
     * does nothing, but provides a hook point for extending
     * classes to do anything they'd like.
     * 
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     */
    public void reset(ActionMapping mapping, HttpServletRequest request)
    {
    }

    public String toString()
    {
        ToStringBuilder builder = new ToStringBuilder(this);
        // Only the selected value is printed; the option arrays are left out.
        builder.append("tipoVisualizador", this.tipoVisualizador);
        return builder.toString();
    }

    /**
     * Unlike reset, which does nothing, this clears the selection and both option arrays.
     */
    public void clean()
    {
        this.tipoVisualizador=null;
        this.tipoVisualizadorValueList = null;
        this.tipoVisualizadorLabelList = null;
    }

    /**
     * @see org.apache.struts.validator.ValidatorForm#validate(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        // A null or empty result from the Struts validator skips the repopulation below and is
        // returned as is.
        ActionErrors errors = super.validate(mapping, request);
        if ((errors != null) && !errors.isEmpty())
        {
            // A session attribute "form" takes precedence; the request attribute is only consulted
            // when the session has none.
            Object currentForm = request.getSession().getAttribute("form");
            if (currentForm == null)
            {
                currentForm = request.getAttribute("form");
            }
            if (currentForm != null)
            {
                final Map parameters = new HashMap();
                // Each parameter name maps to its first value only, since getParameter drops any
                // further values.
                for (Enumeration enumeration = request.getParameterNames(); enumeration.hasMoreElements();)
                {
                    final String name = String.valueOf(enumeration.nextElement());
                    parameters.put(name, request.getParameter(name));
                }
                try
                {
                    // Failures while copying are swallowed, so the validation errors are still
                    // returned.
                    BeanUtils.populate(currentForm, parameters);
                }
                catch (Exception exception){}
            }
        }
        return errors;
    }

    /**
     * Label/value pair exposed through getLabel and getValue for dropdown rendering; its fields
     * have no setters.
     */
    public static final class LabelValue
    {

        private Object label = null;

        private Object value = null;

        public LabelValue(Object label, Object value)
        {
            this.label = label;
            this.value = value;
        }

        public Object getLabel()
        {
            return this.label;
        }

        public Object getValue()
        {
            return this.value;
        }

        public String toString()
        {
            // For example label "x" and value 1 print as "x=1"; a null part prints as "null".
            return this.label + "=" + this.value;
        }
    }
}
