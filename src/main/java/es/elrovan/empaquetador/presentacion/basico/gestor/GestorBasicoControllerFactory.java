/*
 * Eager singleton holder: INSTANCE is built once when the class initialises, and every caller of
 * getGestorBasicoControllerInstance receives that same GestorBasicoControllerImpl object.
 */
package es.elrovan.empaquetador.presentacion.basico.gestor;

/**
 * Clase factory desde donde puede obtenerse una instancia del controlador
 * del caso de uso GestorBasico.
 */
public class GestorBasicoControllerFactory
{
    /**
     * Variable que contiene la instancia del controlador.
     */
    private static final GestorBasicoController INSTANCE = new GestorBasicoControllerImpl();

    /**
     * Obtiene la instancia del controlador del caso de uso GestorBasico.
     *
     * @return La instancia del controlador del caso de uso GestorBasico.
     */
    public static final GestorBasicoController getGestorBasicoControllerInstance()
    {
        // No locking is needed here, because static final initialisation finishes before any call
        // can read the field.
        return INSTANCE;
    }
}
