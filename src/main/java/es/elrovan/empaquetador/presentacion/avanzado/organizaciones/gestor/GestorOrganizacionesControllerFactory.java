/*
 * INSTANCE is created once when the class is initialized and returned on every call, so all
 * organizations actions use the same controller object.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.gestor;

/**
 * Returns the single <code>GestorOrganizacionesControllerImpl</code> instance.
 */
public class GestorOrganizacionesControllerFactory
{
    private static final GestorOrganizacionesController INSTANCE = new GestorOrganizacionesControllerImpl();

    public static final GestorOrganizacionesController getGestorOrganizacionesControllerInstance()
    {
        return INSTANCE;
    }
}
