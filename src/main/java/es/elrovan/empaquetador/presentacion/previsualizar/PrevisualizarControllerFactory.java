/*
 * Supplies one shared PrevisualizarController, created at class load, to every caller.
 */
package es.elrovan.empaquetador.presentacion.previsualizar;

public class PrevisualizarControllerFactory
{
    /**
     * Created once during class initialization, so each call below returns this same object.
     */
    private static final PrevisualizarController INSTANCE = new PrevisualizarControllerImpl();

    /**
     * Gets the current instance of the PrevisualizarController
     */
    public static final PrevisualizarController getPrevisualizarControllerInstance()
    {
        return INSTANCE;
    }
}
