/*
 * Holds the one ValidarControllerImpl built when the class loads and returns it to every caller.
 * validar therefore runs on a shared object that keeps no per-request fields.
 */
package es.elrovan.empaquetador.presentacion.validar;

public class ValidarControllerFactory {

    /**
     * Created once when the class loads and shared by every request.
     */
    private static final ValidarController INSTANCE = new ValidarControllerImpl();

    /**
     * Gets the current instance of the ValidarController
     */
    public static final ValidarController getValidarControllerInstance() {
        return INSTANCE;
    }
}
