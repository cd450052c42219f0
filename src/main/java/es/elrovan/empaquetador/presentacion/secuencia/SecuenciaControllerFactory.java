package es.elrovan.empaquetador.presentacion.secuencia;

/**
 * This class is used to obtain instances of
 * <code>es.elrovan.empaquetador.presentacion.secuencia.SecuenciaController</code>
 * instances. This factory always return a
 * <code>es.elrovan.empaquetador.presentacion.secuencia.SecuenciaControllerImpl</code>
 * instance.
 */
public class SecuenciaControllerFactory {

    /**
     * Stores the singleton instance returned by {@link #getSecuenciaControllerInstance}.
     */
    private static final SecuenciaController INSTANCE = new es.elrovan.empaquetador.presentacion.secuencia.SecuenciaControllerImpl();

    /**
     * Gets the default (and single) instance (which
     * is an instance of
     * <code>es.elrovan.empaquetador.presentacion.secuencia.SecuenciaControllerImpl</code>)
     * of SecuenciaController.
     *
     * @return SecuenciaController the controller instance.
     */
    public static final SecuenciaController getSecuenciaControllerInstance() {
        // Every caller shares this one instance, built when the class loads. Per-request state
        // must not be kept in its fields.
        return INSTANCE;
    }
}
