/*
 * Creates the one controller implementation when the class loads and hands that same object to
 * every action.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.principal;

/**
 * Returns the single <code>OrganizacionesPrincipalControllerImpl</code> instance.
 */
public class OrganizacionesPrincipalControllerFactory {

    private static final OrganizacionesPrincipalController INSTANCE = new OrganizacionesPrincipalControllerImpl();

    public static final OrganizacionesPrincipalController getOrganizacionesPrincipalControllerInstance() {
        return INSTANCE;
    }
}
