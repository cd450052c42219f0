/*
 * Holds the state of one Struts form as twelve JavaBean properties (strings, lists, booleans and
 * one ArchivoVO), and gives each property a pair of parallel value and label arrays for building
 * option lists. A set...BackingList call fills a pair by reading two named properties from every
 * bean in a collection, and the matching get...BackingList call zips the pair back into LabelValue
 * objects. Struts calls reset, which clears only the three booleans, while clean empties all 36
 * fields. validate runs the ValidatorForm rules and, only when they report errors, copies the
 * request parameters into an object stored under the attribute "form".
 */
package es.elrovan.empaquetador.presentacion.archivos.gestor;

import es.elrovan.empaquetador.negocio.servicio.ArchivoVO;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.ValidatorForm;

/**
 * Struts reaches every property below through JavaBean getter and setter names, so renaming a
 * method changes the property name that pages and request parameters must use. Serializable lets
 * an instance be kept as a session attribute.
 */
public class GestorArchivosNavegarFormImpl extends ValidatorForm implements Serializable
	, NavegarForm
  , CargarDatosForm {

	/**
	 * Like the other String, List and ArchivoVO properties, this starts null and is cleared only
	 * by its own reset method or by clean, never by reset(ActionMapping, HttpServletRequest).
	 */
	private String nombre;

  /**
   * Option values tied to nombre; entry i pairs with nombreLabelList[i] when getNombreBackingList
   * builds LabelValue objects.
   */
  private Object[] nombreValueList;

  /**
   * Labels matched to nombreValueList by index; when this is null or empty, the values are shown
   * as their own labels.
   */
  private Object[] nombreLabelList;

	/**
	 * Held as a List so pages can iterate it; the ...AsArray accessors convert to and from
	 * Object[] for callers that bind arrays.
	 */
	private List listado = null;

  private Object[] listadoValueList;

  private Object[] listadoLabelList;

	private String identificador;

  private Object[] identificadorValueList;

  private Object[] identificadorLabelList;

	private List path;

  private Object[] pathValueList;

  private Object[] pathLabelList;

	/**
	 * A primitive flag, so it is false until set; reset forces it back to false on each request
	 * cycle.
	 */
	private boolean mostradoMensajeCompatibilidadLicencia;

  private Object[] mostradoMensajeCompatibilidadLicenciaValueList;

  private Object[] mostradoMensajeCompatibilidadLicenciaLabelList;

	/**
	 * The setter keeps the reference it is given, so changes made to that ArchivoVO elsewhere are
	 * visible through getArbol.
	 */
	private ArchivoVO arbol;

  private Object[] arbolValueList;

  private Object[] arbolLabelList;

	private List portapapeles = null;

  private Object[] portapapelesValueList;

  private Object[] portapapelesLabelList;

	private boolean vistaCarpeta;

  private Object[] vistaCarpetaValueList;

  private Object[] vistaCarpetaLabelList;

	private String href;

  private Object[] hrefValueList;

  private Object[] hrefLabelList;

	private String consultaAsistente;

  private Object[] consultaAsistenteValueList;

  private Object[] consultaAsistenteLabelList;

	private String returnURL;

  private Object[] returnURLValueList;

  private Object[] returnURLLabelList;

	private boolean mostrarAvisoLicencia;

  private Object[] mostrarAvisoLicenciaValueList;

  private Object[] mostrarAvisoLicenciaLabelList;


  /**
   * Clears only the main value; nombreValueList and nombreLabelList keep their contents, so an
   * option list built from them is unaffected.
   */
  public void resetNombre() {
		this.nombre = null;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getNombre() {
		return this.nombre;
	}

  /**
   * Returns null when no values were set, the same empty array when the value list has zero
   * entries, and otherwise a new array of LabelValue objects pairing label i with value i.
   */
  public Object[] getNombreBackingList() {
    Object[] valueList = nombreValueList;
    Object[] labelList = nombreLabelList;
    // Returning valueList itself keeps the null-versus-empty difference for the caller instead of
    // mapping both to one result.
    if ( (valueList == null) || (valueList.length == 0) ) {
      return valueList;
    }
    if ( (labelList == null) || (labelList.length == 0) ) {
      // make the label list of the value list, if no label list exists
      labelList = valueList;
    }
    // the backing list we want to create
    int max = Math.min(labelList.length, valueList.length);
    // max is the shorter of the two lengths: with 3 values and 2 labels only 2 pairs are built and
    // the third value is dropped; with no labels, max equals the value count.
    Object[] result = new Object[max];
    for (int i=0; i < max; i++) {
      // The constructor takes the label first and the value second, the reverse of the field names
      // in this loop, so swapping the arguments would swap what is shown and what is submitted.
      result[i] = new LabelValue(labelList[i], valueList[i]);
    }
    return result;
  }

  public Object[] getNombreValueList() {
    return nombreValueList;
  }

  /**
   * Stores the caller's array rather than a copy, so later writes to that array change the options
   * this form reports.
   */
  public void setNombreValueList(Object[] valueList) {
    this.nombreValueList = valueList;
  }

  public Object[] getNombreLabelList() {
    return nombreLabelList;
  }

  public void setNombreLabelList(Object[] labelList) {
    this.nombreLabelList = labelList;
  }

  /**
   * Worked case: two beans whose "id" properties are 7 and 9 and whose "nombre" properties are A
   * and B, with valueProperty "id" and labelProperty "nombre", give values [7, 9] and labels [A,
   * B], in the collection's iteration order.
   */
  public void setNombreBackingList(Collection c, String valueProperty, String labelProperty) {
    // The check runs before any field changes, so a null property name leaves the previous arrays
    // as they were.
    if ( (valueProperty == null) || (labelProperty == null) ) {
      throw new IllegalArgumentException("GestorArchivosNavegarFormImpl.setNombreBackingList requires non-null property arguments");
    }
    // Both arrays are cleared first, so a null collection leaves them null rather than holding
    // options from an earlier call.
    nombreValueList = null;
    nombreLabelList = null;
    if (c == null) {
      return;
    }
    // Both arrays are sized from c.size() before iterating, so an empty collection yields two
    // zero-length arrays, which getNombreBackingList returns as an empty array.
    nombreValueList = new Object[c.size()];
    nombreLabelList = new Object[c.size()];
    try {
      int i = 0;
      for (Iterator it = c.iterator(); it.hasNext();i++ ) {
        Object o = it.next();
        // PropertyUtils resolves the name through the bean's getters, so a nested name such as
        // "a.b" also works; a missing property or a null element throws here.
        nombreValueList[i] = PropertyUtils.getProperty(o, valueProperty);
        nombreLabelList[i] = PropertyUtils.getProperty(o, labelProperty);
      }
    } catch (Exception ex) {
      // By the time this is thrown the new arrays are already in the fields, so entries from the
      // failing index onward stay null and earlier ones keep the values already read.
      throw new RuntimeException("GestorArchivosNavegarFormImpl.setNombreBackingList encountered an exception",ex);
    }
  }

	/**
	 * Leaves listadoValueList and listadoLabelList alone, the same as the other single-property
	 * reset methods.
	 */
	public void resetListado() {
		this.listado = null;
	}

	public void setListado(List listado) {
		this.listado = listado;
	}

	public List getListado() {
		return this.listado;
	}

	/**
	 * Arrays.asList wraps the given array without copying, so the list has a fixed size: set
	 * writes through to the array, while add or remove throw UnsupportedOperationException.
	 */
	public void setListadoAsArray(Object[] listado) {
		this.listado = (listado == null) ? null : Arrays.asList(listado);
	}

	/**
	 * toArray returns a new array on each call, so writing into the result does not change
	 * listado; null maps to null.
	 */
	public Object[] getListadoAsArray() {
		return (this.listado == null) ? null : this.listado.toArray();
	}

  /**
   * Same pairing as getNombreBackingList: for example, values [x, y] with labels [p, q, r] give
   * [p=x, q=y], and the extra label r is ignored.
   */
  public Object[] getListadoBackingList() {
    Object[] valueList = listadoValueList;
    Object[] labelList = listadoLabelList;
    if ( (valueList == null) || (valueList.length == 0) ) {
      return valueList;
    }
    if ( (labelList == null) || (labelList.length == 0) ) {
      // make the label list of the value list, if no label list exists
      labelList = valueList;
    }
    // the backing list we want to create
    int max = Math.min(labelList.length, valueList.length);
    Object[] result = new Object[max];
    for (int i=0; i < max; i++) {
      result[i] = new LabelValue(labelList[i], valueList[i]);
    }
    return result;
  }

  public Object[] getListadoValueList() {
    return listadoValueList;
  }

  public void setListadoValueList(Object[] valueList) {
    this.listadoValueList = valueList;
  }

  public Object[] getListadoLabelList() {
    return listadoLabelList;
  }

  public void setListadoLabelList(Object[] labelList) {
    this.listadoLabelList = labelList;
  }

  /**
   * Follows the same steps as setNombreBackingList, writing into listadoValueList and
   * listadoLabelList.
   */
  public void setListadoBackingList(Collection c, String valueProperty, String labelProperty) {
    if ( (valueProperty == null) || (labelProperty == null) ) {
      throw new IllegalArgumentException("GestorArchivosNavegarFormImpl.setListadoBackingList requires non-null property arguments");
    }
    listadoValueList = null;
    listadoLabelList = null;
    if (c == null) {
      return;
    }
    listadoValueList = new Object[c.size()];
    listadoLabelList = new Object[c.size()];
    try {
      int i = 0;
      for (Iterator it = c.iterator(); it.hasNext();i++ ) {
        Object o = it.next();
        listadoValueList[i] = PropertyUtils.getProperty(o, valueProperty);
        listadoLabelList[i] = PropertyUtils.getProperty(o, labelProperty);
      }
    } catch (Exception ex) {
      throw new RuntimeException("GestorArchivosNavegarFormImpl.setListadoBackingList encountered an exception",ex);
    }
  }

  /**
   * Only the main identifier value is nulled; its option arrays survive until clean or a new
   * backing-list call.
   */
  public void resetIdentificador() {
		this.identificador = null;
	}

	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

	public String getIdentificador() {
		return this.identificador;
	}

  /**
   * With identificadorLabelList null and values [1, 2], the labels fall back to the values and the
   * result is [1=1, 2=2].
   */
  public Object[] getIdentificadorBackingList() {
    Object[] valueList = identificadorValueList;
    Object[] labelList = identificadorLabelList;
    if ( (valueList == null) || (valueList.length == 0) ) {
      return valueList;
    }
    if ( (labelList == null) || (labelList.length == 0) ) {
      // make the label list of the value list, if no label list exists
      labelList = valueList;
    }
    // the backing list we want to create
    int max = Math.min(labelList.length, valueList.length);
    Object[] result = new Object[max];
    for (int i=0; i < max; i++) {
      result[i] = new LabelValue(labelList[i], valueList[i]);
    }
    return result;
  }

  public Object[] getIdentificadorValueList() {
    return identificadorValueList;
  }

  public void setIdentificadorValueList(Object[] valueList) {
    this.identificadorValueList = valueList;
  }

  public Object[] getIdentificadorLabelList() {
    return identificadorLabelList;
  }

  public void setIdentificadorLabelList(Object[] labelList) {
    this.identificadorLabelList = labelList;
  }

  /**
   * Builds the identifier option arrays; a failing property read aborts the whole call with a
   * RuntimeException wrapping the cause.
   */
  public void setIdentificadorBackingList(Collection c, String valueProperty, String labelProperty) {
    if ( (valueProperty == null) || (labelProperty == null) ) {
      throw new IllegalArgumentException("GestorArchivosNavegarFormImpl.setIdentificadorBackingList requires non-null property arguments");
    }
    identificadorValueList = null;
    identificadorLabelList = null;
    if (c == null) {
      return;
    }
    identificadorValueList = new Object[c.size()];
    identificadorLabelList = new Object[c.size()];
    try {
      int i = 0;
      for (Iterator it = c.iterator(); it.hasNext();i++ ) {
        Object o = it.next();
        identificadorValueList[i] = PropertyUtils.getProperty(o, valueProperty);
        identificadorLabelList[i] = PropertyUtils.getProperty(o, labelProperty);
      }
    } catch (Exception ex) {
      throw new RuntimeException("GestorArchivosNavegarFormImpl.setIdentificadorBackingList encountered an exception",ex);
    }
  }

	/**
	 * Clears path without touching the path option arrays.
	 */
	public void resetPath() {
		this.path = null;
	}

	public void setPath(List path) {
		this.path = path;
	}

	public List getPath() {
		return this.path;
	}

	/**
	 * Like setListadoAsArray, the resulting list is backed by the given array and cannot grow or
	 * shrink.
	 */
	public void setPathAsArray(Object[] path) {
		this.path = (path == null) ? null : Arrays.asList(path);
	}

	/**
	 * Returns a fresh array from the list, or null when path is null.
	 */
	public Object[] getPathAsArray() {
		return (this.path == null) ? null : this.path.toArray();
	}

  /**
   * An empty pathValueList is returned unchanged as an empty array, and pathLabelList is then not
   * consulted.
   */
  public Object[] getPathBackingList() {
    Object[] valueList = pathValueList;
    Object[] labelList = pathLabelList;
    if ( (valueList == null) || (valueList.length == 0) ) {
      return valueList;
    }
    if ( (labelList == null) || (labelList.length == 0) ) {
      // make the label list of the value list, if no label list exists
      labelList = valueList;
    }
    // the backing list we want to create
    int max = Math.min(labelList.length, valueList.length);
    Object[] result = new Object[max];
    for (int i=0; i < max; i++) {
      result[i] = new LabelValue(labelList[i], valueList[i]);
    }
    return result;
  }

  public Object[] getPathValueList() {
    return pathValueList;
  }

  public void setPathValueList(Object[] valueList) {
    this.pathValueList = valueList;
  }

  public Object[] getPathLabelList() {
    return pathLabelList;
  }

  public void setPathLabelList(Object[] labelList) {
    this.pathLabelList = labelList;
  }

  /**
   * Same flow as the other backing-list setters: validate the names, clear both arrays, stop on
   * null, then fill both arrays by index.
   */
  public void setPathBackingList(Collection c, String valueProperty, String labelProperty) {
    if ( (valueProperty == null) || (labelProperty == null) ) {
      throw new IllegalArgumentException("GestorArchivosNavegarFormImpl.setPathBackingList requires non-null property arguments");
    }
    pathValueList = null;
    pathLabelList = null;
    if (c == null) {
      return;
    }
    pathValueList = new Object[c.size()];
    pathLabelList = new Object[c.size()];
    try {
      int i = 0;
      for (Iterator it = c.iterator(); it.hasNext();i++ ) {
        Object o = it.next();
        pathValueList[i] = PropertyUtils.getProperty(o, valueProperty);
        pathLabelList[i] = PropertyUtils.getProperty(o, labelProperty);
      }
    } catch (Exception ex) {
      throw new RuntimeException("GestorArchivosNavegarFormImpl.setPathBackingList encountered an exception",ex);
    }
  }

	/**
	 * Sets the flag to false, the value a primitive boolean starts with.
	 */
	public void resetMostradoMensajeCompatibilidadLicencia() {
		this.mostradoMensajeCompatibilidadLicencia = false;
	}

	public void setMostradoMensajeCompatibilidadLicencia(boolean mostradoMensajeCompatibilidadLicencia) {
		this.mostradoMensajeCompatibilidadLicencia = mostradoMensajeCompatibilidadLicencia;
	}

	public boolean isMostradoMensajeCompatibilidadLicencia() {
		return this.mostradoMensajeCompatibilidadLicencia;
	}

  /**
   * For a boolean property the values are whatever objects were supplied; for example, values
   * [true, false] with no labels give two LabelValue objects whose toString is "true=true" and
   * "false=false".
   */
  public Object[] getMostradoMensajeCompatibilidadLicenciaBackingList() {
    Object[] valueList = mostradoMensajeCompatibilidadLicenciaValueList;
    Object[] labelList = mostradoMensajeCompatibilidadLicenciaLabelList;
    if ( (valueList == null) || (valueList.length == 0) ) {
      return valueList;
    }
    if ( (labelList == null) || (labelList.length == 0) ) {
      // make the label list of the value list, if no label list exists
      labelList = valueList;
    }
    // the backing list we want to create
    int max = Math.min(labelList.length, valueList.length);
    Object[] result = new Object[max];
    for (int i=0; i < max; i++) {
      result[i] = new LabelValue(labelList[i], valueList[i]);
    }
    return result;
  }

  public Object[] getMostradoMensajeCompatibilidadLicenciaValueList() {
    return mostradoMensajeCompatibilidadLicenciaValueList;
  }

  public void setMostradoMensajeCompatibilidadLicenciaValueList(Object[] valueList) {
    this.mostradoMensajeCompatibilidadLicenciaValueList = valueList;
  }

  public Object[] getMostradoMensajeCompatibilidadLicenciaLabelList() {
    return mostradoMensajeCompatibilidadLicenciaLabelList;
  }

  public void setMostradoMensajeCompatibilidadLicenciaLabelList(Object[] labelList) {
    this.mostradoMensajeCompatibilidadLicenciaLabelList = labelList;
  }

  /**
   * The stored arrays hold whatever getProperty returns, so they need not contain Boolean objects
   * even though the main property is a boolean.
   */
  public void setMostradoMensajeCompatibilidadLicenciaBackingList(Collection c, String valueProperty, String labelProperty) {
    if ( (valueProperty == null) || (labelProperty == null) ) {
      throw new IllegalArgumentException("GestorArchivosNavegarFormImpl.setMostradoMensajeCompatibilidadLicenciaBackingList requires non-null property arguments");
    }
    mostradoMensajeCompatibilidadLicenciaValueList = null;
    mostradoMensajeCompatibilidadLicenciaLabelList = null;
    if (c == null) {
      return;
    }
    mostradoMensajeCompatibilidadLicenciaValueList = new Object[c.size()];
    mostradoMensajeCompatibilidadLicenciaLabelList = new Object[c.size()];
    try {
      int i = 0;
      for (Iterator it = c.iterator(); it.hasNext();i++ ) {
        Object o = it.next();
        mostradoMensajeCompatibilidadLicenciaValueList[i] = PropertyUtils.getProperty(o, valueProperty);
        mostradoMensajeCompatibilidadLicenciaLabelList[i] = PropertyUtils.getProperty(o, labelProperty);
      }
    } catch (Exception ex) {
      throw new RuntimeException("GestorArchivosNavegarFormImpl.setMostradoMensajeCompatibilidadLicenciaBackingList encountered an exception",ex);
    }
  }

	/**
	 * Drops the reference to the ArchivoVO; the object itself is not altered.
	 */
	public void resetArbol() {
		this.arbol = null;
	}

	public void setArbol(ArchivoVO arbol) {
		this.arbol = arbol;
	}

	public ArchivoVO getArbol() {
		return this.arbol;
	}

  /**
   * The result depends only on arbolValueList and arbolLabelList, not on the arbol property
   * itself.
   */
  public Object[] getArbolBackingList() {
    Object[] valueList = arbolValueList;
    Object[] labelList = arbolLabelList;
    if ( (valueList == null) || (valueList.length == 0) ) {
      return valueList;
    }
    if ( (labelList == null) || (labelList.length == 0) ) {
      // make the label list of the value list, if no label list exists
      labelList = valueList;
    }
    // the backing list we want to create
    int max = Math.min(labelList.length, valueList.length);
    Object[] result = new Object[max];
    for (int i=0; i < max; i++) {
      result[i] = new LabelValue(labelList[i], valueList[i]);
    }
    return result;
  }

  public Object[] getArbolValueList() {
    return arbolValueList;
  }

  public void setArbolValueList(Object[] valueList) {
    this.arbolValueList = valueList;
  }

  public Object[] getArbolLabelList() {
    return arbolLabelList;
  }

  public void setArbolLabelList(Object[] labelList) {
    this.arbolLabelList = labelList;
  }

  /**
   * The beans in c are read through their getters; when iteration throws partway, the arrays keep
   * the values read before the failing element.
   */
  public void setArbolBackingList(Collection c, String valueProperty, String labelProperty) {
    if ( (valueProperty == null) || (labelProperty == null) ) {
      throw new IllegalArgumentException("GestorArchivosNavegarFormImpl.setArbolBackingList requires non-null property arguments");
    }
    arbolValueList = null;
    arbolLabelList = null;
    if (c == null) {
      return;
    }
    arbolValueList = new Object[c.size()];
    arbolLabelList = new Object[c.size()];
    try {
      int i = 0;
      for (Iterator it = c.iterator(); it.hasNext();i++ ) {
        Object o = it.next();
        arbolValueList[i] = PropertyUtils.getProperty(o, valueProperty);
        arbolLabelList[i] = PropertyUtils.getProperty(o, labelProperty);
      }
    } catch (Exception ex) {
      throw new RuntimeException("GestorArchivosNavegarFormImpl.setArbolBackingList encountered an exception",ex);
    }
  }

	/**
	 * Sets portapapeles to null rather than to an empty list, so callers of getPortapapeles must
	 * handle null.
	 */
	public void resetPortapapeles() {
		this.portapapeles = null;
	}

	public void setPortapapeles(List portapapeles) {
		this.portapapeles = portapapeles;
	}

	public List getPortapapeles() {
		return this.portapapeles;
	}

	/**
	 * A null argument clears the list; any other array becomes a fixed-size list view of that same
	 * array.
	 */
	public void setPortapapelesAsArray(Object[] portapapeles) {
		this.portapapeles = (portapapeles == null) ? null : Arrays.asList(portapapeles);
	}

	/**
	 * Callers get a new array each time, or null when portapapeles is null.
	 */
	public Object[] getPortapapelesAsArray() {
		return (this.portapapeles == null) ? null : this.portapapeles.toArray();
	}

  /**
   * As with the other lists, a 4-value, 4-label setup yields exactly 4 LabelValue objects in index
   * order.
   */
  public Object[] getPortapapelesBackingList() {
    Object[] valueList = portapapelesValueList;
    Object[] labelList = portapapelesLabelList;
    if ( (valueList == null) || (valueList.length == 0) ) {
      return valueList;
    }
    if ( (labelList == null) || (labelList.length == 0) ) {
      // make the label list of the value list, if no label list exists
      labelList = valueList;
    }
    // the backing list we want to create
    int max = Math.min(labelList.length, valueList.length);
    Object[] result = new Object[max];
    for (int i=0; i < max; i++) {
      result[i] = new LabelValue(labelList[i], valueList[i]);
    }
    return result;
  }

  public Object[] getPortapapelesValueList() {
    return portapapelesValueList;
  }

  public void setPortapapelesValueList(Object[] valueList) {
    this.portapapelesValueList = valueList;
  }

  public Object[] getPortapapelesLabelList() {
    return portapapelesLabelList;
  }

  public void setPortapapelesLabelList(Object[] labelList) {
    this.portapapelesLabelList = labelList;
  }

  /**
   * Replaces both clipboard option arrays at once; they are never left from different calls unless
   * the property reads fail partway.
   */
  public void setPortapapelesBackingList(Collection c, String valueProperty, String labelProperty) {
    if ( (valueProperty == null) || (labelProperty == null) ) {
      throw new IllegalArgumentException("GestorArchivosNavegarFormImpl.setPortapapelesBackingList requires non-null property arguments");
    }
    portapapelesValueList = null;
    portapapelesLabelList = null;
    if (c == null) {
      return;
    }
    portapapelesValueList = new Object[c.size()];
    portapapelesLabelList = new Object[c.size()];
    try {
      int i = 0;
      for (Iterator it = c.iterator(); it.hasNext();i++ ) {
        Object o = it.next();
        portapapelesValueList[i] = PropertyUtils.getProperty(o, valueProperty);
        portapapelesLabelList[i] = PropertyUtils.getProperty(o, labelProperty);
      }
    } catch (Exception ex) {
      throw new RuntimeException("GestorArchivosNavegarFormImpl.setPortapapelesBackingList encountered an exception",ex);
    }
  }

  /**
   * Also done by reset, so this flag is false again on each request unless the request sets it.
   */
  public void resetVistaCarpeta() {
		this.vistaCarpeta = false;
	}

	public void setVistaCarpeta(boolean vistaCarpeta) {
		this.vistaCarpeta = vistaCarpeta;
	}

	public boolean isVistaCarpeta() {
		return this.vistaCarpeta;
	}

  /**
   * For example, values [A, B, C] with labels [X] give the single pair X=A.
   */
  public Object[] getVistaCarpetaBackingList() {
    Object[] valueList = vistaCarpetaValueList;
    Object[] labelList = vistaCarpetaLabelList;
    if ( (valueList == null) || (valueList.length == 0) ) {
      return valueList;
    }
    if ( (labelList == null) || (labelList.length == 0) ) {
      // make the label list of the value list, if no label list exists
      labelList = valueList;
    }
    // the backing list we want to create
    int max = Math.min(labelList.length, valueList.length);
    Object[] result = new Object[max];
    for (int i=0; i < max; i++) {
      result[i] = new LabelValue(labelList[i], valueList[i]);
    }
    return result;
  }

  public Object[] getVistaCarpetaValueList() {
    return vistaCarpetaValueList;
  }

  public void setVistaCarpetaValueList(Object[] valueList) {
    this.vistaCarpetaValueList = valueList;
  }

  public Object[] getVistaCarpetaLabelList() {
    return vistaCarpetaLabelList;
  }

  public void setVistaCarpetaLabelList(Object[] labelList) {
    this.vistaCarpetaLabelList = labelList;
  }

  /**
   * Clears and refills vistaCarpetaValueList and vistaCarpetaLabelList with the same rules as the
   * other backing-list setters.
   */
  public void setVistaCarpetaBackingList(Collection c, String valueProperty, String labelProperty) {
    if ( (valueProperty == null) || (labelProperty == null) ) {
      throw new IllegalArgumentException("GestorArchivosNavegarFormImpl.setVistaCarpetaBackingList requires non-null property arguments");
    }
    vistaCarpetaValueList = null;
    vistaCarpetaLabelList = null;
    if (c == null) {
      return;
    }
    vistaCarpetaValueList = new Object[c.size()];
    vistaCarpetaLabelList = new Object[c.size()];
    try {
      int i = 0;
      for (Iterator it = c.iterator(); it.hasNext();i++ ) {
        Object o = it.next();
        vistaCarpetaValueList[i] = PropertyUtils.getProperty(o, valueProperty);
        vistaCarpetaLabelList[i] = PropertyUtils.getProperty(o, labelProperty);
      }
    } catch (Exception ex) {
      throw new RuntimeException("GestorArchivosNavegarFormImpl.setVistaCarpetaBackingList encountered an exception",ex);
    }
  }

	/**
	 * href keeps its value through reset; only this method or clean clears it.
	 */
	public void resetHref() {
		this.href = null;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public String getHref() {
		return this.href;
	}

  /**
   * Builds a new result array on each call, so changing its entries does not change hrefValueList
   * or hrefLabelList.
   */
  public Object[] getHrefBackingList() {
    Object[] valueList = hrefValueList;
    Object[] labelList = hrefLabelList;
    if ( (valueList == null) || (valueList.length == 0) ) {
      return valueList;
    }
    if ( (labelList == null) || (labelList.length == 0) ) {
      // make the label list of the value list, if no label list exists
      labelList = valueList;
    }
    // the backing list we want to create
    int max = Math.min(labelList.length, valueList.length);
    Object[] result = new Object[max];
    for (int i=0; i < max; i++) {
      result[i] = new LabelValue(labelList[i], valueList[i]);
    }
    return result;
  }

  public Object[] getHrefValueList() {
    return hrefValueList;
  }

  public void setHrefValueList(Object[] valueList) {
    this.hrefValueList = valueList;
  }

  public Object[] getHrefLabelList() {
    return hrefLabelList;
  }

  public void setHrefLabelList(Object[] labelList) {
    this.hrefLabelList = labelList;
  }

  /**
   * Null valueProperty or labelProperty throws IllegalArgumentException before the existing href
   * arrays are touched.
   */
  public void setHrefBackingList(Collection c, String valueProperty, String labelProperty) {
    if ( (valueProperty == null) || (labelProperty == null) ) {
      throw new IllegalArgumentException("GestorArchivosNavegarFormImpl.setHrefBackingList requires non-null property arguments");
    }
    hrefValueList = null;
    hrefLabelList = null;
    if (c == null) {
      return;
    }
    hrefValueList = new Object[c.size()];
    hrefLabelList = new Object[c.size()];
    try {
      int i = 0;
      for (Iterator it = c.iterator(); it.hasNext();i++ ) {
        Object o = it.next();
        hrefValueList[i] = PropertyUtils.getProperty(o, valueProperty);
        hrefLabelList[i] = PropertyUtils.getProperty(o, labelProperty);
      }
    } catch (Exception ex) {
      throw new RuntimeException("GestorArchivosNavegarFormImpl.setHrefBackingList encountered an exception",ex);
    }
  }

  /**
   * Nulls the main value only; the option arrays are separate state.
   */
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
   * A zero-length label array counts the same as a missing one, so the values are used as labels.
   */
  public Object[] getConsultaAsistenteBackingList() {
    Object[] valueList = consultaAsistenteValueList;
    Object[] labelList = consultaAsistenteLabelList;
    if ( (valueList == null) || (valueList.length == 0) ) {
      return valueList;
    }
    if ( (labelList == null) || (labelList.length == 0) ) {
      // make the label list of the value list, if no label list exists
      labelList = valueList;
    }
    // the backing list we want to create
    int max = Math.min(labelList.length, valueList.length);
    Object[] result = new Object[max];
    for (int i=0; i < max; i++) {
      result[i] = new LabelValue(labelList[i], valueList[i]);
    }
    return result;
  }

  public Object[] getConsultaAsistenteValueList() {
    return consultaAsistenteValueList;
  }

  public void setConsultaAsistenteValueList(Object[] valueList) {
    this.consultaAsistenteValueList = valueList;
  }

  public Object[] getConsultaAsistenteLabelList() {
    return consultaAsistenteLabelList;
  }

  public void setConsultaAsistenteLabelList(Object[] labelList) {
    this.consultaAsistenteLabelList = labelList;
  }

  /**
   * Duplicate beans in the collection produce duplicate entries, since each element is read in
   * turn with no check.
   */
  public void setConsultaAsistenteBackingList(Collection c, String valueProperty, String labelProperty) {
    if ( (valueProperty == null) || (labelProperty == null) ) {
      throw new IllegalArgumentException("GestorArchivosNavegarFormImpl.setConsultaAsistenteBackingList requires non-null property arguments");
    }
    consultaAsistenteValueList = null;
    consultaAsistenteLabelList = null;
    if (c == null) {
      return;
    }
    consultaAsistenteValueList = new Object[c.size()];
    consultaAsistenteLabelList = new Object[c.size()];
    try {
      int i = 0;
      for (Iterator it = c.iterator(); it.hasNext();i++ ) {
        Object o = it.next();
        consultaAsistenteValueList[i] = PropertyUtils.getProperty(o, valueProperty);
        consultaAsistenteLabelList[i] = PropertyUtils.getProperty(o, labelProperty);
      }
    } catch (Exception ex) {
      throw new RuntimeException("GestorArchivosNavegarFormImpl.setConsultaAsistenteBackingList encountered an exception",ex);
    }
  }

  /**
   * returnURL survives reset, so it keeps its value until this method, clean or a new request
   * value replaces it.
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
   * With values [u1, u2] and labels [L1, L2] the result is [L1=u1, L2=u2].
   */
  public Object[] getReturnURLBackingList() {
    Object[] valueList = returnURLValueList;
    Object[] labelList = returnURLLabelList;
    if ( (valueList == null) || (valueList.length == 0) ) {
      return valueList;
    }
    if ( (labelList == null) || (labelList.length == 0) ) {
      // make the label list of the value list, if no label list exists
      labelList = valueList;
    }
    // the backing list we want to create
    int max = Math.min(labelList.length, valueList.length);
    Object[] result = new Object[max];
    for (int i=0; i < max; i++) {
      result[i] = new LabelValue(labelList[i], valueList[i]);
    }
    return result;
  }

  public Object[] getReturnURLValueList() {
    return returnURLValueList;
  }

  public void setReturnURLValueList(Object[] valueList) {
    this.returnURLValueList = valueList;
  }

  public Object[] getReturnURLLabelList() {
    return returnURLLabelList;
  }

  public void setReturnURLLabelList(Object[] labelList) {
    this.returnURLLabelList = labelList;
  }

  /**
   * After a null collection both returnURL arrays are null, and getReturnURLBackingList then
   * returns null.
   */
  public void setReturnURLBackingList(Collection c, String valueProperty, String labelProperty) {
    if ( (valueProperty == null) || (labelProperty == null) ) {
      throw new IllegalArgumentException("GestorArchivosNavegarFormImpl.setReturnURLBackingList requires non-null property arguments");
    }
    returnURLValueList = null;
    returnURLLabelList = null;
    if (c == null) {
      return;
    }
    returnURLValueList = new Object[c.size()];
    returnURLLabelList = new Object[c.size()];
    try {
      int i = 0;
      for (Iterator it = c.iterator(); it.hasNext();i++ ) {
        Object o = it.next();
        returnURLValueList[i] = PropertyUtils.getProperty(o, valueProperty);
        returnURLLabelList[i] = PropertyUtils.getProperty(o, labelProperty);
      }
    } catch (Exception ex) {
      throw new RuntimeException("GestorArchivosNavegarFormImpl.setReturnURLBackingList encountered an exception",ex);
    }
  }

	/**
	 * Puts the flag back to false, the same value that reset and clean assign.
	 */
	public void resetMostrarAvisoLicencia() {
		this.mostrarAvisoLicencia = false;
	}

	public void setMostrarAvisoLicencia(boolean mostrarAvisoLicencia) {
		this.mostrarAvisoLicencia = mostrarAvisoLicencia;
	}

	public boolean isMostrarAvisoLicencia() {
		return this.mostrarAvisoLicencia;
	}

  /**
   * Pairs are built up to the shorter array, so mismatched lengths never cause an index error.
   */
  public Object[] getMostrarAvisoLicenciaBackingList() {
    Object[] valueList = mostrarAvisoLicenciaValueList;
    Object[] labelList = mostrarAvisoLicenciaLabelList;
    if ( (valueList == null) || (valueList.length == 0) ) {
      return valueList;
    }
    if ( (labelList == null) || (labelList.length == 0) ) {
      // make the label list of the value list, if no label list exists
      labelList = valueList;
    }
    // the backing list we want to create
    int max = Math.min(labelList.length, valueList.length);
    Object[] result = new Object[max];
    for (int i=0; i < max; i++) {
      result[i] = new LabelValue(labelList[i], valueList[i]);
    }
    return result;
  }

  public Object[] getMostrarAvisoLicenciaValueList() {
    return mostrarAvisoLicenciaValueList;
  }

  public void setMostrarAvisoLicenciaValueList(Object[] valueList) {
    this.mostrarAvisoLicenciaValueList = valueList;
  }

  public Object[] getMostrarAvisoLicenciaLabelList() {
    return mostrarAvisoLicenciaLabelList;
  }

  public void setMostrarAvisoLicenciaLabelList(Object[] labelList) {
    this.mostrarAvisoLicenciaLabelList = labelList;
  }

  /**
   * Two arrays of c.size() entries are allocated before any property is read, so a failure midway
   * leaves them partly filled.
   */
  public void setMostrarAvisoLicenciaBackingList(Collection c, String valueProperty, String labelProperty) {
    if ( (valueProperty == null) || (labelProperty == null) ) {
      throw new IllegalArgumentException("GestorArchivosNavegarFormImpl.setMostrarAvisoLicenciaBackingList requires non-null property arguments");
    }
    mostrarAvisoLicenciaValueList = null;
    mostrarAvisoLicenciaLabelList = null;
    if (c == null) {
      return;
    }
    mostrarAvisoLicenciaValueList = new Object[c.size()];
    mostrarAvisoLicenciaLabelList = new Object[c.size()];
    try {
      int i = 0;
      for (Iterator it = c.iterator(); it.hasNext();i++ ) {
        Object o = it.next();
        mostrarAvisoLicenciaValueList[i] = PropertyUtils.getProperty(o, valueProperty);
        mostrarAvisoLicenciaLabelList[i] = PropertyUtils.getProperty(o, labelProperty);
      }
    } catch (Exception ex) {
      throw new RuntimeException("GestorArchivosNavegarFormImpl.setMostrarAvisoLicenciaBackingList encountered an exception",ex);
    }
  }

  /**
   * Struts calls this before copying request values into the form. Only the three booleans are
   * cleared, because an unchecked checkbox sends no parameter and the flag would otherwise keep
   * its old true value; strings, lists and arbol keep their values.
   */
  public void reset(ActionMapping mapping, HttpServletRequest request) {
		
		this.mostradoMensajeCompatibilidadLicencia = false;
		this.vistaCarpeta = false;
		this.mostrarAvisoLicencia = false;
  }

  /**
   * Lists the twelve main properties only; the value and label arrays are left out of the text.
   */
  public String toString() {

    ToStringBuilder builder = new ToStringBuilder(this);
		builder.append("nombre", nombre);
		builder.append("listado", listado);
		builder.append("identificador", identificador);
		builder.append("path", path);
		builder.append("mostradoMensajeCompatibilidadLicencia", mostradoMensajeCompatibilidadLicencia);
		builder.append("arbol", arbol);
		builder.append("portapapeles", portapapeles);
		builder.append("vistaCarpeta", vistaCarpeta);
		builder.append("href", href);
		builder.append("consultaAsistente", consultaAsistente);
		builder.append("returnURL", returnURL);
		builder.append("mostrarAvisoLicencia", mostrarAvisoLicencia);
    return builder.toString();
  }

  /**
   * Cleans and prepares the form before being reused
   */
  public void clean() {

		// Unlike reset, this clears all 36 fields, every main property together with its value and
		// label arrays, so nothing from earlier use remains.
		nombre = null;
    nombreValueList = null;
    nombreLabelList = null;
		listado = null;
    listadoValueList = null;
    listadoLabelList = null;
		identificador = null;
    identificadorValueList = null;
    identificadorLabelList = null;
		path = null;
    pathValueList = null;
    pathLabelList = null;
		mostradoMensajeCompatibilidadLicencia = false;
    mostradoMensajeCompatibilidadLicenciaValueList = null;
    mostradoMensajeCompatibilidadLicenciaLabelList = null;
		arbol = null;
    arbolValueList = null;
    arbolLabelList = null;
		portapapeles = null;
    portapapelesValueList = null;
    portapapelesLabelList = null;
		vistaCarpeta = false;
    vistaCarpetaValueList = null;
    vistaCarpetaLabelList = null;
		href = null;
    hrefValueList = null;
    hrefLabelList = null;
		consultaAsistente = null;
    consultaAsistenteValueList = null;
    consultaAsistenteLabelList = null;
		returnURL = null;
    returnURLValueList = null;
    returnURLLabelList = null;
		mostrarAvisoLicencia = false;
    mostrarAvisoLicenciaValueList = null;
    mostrarAvisoLicenciaLabelList = null;
  }

  /**
   * @see org.apache.struts.validator.ValidatorForm#validate(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
   */
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

    // ValidatorForm applies the configured validation rules; the result may be null or empty when
    // the input passes.
    ActionErrors errors = super.validate(mapping, request);

    // The copy runs only on failure, so valid input is not written into the stored object here.
    if ( (errors != null) && (!errors.isEmpty()) ) {
      // if there are errors we copy the request parameters into the stored form
			javax.servlet.http.HttpSession currentSession = request.getSession();
    	// The session is searched first, so an object named "form" there takes precedence over one
    	// in the request. request.getSession() creates a session when none exists yet.
    	Object formObject = currentSession.getAttribute("form");
    	if (formObject == null) {
    		// The request attribute is only a fallback for when the session holds no "form"
    		// object.
    		formObject = request.getAttribute("form");
    	}
      if (formObject != null) {
        // Collects name and value pairs so BeanUtils can set every matching property in one call.
        Map properties = new HashMap();
        Enumeration paramNames = request.getParameterNames();
        while (paramNames.hasMoreElements()) {
          // String.valueOf turns each name from the raw Enumeration into a String without a cast.
          String paramName = String.valueOf(paramNames.nextElement());
          // Parameter names that walk through a "class" segment are left out, so populate never
          // follows getClass on the target object.
          if (refersToClassProperty(paramName)) {
            continue;
          }
          // getParameter gives only the first value of a parameter that appears several times, so
          // only that value reaches the stored object.
          properties.put(paramName, request.getParameter(paramName));
        }
        try {
          // Any failure, such as a value that cannot be converted, is swallowed; properties set
          // before the failure keep their new values and the validation errors are still returned.
          BeanUtils.populate(formObject, properties);
        } catch (Exception e) {
          // ignore the actual exception
        }
      }
    }

    // The copying above does not change the errors, so the caller receives exactly what
    // super.validate produced.
    return errors;
  }

  /**
   * Splits the name on dots, brackets, parentheses and quotes and checks every piece: "a.class.b"
   * gives a, class, b and returns true; "items[0].name" gives items, 0, an empty piece and name,
   * and returns false.
   */
  private static boolean refersToClassProperty(String paramName) {
    // Inside the character class the dot is literal, so each of the characters . [ ] ( ) ' "
    // separates pieces; empty pieces between neighbouring separators are harmless because they
    // never equal "class".
    String[] segments = paramName.split("[.\\[\\]()'\"]");
    for (int i = 0; i < segments.length; i++) {
      // Trimming and a case-insensitive comparison make " Class " match as well, while longer
      // words that merely contain it, such as "classes", do not.
      if ("class".equalsIgnoreCase(segments[i].trim())) {
        return true;
      }
    }
    return false;
  }


  /**
   * Immutable pair returned by the get...BackingList methods; its getLabel and getValue getters
   * let a page read each option by property name.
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

		/**
		 * Renders the pair as label=value, for example A=7; a null part is printed as the text
		 * "null".
		 */
		public String toString() {
			return label + "=" + value;
		}
  }
}
