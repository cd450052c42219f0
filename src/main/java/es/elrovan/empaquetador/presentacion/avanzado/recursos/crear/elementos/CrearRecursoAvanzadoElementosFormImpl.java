/*
 * Holds the fields submitted on a Struts form, and for each of its eight fields a pair of value
 * and label arrays from which option lists are built. A caller fills a pair with the matching
 * set...BackingList method, which reads two bean properties from each item of a collection. A page
 * then reads get...BackingList, which pairs the two arrays index by index into LabelValue beans.
 * Struts calls reset before binding request parameters. When the inherited validation rules fail,
 * validate copies the submitted parameters into whatever form is stored under the "form"
 * attribute. clean empties every field at once.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.elementos;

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
 * Extends ValidatorForm, so the inherited validate applies the configured rules and the override
 * below only adds a step after them.
 */
public class CrearRecursoAvanzadoElementosFormImpl extends ValidatorForm implements Serializable, RecuperarDatosForm {

    /**
     * Clears only the selected list; the value and label arrays keep their contents until clean or
     * setArchivosBackingList replaces them.
     */
    public void resetArchivos() {
        this.archivos = null;
    }

    public void setArchivos(List archivos) {
        this.archivos = archivos;
    }

    public List getArchivos() {
        return this.archivos;
    }

    /**
     * Arrays.asList wraps the given array without copying it, so the list has a fixed size and
     * writes through to that array; a null array gives a null list.
     */
    public void setArchivosAsArray(Object[] archivos) {
        this.archivos = (archivos == null) ? null : Arrays.asList(archivos);
    }

    /**
     * toArray builds a new array on each call, so changes to the result do not reach the list.
     */
    public Object[] getArchivosAsArray() {
        return (this.archivos == null) ? null : this.archivos.toArray();
    }

    /**
     * Pairs archivosLabelList with archivosValueList by index into LabelValue beans; for example
     * labels [x, y] with values [a, b] give [x=a, y=b].
     */
    public Object[] getArchivosBackingList() {
        Object[] labels = this.archivosLabelList;
        Object[] values = this.archivosValueList;
        // A null value array returns null and an empty one returns that same array, so callers
        // must handle both cases.
        if ((values == null) || (values.length == 0)) {
            return values;
        }

        // Missing labels fall back to the values themselves, so values [a, b] with no labels give
        // [a=a, b=b].
        if ((labels == null) || (labels.length == 0)) {
            labels = values;
        }

        // Only the shorter length is used; labels [x] with values [a, b] give the single bean x=a
        // and drop b.
        int n = Math.min(labels.length, values.length);
        Object[] beans = new Object[n];
        for (int i = 0; i < n; i++) {
            beans[i] = new LabelValue(labels[i], values[i]);
        }

        return beans;
    }

    /**
     * Option values, matched by index with archivosLabelList; filled by setArchivosBackingList or
     * set directly.
     */
    private Object[] archivosValueList;

    public Object[] getArchivosValueList() {
        return this.archivosValueList;
    }

    public void setArchivosValueList(Object[] archivosValueList) {
        this.archivosValueList = archivosValueList;
    }

    private Object[] archivosLabelList;

    public Object[] getArchivosLabelList() {
        return this.archivosLabelList;
    }

    public void setArchivosLabelList(Object[] archivosLabelList) {
        this.archivosLabelList = archivosLabelList;
    }

