/*
 * Accessors for an organizaciones list, also reachable as an array, together with an identifier
 * string, each with a reset method.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.principal;

import java.util.List;

public interface RecuperarDatosForm {

	public void setOrganizaciones(List list);
    public List getOrganizaciones();
    public void setOrganizacionesAsArray(Object[] array);
    public Object[] getOrganizacionesAsArray();
    public void resetOrganizaciones();
    public void setIdentifier(String identifier);
    public String getIdentifier();
    public void resetIdentifier();
}
