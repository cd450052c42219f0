/*
 * Holds the fields of an organization upload form: title, identifier, consultaAsistente and
 * returnURL as strings, and organizaciones as a List. Each field has parallel value and label
 * arrays. A setXBackingList call fills them by reading two bean properties from each item of a
 * collection, and the matching getXBackingList pairs them into LabelValue objects anew on each
 * call. When validation reports errors, the request parameters are copied onto the object stored
 * under the "form" attribute. reset keeps all state, and clean sets all fifteen fields to null.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.gestor;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.ValidatorForm;

public class GestorOrganizacionesSubirFormImpl extends ValidatorForm implements 
       SubirForm, CargarDatosForm,  java.io.Serializable
{
   
   private String title;
   /**
    * The value and label arrays are matched by index. The single-array setters can replace one
    * side alone, so the two can differ in length; the backing-list getter then pairs only the
    * shorter count.
    */
   private Object[] titleValueList;
   private Object[] titleLabelList;
   /**
    * organizaciones is the only list-valued field; it can also be read and written as an array
    * through the AsArray methods.
    */
   private List organizaciones = null;
   private Object[] organizacionesValueList;
   private Object[] organizacionesLabelList;
   private String identifier;
   private Object[] identifierValueList;
   private Object[] identifierLabelList;
   private String consultaAsistente;
   private Object[] consultaAsistenteValueList;
   private Object[] consultaAsistenteLabelList;
   private String returnURL;
   private Object[] returnURLValueList;
   private Object[] returnURLLabelList;
   
   public void resetTitle() 
   {
      // Clears only the chosen title; titleValueList and titleLabelList keep their contents.
      title = null;
   }

   public void setTitle( String title ) 
   {
      this.title = title;
   }

   public String getTitle() 
   {
      return this.title;  
   }

   public Object[] getTitleBackingList() 
   {
      Object[] valueList = this.titleValueList;
      Object[] labelList = this.titleLabelList;

      // Returns the same null or empty array when there are no values, so callers must handle null
      // as well as empty.
      if (valueList == null || valueList.length == 0) return valueList;
      // Missing labels fall back to the values, e.g. values {"x","y"} give x=x and y=y.
      if (labelList == null || labelList.length == 0) labelList = valueList;

      final int valueLen = valueList.length;
      final int labelLen = labelList.length;
      // With 4 values and 1 label, only one pair is built: label 0 with value 0.
      final int len = Math.min(labelLen, valueLen);
      final Object[] results = new Object[len];

      for (int i=0; i < len; i++)
         results[i] = new LabelValue(labelList[i], valueList[i]);

      return results;
   }

   public Object[] getTitleValueList() 
   {
      return titleValueList;
   }

   public void setTitleValueList( Object[] valueList ) 
   {
      this.titleValueList = valueList;
   }

   public Object[] getTitleLabelList() 
   {
      return titleLabelList;
   }

   public void setTitleLabelList( Object[] labelList ) 
   { 
      this.titleLabelList = labelList;
   }

   public void setTitleBackingList( Collection items, String valueProperty, String labelProperty ) 
   {
      // Null property names are rejected before any field is touched, keeping the old arrays.
      if (valueProperty == null || labelProperty == null) 
      {
         throw new IllegalArgumentException("GestorOrganizacionesSubirFormImpl.setTitleBackingList"
                                            + " requires non-null property arguments");
      }

      // Both arrays are nulled first, so passing a null collection empties the choice list;
      // getTitleBackingList then returns null.
      this.titleValueList = null;
      this.titleLabelList = null;
      if (items == null) return; 

      // Sized once from items.size(); iteration order decides which item lands at each index.
      this.titleValueList = new Object[items.size()];
      this.titleLabelList = new Object[items.size()];
      try 
      {
         int i = 0;
         for (java.util.Iterator iter = items.iterator(); iter.hasNext(); i++) 
         {
            final Object model = iter.next();
            this.titleValueList[i] = PropertyUtils.getProperty(model, valueProperty);
            this.titleLabelList[i] = PropertyUtils.getProperty(model, labelProperty);
         }
      } 
      catch (Exception e) 
      {
         // By now the fields hold the new arrays, so a failure leaves earlier entries filled and
         // later ones null; the exception is rethrown unchecked with the cause attached.
         throw new RuntimeException("GestorOrganizacionesSubirFormImpl.setTitleBackingList encountered an exception", e);

      }
   }

   public void resetOrganizaciones() 
   {
      // Drops only the list reference; organizacionesValueList and organizacionesLabelList are
      // kept.
      organizaciones = null;
   }

   public void setOrganizaciones( java.util.List organizaciones ) 
   {
      this.organizaciones = organizaciones;
   }

   public java.util.List getOrganizaciones() 
   {
      return this.organizaciones;  
   }

   public void setOrganizacionesAsArray( Object[] organizaciones ) 
   {
      // Arrays.asList returns a fixed-size list backed by the given array, so later writes to that
      // array show through the list, and add or remove on it throw UnsupportedOperationException.
      this.organizaciones = (organizaciones == null) ? null : Arrays.asList( organizaciones );
   }

   public Object[] getOrganizacionesAsArray() 
   {
      // toArray builds a new array on each call, so changes to the returned array do not reach the
      // list.
      return (this.organizaciones == null) ? null : this.organizaciones.toArray();
   }

   /**
    * Same pairing rules as getTitleBackingList, over the organizaciones choice arrays; the
    * organizaciones list itself is not read.
    */
   public Object[] getOrganizacionesBackingList() 
   {
      Object[] valueList = this.organizacionesValueList;
      Object[] labelList = this.organizacionesLabelList;

      if (valueList == null || valueList.length == 0) return valueList;
      if (labelList == null || labelList.length == 0) labelList = valueList;

      final int valueLen = valueList.length;
      final int labelLen = labelList.length;
      final int len = Math.min(labelLen, valueLen);
      final Object[] results = new Object[len];

      for (int i=0; i < len; i++)
         results[i] = new LabelValue(labelList[i], valueList[i]);

      return results;
   }

   public Object[] getOrganizacionesValueList() 
   {
      return organizacionesValueList;
   }

   public void setOrganizacionesValueList( Object[] valueList ) 
   {
      this.organizacionesValueList = valueList;
   }

   public Object[] getOrganizacionesLabelList() 
   {
      return organizacionesLabelList;
   }

   public void setOrganizacionesLabelList( Object[] labelList ) 
   { 
      this.organizacionesLabelList = labelList;
   }

   /**
    * Fills only the choice arrays; the organizaciones list holding the current selection is left
    * untouched.
    */
   public void setOrganizacionesBackingList( Collection items, String valueProperty, String labelProperty ) 
   {
      if (valueProperty == null || labelProperty == null) 
      {
         throw new IllegalArgumentException("GestorOrganizacionesSubirFormImpl.setOrganizacionesBackingList"
                                            + " requires non-null property arguments");
      }

      this.organizacionesValueList = null;
      this.organizacionesLabelList = null;
      if (items == null) return; 

      this.organizacionesValueList = new Object[items.size()];
      this.organizacionesLabelList = new Object[items.size()];
      try 
      {
         int i = 0;
         for (java.util.Iterator iter = items.iterator(); iter.hasNext(); i++) 
         {
            final Object model = iter.next();
            // Each item's valueProperty and labelProperty go to the same index i; PropertyUtils
            // accepts nested or indexed property expressions.
            this.organizacionesValueList[i] = PropertyUtils.getProperty(model, valueProperty);
            this.organizacionesLabelList[i] = PropertyUtils.getProperty(model, labelProperty);
         }
      } 
      catch (Exception e) 
      {
         // Any read failure is wrapped in an unchecked exception, leaving the arrays partly filled
         // up to the failing item.
         throw new RuntimeException("GestorOrganizacionesSubirFormImpl.setOrganizacionesBackingList encountered an exception", e);

      }
   }

   
   public void resetIdentifier() 
   {
      // Clears only identifier; its value and label arrays remain.
      identifier = null;
   }

   public void setIdentifier( String identifier ) 
   {
      this.identifier = identifier;
   }

   public String getIdentifier() 
   {
      return this.identifier;  
   }

   /**
    * Pairs identifierLabelList with identifierValueList by index, using values as labels when no
    * labels are set.
    */
   public Object[] getIdentifierBackingList() 
   {
      Object[] valueList = this.identifierValueList;
      Object[] labelList = this.identifierLabelList;

      if (valueList == null || valueList.length == 0) return valueList;
      if (labelList == null || labelList.length == 0) labelList = valueList;

      final int valueLen = valueList.length;
      final int labelLen = labelList.length;
      final int len = Math.min(labelLen, valueLen);
      final Object[] results = new Object[len];

      for (int i=0; i < len; i++)
         results[i] = new LabelValue(labelList[i], valueList[i]);

      return results;
   }

   public Object[] getIdentifierValueList() 
   {
      return identifierValueList;
   }

   public void setIdentifierValueList( Object[] valueList ) 
   {
      this.identifierValueList = valueList;
   }

   public Object[] getIdentifierLabelList() 
   {
      return identifierLabelList;
   }

   public void setIdentifierLabelList( Object[] labelList ) 
   { 
      this.identifierLabelList = labelList;
   }

   /**
    * Same steps as setTitleBackingList, writing to the identifier arrays: check names, clear both,
    * fill by index.
    */
   public void setIdentifierBackingList( Collection items, String valueProperty, String labelProperty ) 
   {
      if (valueProperty == null || labelProperty == null) 
      {
         throw new IllegalArgumentException("GestorOrganizacionesSubirFormImpl.setIdentifierBackingList"
                                            + " requires non-null property arguments");
      }

      this.identifierValueList = null;
      this.identifierLabelList = null;
      if (items == null) return; 

      this.identifierValueList = new Object[items.size()];
      this.identifierLabelList = new Object[items.size()];
      try 
      {
         int i = 0;
         for (java.util.Iterator iter = items.iterator(); iter.hasNext(); i++) 
         {
            final Object model = iter.next();
            this.identifierValueList[i] = PropertyUtils.getProperty(model, valueProperty);
            this.identifierLabelList[i] = PropertyUtils.getProperty(model, labelProperty);
         }
      } 
      catch (Exception e) 
      {
         throw new RuntimeException("GestorOrganizacionesSubirFormImpl.setIdentifierBackingList encountered an exception", e);

      }
   }

   public void resetConsultaAsistente() 
   {
      // Clears only consultaAsistente; its choice arrays remain.
      consultaAsistente = null;
   }

   public void setConsultaAsistente( String consultaAsistente ) 
   {
      this.consultaAsistente = consultaAsistente;
   }

   public String getConsultaAsistente() 
   {
      return this.consultaAsistente;  
   }

   /**
    * Builds new LabelValue objects on every call from the current consultaAsistente arrays, so
    * later setter calls show up on the next read.
    */
   public Object[] getConsultaAsistenteBackingList() 
   {
      Object[] valueList = this.consultaAsistenteValueList;
      Object[] labelList = this.consultaAsistenteLabelList;

      if (valueList == null || valueList.length == 0) return valueList;
      if (labelList == null || labelList.length == 0) labelList = valueList;

      final int valueLen = valueList.length;
      final int labelLen = labelList.length;
      // The shorter of the two arrays sets the pair count; extra entries on the longer side are
      // dropped.
      final int len = Math.min(labelLen, valueLen);
      final Object[] results = new Object[len];

      for (int i=0; i < len; i++)
         results[i] = new LabelValue(labelList[i], valueList[i]);

      return results;
   }

   public Object[] getConsultaAsistenteValueList() 
   {
      return consultaAsistenteValueList;
   }

   public void setConsultaAsistenteValueList( Object[] valueList ) 
   {
      this.consultaAsistenteValueList = valueList;
   }

   public Object[] getConsultaAsistenteLabelList() 
   {
      return consultaAsistenteLabelList;
   }

   public void setConsultaAsistenteLabelList( Object[] labelList ) 
   { 
      this.consultaAsistenteLabelList = labelList;
   }

   /**
    * A null collection leaves both consultaAsistente arrays null after they are cleared; otherwise
    * each item supplies one value and one label.
    */
   public void setConsultaAsistenteBackingList( Collection items, String valueProperty, String labelProperty ) 
   {
      if (valueProperty == null || labelProperty == null) 
      {
         throw new IllegalArgumentException("GestorOrganizacionesSubirFormImpl.setConsultaAsistenteBackingList"
                                            + " requires non-null property arguments");
      }

      this.consultaAsistenteValueList = null;
      this.consultaAsistenteLabelList = null;
      if (items == null) return; 

      this.consultaAsistenteValueList = new Object[items.size()];
      this.consultaAsistenteLabelList = new Object[items.size()];
      try 
      {
         int i = 0;
         for (java.util.Iterator iter = items.iterator(); iter.hasNext(); i++) 
         {
            final Object model = iter.next();
            this.consultaAsistenteValueList[i] = PropertyUtils.getProperty(model, valueProperty);
            this.consultaAsistenteLabelList[i] = PropertyUtils.getProperty(model, labelProperty);
         }
      } 
      catch (Exception e) 
      {
         // The wrapped exception carries the original cause; the arrays keep whatever was read
         // before the failure.
         throw new RuntimeException("GestorOrganizacionesSubirFormImpl.setConsultaAsistenteBackingList encountered an exception", e);

      }
   }

   public void resetReturnURL() 
   {
      // Clears only returnURL; returnURLValueList and returnURLLabelList are kept.
      returnURL = null;
   }

   public void setReturnURL( String returnURL ) 
   {
      this.returnURL = returnURL;
   }

   public String getReturnURL() 
   {
      return this.returnURL;  
   }

   /**
    * Same pairing rules as the other backing-list getters, over the returnURL arrays.
    */
   public Object[] getReturnURLBackingList() 
   {
      Object[] valueList = this.returnURLValueList;
      Object[] labelList = this.returnURLLabelList;

      if (valueList == null || valueList.length == 0) return valueList;
      if (labelList == null || labelList.length == 0) labelList = valueList;

      final int valueLen = valueList.length;
      final int labelLen = labelList.length;
      final int len = Math.min(labelLen, valueLen);
      final Object[] results = new Object[len];

      for (int i=0; i < len; i++)
         results[i] = new LabelValue(labelList[i], valueList[i]);

      return results;
   }

   public Object[] getReturnURLValueList() 
   {
      return returnURLValueList;
   }

   public void setReturnURLValueList( Object[] valueList ) 
   {
      this.returnURLValueList = valueList;
   }

   public Object[] getReturnURLLabelList() 
   {
      return returnURLLabelList;
   }

   public void setReturnURLLabelList( Object[] labelList ) 
   { 
      this.returnURLLabelList = labelList;
   }

   /**
    * Same steps as setTitleBackingList: rejects null property names, clears both returnURL arrays,
    * then fills them from the collection in iteration order.
    */
   public void setReturnURLBackingList( Collection items, String valueProperty, String labelProperty ) 
   {
      if (valueProperty == null || labelProperty == null) 
      {
         throw new IllegalArgumentException("GestorOrganizacionesSubirFormImpl.setReturnURLBackingList"
                                            + " requires non-null property arguments");
      }

      this.returnURLValueList = null;
      this.returnURLLabelList = null;
      if (items == null) return; 

      this.returnURLValueList = new Object[items.size()];
      this.returnURLLabelList = new Object[items.size()];
      try 
      {
         int i = 0;
         for (java.util.Iterator iter = items.iterator(); iter.hasNext(); i++) 
         {
            final Object model = iter.next();
            this.returnURLValueList[i] = PropertyUtils.getProperty(model, valueProperty);
            this.returnURLLabelList[i] = PropertyUtils.getProperty(model, labelProperty);
         }
      } 
      catch (Exception e) 
      {
         throw new RuntimeException("GestorOrganizacionesSubirFormImpl.setReturnURLBackingList encountered an exception", e);

      }
   }

    /**
     * Struts calls reset before filling the form from a request; with an empty body, every field
     * from earlier requests persists until a setter or clean() changes it.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) 
   {
   }

   /**
    * Returns a string representation of this object; with this object's property elements (if any).
    */
    public String toString() 
   {
     // Lists the five selected values; organizaciones appears through the List's own toString, and
     // the choice arrays are not shown.
     final ToStringBuilder builder = new ToStringBuilder(this);
      builder.append( "title",title);
      builder.append( "organizaciones",organizaciones);
      builder.append( "identifier",identifier);
      builder.append( "consultaAsistente",consultaAsistente);
      builder.append( "returnURL",returnURL);
      return builder.toString();
   }

   /**
   * Limpia el formulario
   **/
   public void clean()
   {
      // Resets every selected value together with its value and label arrays, so the backing-list
      // getters return null afterwards.
      title = null;
      titleValueList = null;
      titleLabelList = null;
      organizaciones = null;
      organizacionesValueList = null;
      organizacionesLabelList = null;
      identifier = null;
      identifierValueList = null;
      identifierLabelList = null;
      consultaAsistente = null;
      consultaAsistenteValueList = null;
      consultaAsistenteLabelList = null;
      returnURL = null;
      returnURLValueList = null;
      returnURLLabelList = null;
     
   }

   /**
   * Realiza la validacion del formulario
   **/
   public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
   {
      // The validator checks the fields against the configured rules; the copying below happens
      // only when at least one error comes back, and the errors are returned as received.
      ActionErrors errores = super.validate(mapping, request);
      if (errores != null && !errores.isEmpty()) 
      {
     
         // The session is searched before the request, so a session-scoped "form" is used when
         // both exist.
         Object formulario = request.getSession().getAttribute("form");
         if (formulario == null) 
         {
            formulario = request.getAttribute("form");
         }
         if (formulario != null) 
         {
            Map map = new HashMap();
            
         
            // Only the first value of each parameter is copied, since getParameter returns the
            // first of several.
            java.util.Enumeration enume = request.getParameterNames();
            while (enume.hasMoreElements()) 
            {
               String element = String.valueOf(enume.nextElement());
               // Any name with a part equal to "class" is skipped, so populate never sets a
               // property through such a name.
               if (!esPropiedadDeClase(element))
               {
                  map.put(element, request.getParameter(element));
               }
            }
            try 
            {
               // A conversion or property error here is swallowed; properties set before it keep
               // their new values, and the validation errors are returned regardless.
               BeanUtils.populate(formulario, map);
            } 
            catch (Exception e) 
            {
               // los errores al repoblar el formulario se ignoran
            }
         }
      }
      return errores;
   }

   /**
    * Splits on dots, brackets, parentheses and quotes and matches any part equal to "class",
    * ignoring case and surrounding spaces. For example, "x.class", "m(CLASS)" and "m('class')"
    * match, but "subclass" does not.
    */
   private static boolean esPropiedadDeClase(String nombre)
   {
      // Empty parts from adjacent separators never match; "m().class" yields "m", "", "", "class"
      // and matches on the last part.
      String[] partes = nombre.split("[.\\[\\]()'\"]");
      for (int i = 0; i < partes.length; i++)
      {
         if ("class".equalsIgnoreCase(partes[i].trim()))
         {
            return true;
         }
      }
      return false;
   }

   /**
    * Pair returned inside the backing-list arrays; with no setters, label and value keep their
    * constructor arguments.
    */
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
         // String concatenation prints null as "null", so a pair with no label shows as "null=5".
         return label + "=" + value;
      }

   }

}
