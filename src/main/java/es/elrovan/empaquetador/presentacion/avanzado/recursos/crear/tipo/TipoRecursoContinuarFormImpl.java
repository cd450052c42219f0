/*
 * Holds the resource type and the chosen action for the advanced resource creation page, along
 * with the option lists for each field. For each field, setXBackingList fills parallel value and
 * label arrays from a collection of beans, and getXBackingList pairs them back into LabelValue
 * objects. validate runs the Struts validator and, only when it reports errors, copies request
 * parameters onto the form stored under the name "form", skipping names that reach a "class"
 * property. reset leaves fields untouched, and clean is what empties them.
 */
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
 * Clase que implementa los campos dentro de la jsp 
 * crear_recurso_avanzado_tipo
 * 
 *
 */

public class TipoRecursoContinuarFormImpl extends ValidatorForm implements Serializable,DestruirSesionForm,SubmitForm,SelectActionForm {
  private String tipo;
  
  public void resetTipo() {
    this.tipo = null;
  }
  public void setTipo(String tipo) {
    this.tipo = tipo;
  }
  public String getTipo() {
    return this.tipo;
  }
  
   /**
    * Maps an option index to its fixed value: 0 gives "asset" and 1 gives "sco". Any other index,
    * including a negative one, throws ArrayIndexOutOfBoundsException.
    */
   public String getTipoOptionValue(int i) {
    switch (i) {
      case 0: return "asset";
      case 1: return "sco";
      default: throw new ArrayIndexOutOfBoundsException("Cannot access option " + i + ", please specify a value in the range [0-1]");
    }
  }
  
  private Object[] tipoValueList;
  private Object[] tipoLabelList;
  /**
   * Pairs labels with values by position. If there are no values, the null or empty value array
   * itself is returned. If labels are missing, the values are used as labels. The output length is
   * the shorter of the two arrays: for example, 3 values and 2 labels give 2 LabelValue entries,
   * and the third value is dropped.
   */
  public Object[] getTipoBackingList() {
    Object[] in = this.tipoValueList;
    Object[] in2 = this.tipoLabelList; 
    if (in == null || in.length == 0) {
      return in;
    }
    if (in2 == null || in2.length == 0) {
      in2 = in;
    }
    int range = Math.min(in2.length, in.length);
    Object[] out = new Object[range];
    for (int z = 0; z < range; z++) {
      out[z] = new LabelValue(in2[z],in[z]);
    }
    return out;
  }
  
  public Object[] getTipoValueList() {
    return this.tipoValueList;
  }
  
  public void setTipoValueList(Object[] value) {
    this.tipoValueList = value;
  }
  
  public Object[] getTipoLabelList() {
    return this.tipoLabelList;
  }
  
  public void setTipoLabelList(Object[] value) {
    this.tipoLabelList = value;
  }
  
  /**
   * Reads keyProperty and displayProperty from each bean into parallel arrays, in iteration order.
   * Both arrays are nulled first, so a null collection leaves them null. A failed property read is
   * wrapped in a RuntimeException and leaves the arrays partly filled.
   */
  public void setTipoBackingList(Collection items, String keyProperty, String displayProperty) {
    if (keyProperty == null || displayProperty == null) {
      throw new IllegalArgumentException("TipoRecursoContinuarFormImpl.setTipoBackingList requires non-null property arguments");
    }
    this.tipoValueList = null;
    this.tipoLabelList = null;
    if (items != null) {
      this.tipoValueList = new Object[items.size()];
      this.tipoLabelList = new Object[items.size()];
      try {
        int j = 0;
        for (Iterator i = items.iterator(); i.hasNext(); j++) {
          Object bean = i.next();
          tipoValueList[j] = PropertyUtils.getProperty(bean, keyProperty);
          tipoLabelList[j] = PropertyUtils.getProperty(bean, displayProperty);
          
        }
      } catch (Exception ex) {
        throw new RuntimeException("TipoRecursoContinuarFormImpl.setTipoBackingList encountered an exception", ex);
      }
    }
    return;
  }
  
  private String action;
  
  public void resetAction() {
    this.action = null;
  }
  public void setAction(String action) {
    this.action = action;
  }
  public String getAction() {
    return this.action;
  }
  