    /**
     * Fills archivosValueList and archivosLabelList from a collection by reading the valueProperty
     * and labelProperty of each item through PropertyUtils, keeping the item order.
     */
    public void setArchivosBackingList(final Collection coll, final String valueProperty, final String labelProperty) {
        // Both property names are checked before any field changes, so this exception leaves the
        // previous arrays in place.
        if (valueProperty == null || labelProperty == null) {
            throw new IllegalArgumentException("CrearRecursoAvanzadoElementosFormImpl.setArchivosBackingList requires non-null property arguments");
        }

        // Both arrays are cleared first, so a null collection leaves them null rather than stale.
        this.archivosValueList = null;
        this.archivosLabelList = null;
        if (coll != null) {
            // Both arrays are sized from coll.size() before iteration; an empty collection gives
            // two empty arrays, which getArchivosBackingList returns unchanged.
            this.archivosValueList = new Object[coll.size()];
            this.archivosLabelList = new Object[coll.size()];
            try {
                Iterator it = coll.iterator();
                int i = 0;
                while (it.hasNext()) {
                    Object bean = it.next();
                    // With valueProperty "id" and labelProperty "name", an item whose id is 7 and
                    // name is "Foo" puts 7 in the value array and "Foo" in the label array at the
                    // same index.
                    this.archivosValueList[i] = PropertyUtils.getProperty(bean, valueProperty);
                    this.archivosLabelList[i] = PropertyUtils.getProperty(bean, labelProperty);
                    i++;
                }
            }
            catch (Exception e) {
                // Any failure reading a property is rethrown unchecked; the arrays already
                // assigned stay partly filled up to the failing item.
                throw new RuntimeException("CrearRecursoAvanzadoElementosFormImpl.setArchivosBackingList encountered an exception", e);
            }

        }

    }

