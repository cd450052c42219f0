package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.elementos.gestor;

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
 * Struts form holding the chosen identifier and the parallel value and label arrays for its select
 * box. reset leaves all state in place, so only clean clears it.
 */
public class GestorElementosModificarElementoFormImpl extends ValidatorForm implements Serializable, PrepararModificacionForm
{
    private String identifier;

    private Object[] identifierValueList;
    private Object[] identifierLabelList;

    public GestorElementosModificarElementoFormImpl()
    {
    }

    public void resetIdentifier()
    {
        identifier = null;
    }

    /**
     * @param identifier
     */
    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    /**
     * @return String identifier
     */
    public String getIdentifier()
    {
        return identifier;
    }

    /**
     * @return the backing list which will populate the select box in the GUI
     */
    public Object[] getIdentifierBackingList()
    {
        // Returns the raw value array unchanged when it is null or empty. Otherwise it pairs
        // values with labels into LabelValue entries.
        Object[] retval = identifierValueList;

        Object[] labels = identifierLabelList;
        if ( retval != null && ( retval.length != 0 ) ) {
            // With no labels, each value serves as its own label.
            if ( labels == null || ( labels.length == 0 ) ) {
                labels = retval;
            }
            // Extra entries in the longer array are dropped, so 3 values and 2 labels give 2
            // entries.
            int minLen = Math.min( labels.length, retval.length );
            Object[] backingList = new Object[minLen];
            for ( int i = 0; i < minLen; i++ ) {
                backingList[i] = new LabelValue ( labels[i], retval[i] );
            }
            retval = backingList;
        }
        return retval;
    }

    /**
     * getter method for the value list component
     * @return an ordered array of all valid values for the corresponding select box.
     */
    public Object[] getIdentifierValueList()
    {
        return identifierValueList;
    }

    /**
     * setter method to set an ordered array of all valid values for the corresponding
     * select box in the GUI
     */
    public void setIdentifierValueList(Object[] list)
    {
        identifierValueList = list;
    }

    /**
     * getter method for the label list component.
     * @return an ordered array of the label strings for each selection value
     */
    public Object[] getIdentifierLabelList()
    {
        return identifierLabelList;
    }

    /**
     * setter method to set an ordered array of the label strings for each selection value
     * @param list is an ordered array of the label strings shown in the GUI for each selection value.
     */
    public void setIdentifierLabelList(Object[] list)
    {
        identifierLabelList = list;
    }

    /**
     * Populates the value and label arrays for the identifier select box by reading each property from the bean in the collection corresponding the the
     * valueProperty and labelProperty property names.
     * @param items is any java.util.Collection implementation (list, vector, set)
     * @param valueProperty is the name of a property in each of the collection items unto which the selection value shall be bound
     * @param labelProperty is the name of a property in each of the collection items unto which the label text shown in the GUI shall be bound
     */
    public void setIdentifierBackingList(Collection items, String valueProperty, String labelProperty)
    {
        // Both property names are required even when items is null.
        if ( valueProperty == null || labelProperty == null )
            throw new IllegalArgumentException( "GestorElementosModificarElementoFormImpl.setIdentifierBackingList requires non-null property arguments" );

        /*
         * reset old arrays first
         */
        identifierValueList = null;
        identifierLabelList = null;
        // A null collection leaves both arrays null. An empty one gives two zero-length arrays.
        if ( items != null ) {
            identifierValueList = new Object[items.size()];
            identifierLabelList = new Object[items.size()];
            try {
                int i = 0;
                // Index i follows iteration order, so value i and label i come from the same bean.
                // If a property read fails, the exception is wrapped and the arrays stay partly
                // filled.
                for ( Iterator it = items.iterator(); it.hasNext(); i++ ) {
                    Object bean = it.next();
                    identifierValueList[i] = PropertyUtils.getProperty( bean, valueProperty );
                    identifierLabelList[i] = PropertyUtils.getProperty( bean, labelProperty );
                }
            } catch ( Exception e ) {
                // Any exception is wrapped in a RuntimeException - the programmer is at fault if the property
                // arguments are invalid
                throw new RuntimeException( "GestorElementosModificarElementoFormImpl.setIdentifierBackingList encountered an exception", e );
            }
        }
    }

    /**
     * Intentionally leaves the form state untouched.
     */
    public void reset( ActionMapping mapping, HttpServletRequest request )
    {
    }

    /**
     * toString method which shows the name/value pair of the identifier property
     */
    public String toString()
    {
        ToStringBuilder sb = new ToStringBuilder( this );
        sb.append( "identifier", identifier );
        return sb.toString();
    }

    /**
     * Clears the selection and both arrays, unlike reset.
     */
    public void clean()
    {
        identifier = null;
        identifierValueList = null;
        identifierLabelList = null;
    }

    /**
     * Runs the framework validation. On errors, it copies the request parameters onto the form
     * stored as "form", so the page shown again keeps the user's input. Null or empty errors skip
     * the copy.
     */
    public ActionErrors validate( ActionMapping mapping, HttpServletRequest request )
    {
        ActionErrors errors = super.validate( mapping, request );

        if ( errors != null && !errors.isEmpty() ) {
            // The session attribute takes precedence over a request attribute of the same name.
            Object form = request.getSession().getAttribute( "form" );
            if ( form == null ) {
                form = request.getAttribute( "form" );
            }
            if ( form != null ) {
                Map hashmp = new HashMap();
                Enumeration params = request.getParameterNames();
                while ( params.hasMoreElements() ) {
                    String name = String.valueOf( params.nextElement() );
                    if ( isClassAccess( name ) ) {
                        continue;
                    }
                    hashmp.put( name, request.getParameter( name ) );
                }
                try {
                    // Values are copied as request strings. Any population failure is ignored and
                    // the errors are still returned.
                    BeanUtils.populate( form, hashmp );
                } catch ( Exception e ) {
                    // population errors are ignored
                }
            }
        }
        return errors;
    }

    /**
     * True when any segment of the name, split on '.', '[', ']', '(' or ')', equals "class"
     * ignoring case and surrounding spaces, e.g. "a.Class.b" or "x[ class ]". "classes" is not
     * matched. Such names are never passed to BeanUtils.populate, so no property path goes through
     * getClass().
     */
    private static boolean isClassAccess( String name )
    {
        String[] parts = name.split( "[.\\[\\]()]" );
        for ( int i = 0; i < parts.length; i++ ) {
            if ( "class".equalsIgnoreCase( parts[i].trim() ) ) {
                return true;
            }
        }
        return false;
    }

    /**  LabelValue helper class to encapsulate the java.lang.Object identifierValueList and
      *  identifierLabelList into the BackingList for use by struts */

    public final static class LabelValue
    {
        private Object label = null;
        private Object value = null;

        public LabelValue( Object label, Object value )
        {
            this.label = label;
            this.value = value;
        }

        public Object getLabel()
        {
            return label;
        }

        public Object getValue()
        {
            return value;
        }

        public String toString()
        {
            return ( label + "=" + value );
        }
    }
}
