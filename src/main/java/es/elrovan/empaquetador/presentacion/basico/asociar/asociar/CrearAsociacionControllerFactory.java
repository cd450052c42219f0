package es.elrovan.empaquetador.presentacion.basico.asociar.asociar;

/**
 * Clase factory desde donde puede obtenerse una instancia del controlador
 * del caso de uso CrearAsociacion.
 */
public class CrearAsociacionControllerFactory
{
    /**
     * Variable que contiene la instancia del controlador.
     */
    private static final CrearAsociacionController INSTANCE = new CrearAsociacionControllerImpl();

    /**
     * Obtiene la instancia del controlador del caso de uso CrearAsociacion.
     *
     * @return La instancia del controlador del caso de uso CrearAsociacion.
     */
    public static final CrearAsociacionController getCrearAsociacionControllerInstance()
    {
        // One controller, built when this class loads, is shared by every request.
        // CrearAsociacionControllerImpl must therefore hold no per-request state in fields.
        return INSTANCE;
    }
}
