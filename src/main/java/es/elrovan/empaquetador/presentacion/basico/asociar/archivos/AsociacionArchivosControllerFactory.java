package es.elrovan.empaquetador.presentacion.basico.asociar.archivos;

/**
 * <p> Returns the action controller implementation. </p>
 *
 */
public class AsociacionArchivosControllerFactory
{
    /**
     * The static instance.
     */
    private static final AsociacionArchivosController INSTANCE = new AsociacionArchivosControllerImpl();

    /**
     * Gets the controller implementation instance.
     */
    public static final AsociacionArchivosController getAsociacionArchivosControllerInstance()
    {
        // The same instance is returned to every caller, so it is used by concurrent requests.
        return INSTANCE;
    }
}
