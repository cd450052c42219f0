/*
 * Holds the title and identifier of an organization being edited. Each has optional parallel value
 * and label arrays, which the backing-list getters pair into LabelValue objects for choice lists.
 * The setXBackingList methods fill those arrays by reading two named bean properties from each
 * element of a collection. The getters rebuild the pairs on every call from whatever arrays are
 * set at that moment. When validation fails, the request parameters are copied onto another object
 * found under the "form" attribute; reset leaves every field in place, while clean clears all six.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.gestor;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.ValidatorForm;

public class GestorOrganizacionesModificarFormImpl extends ValidatorForm implements 
                                           java.io.Serializable
{
   
   private String title;
   /**
    * Values and labels are separate arrays matched by index; setTitleBackingList replaces both
    * together, but setTitleValueList and setTitleLabelList replace one side only, so their lengths
    * can differ.
    */
   private Object[] titleValueList;
   private Object[] titleLabelList;
   private String identifier;
   private Object[] identifierValueList;
   private Object[] identifierLabelList;
   

   public void resetTitle() 
   {
      // Clears only the chosen title; the value and label arrays keep their contents.
      title = null;
   }

   /**
   * Recibe el titulo de la organizacion
   **/
   public void setTitle( String title ) 
   {
      this.title = title;
   }

   /**
   * Obtiene el titulo de la organizacion
   **/
   public String getTitle() 
   {
      return this.title;  
   }

   /**
   * Retorna el modelo generico del titulo de la organizacion
   **/  
   public Object[] getTitleBackingList() 
   {
      Object[] valueList = this.titleValueList;
      Object[] labelList = this.titleLabelList;

      // Null or empty values end the call early, returning that same null or empty array rather
      // than building a new one.
      if (valueList == null || valueList.length == 0) return valueList;
      // With no labels each value is its own label, e.g. values {"a","b"} give the pairs a=a and
      // b=b.
      if (labelList == null || labelList.length == 0) labelList = valueList;

      final int valueLen = valueList.length;
      final int labelLen = labelList.length;
      // Only indexes present in both arrays are paired: 3 values and 2 labels give 2 LabelValue
      // objects, and the third value is dropped.
      final int len = Math.min(labelLen, valueLen);
      final Object[] results = new Object[len];

      for (int i=0; i < len; i++)
         results[i] = new LabelValue(labelList[i], valueList[i]);

      return results;
   }

   /**
   * Retorna la lista de campos value del titulo de la organizacion
   **/  
   public Object[] getTitleValueList() 
   {
      return titleValueList;
   }

   /**
   * Recibe la lista de campos value para el titulo de la organizacion
   **/
   public void setTitleValueList( Object[] valueList ) 
   {
      this.titleValueList = valueList;
   }

   /**
   * Retorna la lista de campos label del titulo de la organizacion
   **/  
   public Object[] getTitleLabelList() 
   {
      return titleLabelList;
   }

   /**
   * Recibe la lista de campos label para el titulo de la organizacion
   **/
   public void setTitleLabelList( Object[] labelList ) 
   { 
      this.titleLabelList = labelList;
   }

   /**
   * Asigna la lista de titulos de organizacion al modelo
   **/
   public void setTitleBackingList( Collection items, String valueProperty, String labelProperty ) 
   {
      // Both property names are checked before any field changes, so a rejected call leaves the
      // previous arrays in place.
      if (valueProperty == null || labelProperty == null) 
      {
         throw new IllegalArgumentException("GestorOrganizacionesModificarFormImpl.setTitleBackingList"
                                            + " requires non-null property arguments");
      }

      // Both arrays are cleared first, so a null collection leaves them null and
      // getTitleBackingList then returns null.
      this.titleValueList = null;
      this.titleLabelList = null;
      if (items == null) return; 

      // The arrays are sized from items.size() before iterating; the element at position i in
      // iteration order supplies value i and label i.
      this.titleValueList = new Object[items.size()];
      this.titleLabelList = new Object[items.size()];
      try 
      {
         int i = 0;
         for (java.util.Iterator iter = items.iterator(); iter.hasNext(); i++) 
         {
            final Object model = iter.next();
            // PropertyUtils reads the named bean property, including nested or indexed
            // expressions; a missing property or a failing getter lands in the catch below.
            this.titleValueList[i] = PropertyUtils.getProperty(model, valueProperty);
            this.titleLabelList[i] = PropertyUtils.getProperty(model, labelProperty);
         }
      } 
      catch (Exception e) 
      {
         // The fields already hold the new arrays here, so entries before the failing element stay
         // filled and the rest stay null; the cause is wrapped in an unchecked exception.
         throw new RuntimeException("GestorOrganizacionesModificarFormImpl.setTitleBackingList encountered an exception", e);

      }
   }

   public void resetIdentifier() 
   {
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
    * Same pairing rules as getTitleBackingList, applied to the identifier arrays.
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
    * Same steps as setTitleBackingList: it rejects null property names, clears both identifier
    * arrays, then fills them by index from the collection.
    */
   public void setIdentifierBackingList( Collection items, String valueProperty, String labelProperty ) 
   {
      if (valueProperty == null || labelProperty == null) 
      {
         throw new IllegalArgumentException("GestorOrganizacionesModificarFormImpl.setIdentifierBackingList"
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
         throw new RuntimeException("GestorOrganizacionesModificarFormImpl.setIdentifierBackingList encountered an exception", e);

      }
   }

    /**
     * Struts calls reset before filling a form from the request; with an empty body, values from
     * an earlier request stay until a setter or clean() replaces them.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) 
   {
   }

   /**
    * Returns a string representation of this object; with this object's property elements (if any).
    */
    public String toString() 
   {
     // The output lists only title and identifier; the value and label arrays are left out.
     final ToStringBuilder builder = new ToStringBuilder(this);
      builder.append( "title", this.title );
      builder.append( "identifier", this.identifier );
      return builder.toString();
   }

   /**
   * Limpia los datos del formulario
   **/
   public void clean()
   {
      title = null;
      titleValueList = null;
      titleLabelList = null;
      identifier = null;
      identifierValueList = null;
      identifierLabelList = null;
     
   }

   /**
   * Realiza la validacion de los datos del formulario
   **/
   public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
   {
      // The validator checks the fields against the configured rules; the copying below runs only
      // when it returns at least one error, and the errors are returned unchanged either way.
      ActionErrors errores = super.validate(mapping, request);
      if (errores != null && !errores.isEmpty()) 
      {
     
         // The session attribute is looked up before the request attribute, so a session-scoped
         // "form" wins when both exist.
         Object formulario = request.getSession().getAttribute("form");
         if (formulario == null) 
         {
            formulario = request.getAttribute("form");
         }
         if (formulario != null) 
         {
            Map map = new HashMap();
            
         
            // getParameter yields only the first value of a repeated parameter, so multi-valued
            // parameters reach the map as a single string.
            java.util.Enumeration enume = request.getParameterNames();
            while (enume.hasMoreElements()) 
            {
               String element = String.valueOf(enume.nextElement());
               // A name with any part equal to "class" stays out of the map, so populate never
               // sets a property reached through it.
               if (!esPropiedadDeClase(element))
               {
                  map.put(element, request.getParameter(element));
               }
            }
            try 
            {
               // populate converts the strings to the target property types. Any failure is
               // swallowed, so properties set before it keep their new values and validation still
               // returns its errors.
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
    * ignoring case and surrounding spaces. For example, "a.class.x", "b[Class]" and "b['class']"
    * match, but "classes" does not.
    */
   private static boolean esPropiedadDeClase(String nombre)
   {
      // Consecutive separators produce empty parts, which never match; "a..class" splits into "a",
      // "", "class" and matches on the last part.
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
    * Pair built by the backing-list getters; with no setters, label and value stay as given at
    * construction.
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
         return label + "=" + value;
      }

   }

}
