/*
 * Builds GestorElementosControllerImpl once, at class loading, and returns that same object to
 * every caller. The instance is therefore shared across all requests and threads.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.elementos.gestor;

/**
 * Returns the single <code>GestorElementosControllerImpl</code> instance.
 */
public class GestorElementosControllerFactory
{
    private static final GestorElementosController INSTANCE = new GestorElementosControllerImpl();

    public static final GestorElementosController getGestorElementosControllerInstance()
    {
        return INSTANCE;
    }
}
