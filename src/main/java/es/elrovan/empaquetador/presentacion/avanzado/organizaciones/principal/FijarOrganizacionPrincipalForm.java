/*
 * Both accessors work on the identifier, so the step can read the chosen organization and the form
 * can be filled with it.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.principal;

/**
 * Form contract of the fijarOrganizacionPrincipal use case: the identifier of the organization
 * made the default one.
 */
public interface FijarOrganizacionPrincipalForm {

    public void setIdentifier(String identifier);
    public String getIdentifier();
}
