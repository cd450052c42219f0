package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.tipo;

/**
 * Factory class for CrearRecursoAvanzadoTipoController.
 * 
 */
public class CrearRecursoAvanzadoTipoControllerFactory {

    /**
     * Shared controller instance.
     */
    private static final CrearRecursoAvanzadoTipoController INSTANCE = new CrearRecursoAvanzadoTipoControllerImpl();

    /**
     * Gets the shared controller instance.
     * @return the {@link CrearRecursoAvanzadoTipoControllerImpl} instance
     */
    public static final CrearRecursoAvanzadoTipoController getCrearRecursoAvanzadoTipoControllerInstance() {
        // The single controller is created when the class loads and is shared by every caller, so
        // any state it keeps spans requests.
        return CrearRecursoAvanzadoTipoControllerFactory.INSTANCE;
    }
}
