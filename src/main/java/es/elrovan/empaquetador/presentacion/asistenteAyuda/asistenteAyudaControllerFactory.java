/*
 * Holds one asistenteAyudaControllerImpl, created when the class loads, and returns that same
 * instance to every caller.
 */
package es.elrovan.empaquetador.presentacion.asistenteAyuda;

public class asistenteAyudaControllerFactory
{
    private static final asistenteAyudaController INSTANCE =  new asistenteAyudaControllerImpl();

    /**
     * Gets the static instance of asistenteAyudaController.
     */
    public static final asistenteAyudaController getasistenteAyudaControllerInstance()
    {
        return INSTANCE;
    }
}
