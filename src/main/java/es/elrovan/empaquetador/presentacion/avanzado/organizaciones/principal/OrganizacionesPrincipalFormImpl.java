/*
 * Struts form for the organization list and the chosen identifier. The controller fills it through
 * setOrganizacionesAsArray and setIdentifier, and each reset method sets its field back to null.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.principal;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * Form of the default organization page: the organizations to choose from and the identifier of
 * the current default one.
 */
public class OrganizacionesPrincipalFormImpl extends ActionForm implements Serializable, RecuperarDatosForm {

    private List organizaciones;
    private String identifier;

    public void setOrganizaciones(List organizaciones) {
        this.organizaciones = organizaciones;
    }
    public List getOrganizaciones() {
        return organizaciones;
    }
    public void setOrganizacionesAsArray(Object[] organizaciones) {
        // Arrays.asList wraps the array without copying it. The list is fixed-size, and a write to
        // either the list or the array shows in the other.
        this.organizaciones = (organizaciones == null) ? null : Arrays.asList(organizaciones);
    }
    public Object[] getOrganizacionesAsArray() {
        // toArray returns a new array on each call.
        return (organizaciones == null) ? null : organizaciones.toArray();
    }
    public void resetOrganizaciones() {
        organizaciones = null;
    }
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
    public String getIdentifier() {
        return identifier;
    }
    public void resetIdentifier() {
        identifier = null;
    }
}
