package es.elrovan.empaquetador.presentacion.basico.carpeta;

/**
 * Clase factory desde donde puede obtenerse una instancia del controlador
 * del caso de uso CrearCarpetaBasico.
 */
public class CrearCarpetaBasicoControllerFactory
{
    /**
     * Variable que contiene la instancia del controlador.
     */
    private static final CrearCarpetaBasicoController INSTANCE = new CrearCarpetaBasicoControllerImpl();

    /**
     * Obtiene la instancia del controlador del caso de uso CrearCarpetaBasico.
     *
     * @return La instancia del controlador del caso de uso CrearCarpetaBasico.
     */
    public static final CrearCarpetaBasicoController getCrearCarpetaBasicoControllerInstance()
    {
        // A single controller, built when this class loads, serves all requests.
        // CrearCarpetaBasicoControllerImpl must keep no per-request state in fields.
        return INSTANCE;
    }
}
