package es.elrovan.empaquetador.presentacion.session;

/**
 * This class is used to obtain instances of
 * <code>es.elrovan.empaquetador.presentacion.session.SesionCaducadaController</code>
 * instances. This factory always return a
 * <code>es.elrovan.empaquetador.presentacion.session.SesionCaducadaControllerImpl</code>
 * instance.
 */
public class SesionCaducadaControllerFactory {

    /**
     * Stores the singleton instance returned by {@link #getSesionCaducadaControllerInstance}.
     */
    private static final SesionCaducadaController INSTANCE = new es.elrovan.empaquetador.presentacion.session.SesionCaducadaControllerImpl();

    /**
     * Gets the default (and single) instance (which
     * is an instance of
     * <code>es.elrovan.empaquetador.presentacion.session.SesionCaducadaControllerImpl</code>)
     * of SesionCaducadaController.
     *
     * @return SesionCaducadaController the controller instance.
     */
    public static final SesionCaducadaController getSesionCaducadaControllerInstance() {
        // Every caller, ErrorAceptar included, gets this one instance, built when the class loads.
        // Per-request state must not be kept in its fields.
        return INSTANCE;
    }
}
