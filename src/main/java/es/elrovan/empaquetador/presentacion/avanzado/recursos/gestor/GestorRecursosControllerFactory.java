/*
 * Creates GestorRecursosControllerImpl once when the class loads and returns that shared instance
 * to every caller, so per-user data has to live in the request or HTTP session.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.gestor;

/**
 * Clase factory desde donde puede obtenerse una instancia del controlador
 * del caso de uso GestorRecursos.
 */
public class GestorRecursosControllerFactory
{
    /**
     * Variable que contiene la instancia del controlador.
     */
    private static final GestorRecursosController INSTANCE = new GestorRecursosControllerImpl();

    /**
     * Obtiene la instancia del controlador del caso de uso GestorRecursos.
     *
     * @return La instancia del controlador del caso de uso GestorRecursos.
     */
    public static final GestorRecursosController getGestorRecursosControllerInstance()
    {
        return INSTANCE;
    }
}
