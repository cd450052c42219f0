/*
 * Hands out one GestorArchivosControllerImpl, built when the class loads. Every Struts action that
 * asks for the files controller therefore calls into the same object.
 */
package es.elrovan.empaquetador.presentacion.archivos.gestor;

public class GestorArchivosControllerFactory
{
    /**
     * Created once when the class loads and shared by every request. The implementation must
     * therefore hold no state for any one request.
     */
    private static final GestorArchivosController INSTANCE = new GestorArchivosControllerImpl();

    /**
     * Gets the current instance of the GestorArchivosController
     */
    public static final GestorArchivosController getGestorArchivosControllerInstance()
    {
        return INSTANCE;
    }
}