  private Object[] actionValueList;
  private Object[] actionLabelList;
  /**
   * Applies the same pairing rules as getTipoBackingList to the action arrays.
   */
  public Object[] getActionBackingList() {
    Object[] in = this.actionValueList;
    Object[] in2 = this.actionLabelList; 
    if (in == null || in.length == 0) {
      return in;
    }
    if (in2 == null || in2.length == 0) {
      in2 = in;
    }
    int range = Math.min(in2.length, in.length);
    Object[] out = new Object[range];
    for (int z = 0; z < range; z++) {
      out[z] = new LabelValue(in2[z],in[z]);
    }
    return out;
  }
  
  public Object[] getActionValueList() {
    return this.actionValueList;
  }
  
  public void setActionValueList(Object[] value) {
    this.actionValueList = value;
  }
  
  public Object[] getActionLabelList() {
    return this.actionLabelList;
  }
  
  public void setActionLabelList(Object[] value) {
    this.actionLabelList = value;
  }
  
  /**
   * Works like setTipoBackingList but fills the action arrays. A null collection clears both of
   * them.
   */
  public void setActionBackingList(Collection items, String keyProperty, String displayProperty) {
    if (keyProperty == null || displayProperty == null) {
      throw new IllegalArgumentException("TipoRecursoContinuarFormImpl.setActionBackingList requires non-null property arguments");
    }
    this.actionValueList = null;
    this.actionLabelList = null;
    if (items != null) {
      this.actionValueList = new Object[items.size()];
      this.actionLabelList = new Object[items.size()];
      try {
        int j = 0;
        for (Iterator i = items.iterator(); i.hasNext(); j++) {
          Object bean = i.next();
          actionValueList[j] = PropertyUtils.getProperty(bean, keyProperty);
          actionLabelList[j] = PropertyUtils.getProperty(bean, displayProperty);
          
        }
      } catch (Exception ex) {
        throw new RuntimeException("TipoRecursoContinuarFormImpl.setActionBackingList encountered an exception", ex);
      }
    }
    return;
  }
  
  
  /**
   * Leaves every field as it is, so tipo, action and the option lists keep their values while
   * Struts copies request parameters onto this form.
   */
  public void reset(ActionMapping mapping, HttpServletRequest request) {
    
  }
  
  /**
   * Only tipo and action are printed; the option arrays are left out.
   */
  public String toString() {
    ToStringBuilder buf = new ToStringBuilder(this);
    buf.append("tipo", tipo);
    buf.append("action", action);
    
    return buf.toString();
  }
  
  public void clean() {
    this.tipo = null;
  this.tipoValueList = null;
  this.tipoLabelList = null;
    this.action = null;
  this.actionValueList = null;
  this.actionLabelList = null;
  }
  
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        // Runs the Struts validator rules first. Parameters are copied back only when the
        // validator returns a non-empty error set.
        ActionErrors ae=super.validate(mapping,request);
        if (ae!=null&&!ae.isEmpty()){
          // Uses the session attribute first and falls back to the request attribute only when the
          // session has none.
          Object o=request.getSession().getAttribute("form");
          if (o==null) o=request.getAttribute("form");
          if (o!=null){
            Map params=new HashMap();
            for (Enumeration en=request.getParameterNames();en.hasMoreElements();){
              String key=String.valueOf(en.nextElement());
              // Skips any parameter name with a "class" segment, such as "a.class.b" or
              // "x['CLASS']", so populate never writes through a class property.
              if (referenciaClase(key)) continue;
              params.put(key,request.getParameter(key));
            }
            
            try {
              // Any populate failure is ignored, so the validation errors are still returned.
              BeanUtils.populate(o,params);
            } catch (Exception e) {
            }
          }
        }
        return ae;
  }
  
  /**
   * Splits the name on dots, brackets, parentheses and quotes, then compares each trimmed piece
   * with "class", ignoring case. Only a whole segment matches, so "classname" is not rejected.
   */
  private static boolean referenciaClase(String key) {
    String[] partes = key.split("[.\\[\\]()'\"]");
    for (int i = 0; i < partes.length; i++) {
      if ("class".equalsIgnoreCase(partes[i].trim())) return true;
    }
    return false;
  }
  
  
/**
 * Immutable option pair returned by the backing-list getters; toString renders it as
 * "label=value".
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
      return label + "=" + value;
    }
  }
}