    /**
     * Clears only the chosen value, not its option arrays.
     */
    public void resetPrincipal() {
        this.principal = null;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getPrincipal() {
        return this.principal;
    }

    /**
     * Same pairing as getArchivosBackingList, over the principal arrays: null values give null,
     * missing labels reuse values, and the shorter array sets the length.
     */
    public Object[] getPrincipalBackingList() {
        Object[] labels = this.principalLabelList;
        Object[] values = this.principalValueList;
        if ((values == null) || (values.length == 0)) {
            return values;
        }

        if ((labels == null) || (labels.length == 0)) {
            labels = values;
        }

        int n = Math.min(labels.length, values.length);
        Object[] beans = new Object[n];
        for (int i = 0; i < n; i++) {
            beans[i] = new LabelValue(labels[i], values[i]);
        }

        return beans;
    }

    private Object[] principalValueList;

    public Object[] getPrincipalValueList() {
        return this.principalValueList;
    }

    public void setPrincipalValueList(Object[] principalValueList) {
        this.principalValueList = principalValueList;
    }

    private Object[] principalLabelList;

    public Object[] getPrincipalLabelList() {
        return this.principalLabelList;
    }

    public void setPrincipalLabelList(Object[] principalLabelList) {
        this.principalLabelList = principalLabelList;
    }

    /**
     * Reads valueProperty and labelProperty from each item into the principal arrays; null names
     * are rejected, a null collection leaves both arrays null, and a read failure is rethrown
     * wrapped.
     */
    public void setPrincipalBackingList(final Collection coll, final String valueProperty, final String labelProperty) {
        if (valueProperty == null || labelProperty == null) {
            throw new IllegalArgumentException("CrearRecursoAvanzadoElementosFormImpl.setPrincipalBackingList requires non-null property arguments");
        }

        this.principalValueList = null;
        this.principalLabelList = null;
        if (coll != null) {
            this.principalValueList = new Object[coll.size()];
            this.principalLabelList = new Object[coll.size()];
            try {
                Iterator it = coll.iterator();
                int i = 0;
                while (it.hasNext()) {
                    Object bean = it.next();
                    this.principalValueList[i] = PropertyUtils.getProperty(bean, valueProperty);
                    this.principalLabelList[i] = PropertyUtils.getProperty(bean, labelProperty);
                    i++;
                }
            }
            catch (Exception e) {
                throw new RuntimeException("CrearRecursoAvanzadoElementosFormImpl.setPrincipalBackingList encountered an exception", e);
            }

        }

    }

    /**
     * Clears only the action value; its option arrays stay as they were.
     */
    public void resetAction() {
        this.action = null;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return this.action;
    }

    /**
     * Pairs the action label and value arrays by index; labels [x] with values [a, b] give only
     * x=a.
     */
    public Object[] getActionBackingList() {
        Object[] labels = this.actionLabelList;
        Object[] values = this.actionValueList;
        if ((values == null) || (values.length == 0)) {
            return values;
        }

        if ((labels == null) || (labels.length == 0)) {
            labels = values;
        }

        int n = Math.min(labels.length, values.length);
        Object[] beans = new Object[n];
        for (int i = 0; i < n; i++) {
            beans[i] = new LabelValue(labels[i], values[i]);
        }

        return beans;
    }

    private Object[] actionValueList;

    public Object[] getActionValueList() {
        return this.actionValueList;
    }

    public void setActionValueList(Object[] actionValueList) {
        this.actionValueList = actionValueList;
    }

    private Object[] actionLabelList;

    public Object[] getActionLabelList() {
        return this.actionLabelList;
    }

    public void setActionLabelList(Object[] actionLabelList) {
        this.actionLabelList = actionLabelList;
    }

    /**
     * Fills the action arrays from a collection in iteration order; a null collection clears both.
     */
    public void setActionBackingList(final Collection coll, final String valueProperty, final String labelProperty) {
        if (valueProperty == null || labelProperty == null) {
            throw new IllegalArgumentException("CrearRecursoAvanzadoElementosFormImpl.setActionBackingList requires non-null property arguments");
        }

        this.actionValueList = null;
        this.actionLabelList = null;
        if (coll != null) {
            this.actionValueList = new Object[coll.size()];
            this.actionLabelList = new Object[coll.size()];
            try {
                Iterator it = coll.iterator();
                int i = 0;
                while (it.hasNext()) {
                    Object bean = it.next();
                    this.actionValueList[i] = PropertyUtils.getProperty(bean, valueProperty);
                    this.actionLabelList[i] = PropertyUtils.getProperty(bean, labelProperty);
                    i++;
                }
            }
            catch (Exception e) {
                throw new RuntimeException("CrearRecursoAvanzadoElementosFormImpl.setActionBackingList encountered an exception", e);
            }

        }

    }

    /**
     * Clears only the dependencias list; its option arrays are untouched.
     */
    public void resetDependencias() {
        this.dependencias = null;
    }

    public void setDependencias(List dependencias) {
        this.dependencias = dependencias;
    }

    public List getDependencias() {
        return this.dependencias;
    }

    /**
     * The list wraps the given array, so it is fixed in size and shares that array.
     */
    public void setDependenciasAsArray(Object[] dependencias) {
        this.dependencias = (dependencias == null) ? null : Arrays.asList(dependencias);
    }

    public Object[] getDependenciasAsArray() {
        return (this.dependencias == null) ? null : this.dependencias.toArray();
    }

    /**
     * Pairs the dependencias arrays by index; with no labels each value also serves as its label.
     */
    public Object[] getDependenciasBackingList() {
        Object[] labels = this.dependenciasLabelList;
        Object[] values = this.dependenciasValueList;
        if ((values == null) || (values.length == 0)) {
            return values;
        }

        if ((labels == null) || (labels.length == 0)) {
            labels = values;
        }

        int n = Math.min(labels.length, values.length);
        Object[] beans = new Object[n];
        for (int i = 0; i < n; i++) {
            beans[i] = new LabelValue(labels[i], values[i]);
        }

        return beans;
    }

    private Object[] dependenciasValueList;

    public Object[] getDependenciasValueList() {
        return this.dependenciasValueList;
    }

    public void setDependenciasValueList(Object[] dependenciasValueList) {
        this.dependenciasValueList = dependenciasValueList;
    }

    private Object[] dependenciasLabelList;

    public Object[] getDependenciasLabelList() {
        return this.dependenciasLabelList;
    }

    public void setDependenciasLabelList(Object[] dependenciasLabelList) {
        this.dependenciasLabelList = dependenciasLabelList;
    }

    /**
     * Reads the two named properties from each item into the dependencias arrays; any read failure
     * is rethrown as a RuntimeException.
     */
    public void setDependenciasBackingList(final Collection coll, final String valueProperty, final String labelProperty) {
        if (valueProperty == null || labelProperty == null) {
            throw new IllegalArgumentException("CrearRecursoAvanzadoElementosFormImpl.setDependenciasBackingList requires non-null property arguments");
        }

        this.dependenciasValueList = null;
        this.dependenciasLabelList = null;
        if (coll != null) {
            this.dependenciasValueList = new Object[coll.size()];
            this.dependenciasLabelList = new Object[coll.size()];
            try {
                Iterator it = coll.iterator();
                int i = 0;
                while (it.hasNext()) {
                    Object bean = it.next();
                    this.dependenciasValueList[i] = PropertyUtils.getProperty(bean, valueProperty);
                    this.dependenciasLabelList[i] = PropertyUtils.getProperty(bean, labelProperty);
                    i++;
                }
            }
            catch (Exception e) {
                throw new RuntimeException("CrearRecursoAvanzadoElementosFormImpl.setDependenciasBackingList encountered an exception", e);
            }

        }

    }

    /**
     * Clears only href, not its option arrays.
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
     * Pairs the href label and value arrays; an empty value array is returned as is.
     */
    public Object[] getHrefBackingList() {
        Object[] labels = this.hrefLabelList;
        Object[] values = this.hrefValueList;
        if ((values == null) || (values.length == 0)) {
            return values;
        }

        if ((labels == null) || (labels.length == 0)) {
            labels = values;
        }

        int n = Math.min(labels.length, values.length);
        Object[] beans = new Object[n];
        for (int i = 0; i < n; i++) {
            beans[i] = new LabelValue(labels[i], values[i]);
        }

        return beans;
    }

    private Object[] hrefValueList;

    public Object[] getHrefValueList() {
        return this.hrefValueList;
    }

    public void setHrefValueList(Object[] hrefValueList) {
        this.hrefValueList = hrefValueList;
    }

    private Object[] hrefLabelList;

    public Object[] getHrefLabelList() {
        return this.hrefLabelList;
    }

    public void setHrefLabelList(Object[] hrefLabelList) {
        this.hrefLabelList = hrefLabelList;
    }

    /**
     * Fills the href arrays from a collection; both are cleared before the null check.
     */
    public void setHrefBackingList(final Collection coll, final String valueProperty, final String labelProperty) {
        if (valueProperty == null || labelProperty == null) {
            throw new IllegalArgumentException("CrearRecursoAvanzadoElementosFormImpl.setHrefBackingList requires non-null property arguments");
        }

        this.hrefValueList = null;
        this.hrefLabelList = null;
        if (coll != null) {
            this.hrefValueList = new Object[coll.size()];
            this.hrefLabelList = new Object[coll.size()];
            try {
                Iterator it = coll.iterator();
                int i = 0;
                while (it.hasNext()) {
                    Object bean = it.next();
                    this.hrefValueList[i] = PropertyUtils.getProperty(bean, valueProperty);
                    this.hrefLabelList[i] = PropertyUtils.getProperty(bean, labelProperty);
                    i++;
                }
            }
            catch (Exception e) {
                throw new RuntimeException("CrearRecursoAvanzadoElementosFormImpl.setHrefBackingList encountered an exception", e);
            }

        }

    }

    /**
     * Clears the same field that reset(...) clears, leaving the identifier option arrays in place.
     */
    public void resetIdentifier() {
        this.identifierRowSelection = null;
    }

    public void setIdentifierRowSelection(List identifierRowSelection) {
        this.identifierRowSelection = identifierRowSelection;
    }

    public List getIdentifierRowSelection() {
        return this.identifierRowSelection;
    }

    /**
     * Wraps the given String array without copying; null stays null.
     */
    public void setIdentifierRowSelectionAsArray(String[] identifierRowSelection) {
        this.identifierRowSelection = (identifierRowSelection == null) ? null : Arrays.asList(identifierRowSelection);
    }

    /**
     * The typed toArray call returns a String[] of exactly the list's size; an element that is not
     * a String makes it throw ArrayStoreException.
     */
    public String[] getIdentifierRowSelectionAsArray() {
        return (this.identifierRowSelection == null) ? null : (String[]) this.identifierRowSelection.toArray(new String[this.identifierRowSelection.size()]);
    }

    /**
     * Pairs the identifier label and value arrays by index into LabelValue beans.
     */
    public Object[] getIdentifierBackingList() {
        Object[] labels = this.identifierLabelList;
        Object[] values = this.identifierValueList;
        if ((values == null) || (values.length == 0)) {
            return values;
        }

        if ((labels == null) || (labels.length == 0)) {
            labels = values;
        }

        int n = Math.min(labels.length, values.length);
        Object[] beans = new Object[n];
        for (int i = 0; i < n; i++) {
            beans[i] = new LabelValue(labels[i], values[i]);
        }

        return beans;
    }

    private Object[] identifierValueList;

    public Object[] getIdentifierValueList() {
        return this.identifierValueList;
    }

    public void setIdentifierValueList(Object[] identifierValueList) {
        this.identifierValueList = identifierValueList;
    }

    private Object[] identifierLabelList;

    public Object[] getIdentifierLabelList() {
        return this.identifierLabelList;
    }

    public void setIdentifierLabelList(Object[] identifierLabelList) {
        this.identifierLabelList = identifierLabelList;
    }

    /**
     * Reads the named properties from each item into the identifier arrays; these feed the
     * options, while identifierRowSelection holds what was chosen.
     */
    public void setIdentifierBackingList(final Collection coll, final String valueProperty, final String labelProperty) {
        if (valueProperty == null || labelProperty == null) {
            throw new IllegalArgumentException("CrearRecursoAvanzadoElementosFormImpl.setIdentifierBackingList requires non-null property arguments");
        }

        this.identifierValueList = null;
        this.identifierLabelList = null;
        if (coll != null) {
            this.identifierValueList = new Object[coll.size()];
            this.identifierLabelList = new Object[coll.size()];
            try {
                Iterator it = coll.iterator();
                int i = 0;
                while (it.hasNext()) {
                    Object bean = it.next();
                    this.identifierValueList[i] = PropertyUtils.getProperty(bean, valueProperty);
                    this.identifierLabelList[i] = PropertyUtils.getProperty(bean, labelProperty);
                    i++;
                }
            }
            catch (Exception e) {
                throw new RuntimeException("CrearRecursoAvanzadoElementosFormImpl.setIdentifierBackingList encountered an exception", e);
            }

        }

    }

    /**
     * Clears only consultaAsistente, not its option arrays.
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
     * Pairs the consultaAsistente arrays; labels [x, y] with values [a] give only x=a.
     */
    public Object[] getConsultaAsistenteBackingList() {
        Object[] labels = this.consultaAsistenteLabelList;
        Object[] values = this.consultaAsistenteValueList;
        if ((values == null) || (values.length == 0)) {
            return values;
        }

        if ((labels == null) || (labels.length == 0)) {
            labels = values;
        }

        int n = Math.min(labels.length, values.length);
        Object[] beans = new Object[n];
        for (int i = 0; i < n; i++) {
            beans[i] = new LabelValue(labels[i], values[i]);
        }

        return beans;
    }

    private Object[] consultaAsistenteValueList;

    public Object[] getConsultaAsistenteValueList() {
        return this.consultaAsistenteValueList;
    }

    public void setConsultaAsistenteValueList(Object[] consultaAsistenteValueList) {
        this.consultaAsistenteValueList = consultaAsistenteValueList;
    }

    private Object[] consultaAsistenteLabelList;

    public Object[] getConsultaAsistenteLabelList() {
        return this.consultaAsistenteLabelList;
    }

    public void setConsultaAsistenteLabelList(Object[] consultaAsistenteLabelList) {
        this.consultaAsistenteLabelList = consultaAsistenteLabelList;
    }

    /**
     * Fills the consultaAsistente arrays from a collection; null property names throw before
     * anything changes.
     */
    public void setConsultaAsistenteBackingList(final Collection coll, final String valueProperty, final String labelProperty) {
        if (valueProperty == null || labelProperty == null) {
            throw new IllegalArgumentException("CrearRecursoAvanzadoElementosFormImpl.setConsultaAsistenteBackingList requires non-null property arguments");
        }

        this.consultaAsistenteValueList = null;
        this.consultaAsistenteLabelList = null;
        if (coll != null) {
            this.consultaAsistenteValueList = new Object[coll.size()];
            this.consultaAsistenteLabelList = new Object[coll.size()];
            try {
                Iterator it = coll.iterator();
                int i = 0;
                while (it.hasNext()) {
                    Object bean = it.next();
                    this.consultaAsistenteValueList[i] = PropertyUtils.getProperty(bean, valueProperty);
                    this.consultaAsistenteLabelList[i] = PropertyUtils.getProperty(bean, labelProperty);
                    i++;
                }
            }
            catch (Exception e) {
                throw new RuntimeException("CrearRecursoAvanzadoElementosFormImpl.setConsultaAsistenteBackingList encountered an exception", e);
            }

        }

    }

    /**
     * Clears only returnURL, leaving its option arrays.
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
     * Pairs the returnURL label and value arrays; a null value array returns null.
     */
    public Object[] getReturnURLBackingList() {
        Object[] labels = this.returnURLLabelList;
        Object[] values = this.returnURLValueList;
        if ((values == null) || (values.length == 0)) {
            return values;
        }

        if ((labels == null) || (labels.length == 0)) {
            labels = values;
        }

        int n = Math.min(labels.length, values.length);
        Object[] beans = new Object[n];
        for (int i = 0; i < n; i++) {
            beans[i] = new LabelValue(labels[i], values[i]);
        }

        return beans;
    }

    private Object[] returnURLValueList;

    public Object[] getReturnURLValueList() {
        return this.returnURLValueList;
    }

    public void setReturnURLValueList(Object[] returnURLValueList) {
        this.returnURLValueList = returnURLValueList;
    }

    private Object[] returnURLLabelList;

    public Object[] getReturnURLLabelList() {
        return this.returnURLLabelList;
    }

    public void setReturnURLLabelList(Object[] returnURLLabelList) {
        this.returnURLLabelList = returnURLLabelList;
    }

    /**
     * Fills the returnURL arrays from a collection in iteration order, wrapping any read failure.
     */
    public void setReturnURLBackingList(final Collection coll, final String valueProperty, final String labelProperty) {
        if (valueProperty == null || labelProperty == null) {
            throw new IllegalArgumentException("CrearRecursoAvanzadoElementosFormImpl.setReturnURLBackingList requires non-null property arguments");
        }

        this.returnURLValueList = null;
        this.returnURLLabelList = null;
        if (coll != null) {
            this.returnURLValueList = new Object[coll.size()];
            this.returnURLLabelList = new Object[coll.size()];
            try {
                Iterator it = coll.iterator();
                int i = 0;
                while (it.hasNext()) {
                    Object bean = it.next();
                    this.returnURLValueList[i] = PropertyUtils.getProperty(bean, valueProperty);
                    this.returnURLLabelList[i] = PropertyUtils.getProperty(bean, labelProperty);
                    i++;
                }
            }
            catch (Exception e) {
                throw new RuntimeException("CrearRecursoAvanzadoElementosFormImpl.setReturnURLBackingList encountered an exception", e);
            }

        }

    }

    /**
     * Selected entries for archivos; null until set, and back to null after resetArchivos or
     * clean.
     */
    private java.util.List archivos = null;

    private String principal;

    private String action;

    private java.util.List dependencias = null;

    private String href;

    /**
     * Chosen identifier rows; the only field that reset(...) clears.
     */
    private java.util.List identifierRowSelection = null;

    private String consultaAsistente;

    private String returnURL;

    public CrearRecursoAvanzadoElementosFormImpl() {
        super();
    }

    /**
     * Struts calls this before binding request parameters, so only identifierRowSelection starts
     * each request empty; every other field keeps its value until it is bound again or cleared.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        this.identifierRowSelection = null;
    }

    /**
     * Prints only the eight submitted fields; the value and label arrays are left out.
     */
    public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this);
        builder.append("archivos", this.archivos);
        builder.append("principal", this.principal);
        builder.append("action", this.action);
        builder.append("dependencias", this.dependencias);
        builder.append("href", this.href);
        builder.append("identifierRowSelection", this.identifierRowSelection);
        builder.append("consultaAsistente", this.consultaAsistente);
        builder.append("returnURL", this.returnURL);
        return builder.toString();
    }

    /**
     * Sets all 24 fields to null: each of the eight values together with its value and label
     * arrays, unlike the reset... methods, which clear only the value.
     */
    public void clean() {

        this.archivos = null;
        this.archivosValueList = null;
        this.archivosLabelList = null;

        this.principal = null;
        this.principalValueList = null;
        this.principalLabelList = null;

        this.action = null;
        this.actionValueList = null;
        this.actionLabelList = null;

        this.dependencias = null;
        this.dependenciasValueList = null;
        this.dependenciasLabelList = null;

        this.href = null;
        this.hrefValueList = null;
        this.hrefLabelList = null;

        this.identifierRowSelection = null;
        this.identifierValueList = null;
        this.identifierLabelList = null;

        this.consultaAsistente = null;
        this.consultaAsistenteValueList = null;
        this.consultaAsistenteLabelList = null;

        this.returnURL = null;
        this.returnURLValueList = null;
        this.returnURLLabelList = null;

    }

    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

        // Runs the configured validation rules first; their errors are the result returned at the
        // end.
        ActionErrors errors = super.validate(mapping, request);
        // A null or empty error set skips the copy, so a valid submission leaves the stored form
        // untouched.
        if (errors != null && !errors.isEmpty()) {
            // On validation errors, copy the submitted parameters into the form stored under "form"
            Object currentForm = request.getSession().getAttribute("form");
            // The session attribute wins; the request attribute is used only when the session has
            // none.
            if (currentForm == null) {
                currentForm = request.getAttribute("form");
            }
            if (currentForm != null) {
                Map parameterMap = new HashMap();
                Enumeration parameters = request.getParameterNames();
                while (parameters.hasMoreElements()) {
                    // Parameter names are copied one by one into a map that BeanUtils.populate
                    // will apply.
                    String name = String.valueOf(parameters.nextElement());
                    // Names with a "class" segment are left out, so populate is never asked to
                    // walk through the getClass() property.
                    if (refersToClassProperty(name)) {
                        continue;
                    }
                    // getParameter returns only the first value of a repeated parameter, so list
                    // fields receive a single value here.
                    String value = request.getParameter(name);
                    parameterMap.put(name, value);
                }
                // Any exception from populate is caught and ignored, so copy failures never change
                // the errors returned.
                try {
                    BeanUtils.populate(currentForm, parameterMap);
                }
                catch (Exception e) {
                }
            }
        }
        // Returns the errors from the inherited rules; this method adds none of its own.
        return (errors);

    }

    /**
     * True when any segment of the parameter name, split on dots, brackets, parentheses and
     * quotes, equals "class" ignoring case and surrounding spaces.
     */
    private static boolean refersToClassProperty(String name) {
        // For example "a.class.b" splits into a, class, b and matches; "classes.x" does not,
        // because whole segments are compared; x[' Class '] matches after trimming.
        String[] parts = name.split("[.\\[\\]()'\"]");
        for (String part : parts) {
            if (part.trim().equalsIgnoreCase("class")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Immutable label and value pair built by the get...BackingList methods; both fields are set
     * only in the constructor.
     */
    public static final class LabelValue {

        public LabelValue(Object label, Object value) {
            this.label = label;
            this.value = value;
        }

        private Object label = null;

        public Object getLabel() {
            return (this.label);
        }

        private Object value = null;

        public Object getValue() {
            return (this.value);
        }

        /**
         * Renders as "label=value", for example x=a; a null side prints as "null".
         */
        public String toString() {
            return (this.label + "=" + this.value);
        }

    }

}
