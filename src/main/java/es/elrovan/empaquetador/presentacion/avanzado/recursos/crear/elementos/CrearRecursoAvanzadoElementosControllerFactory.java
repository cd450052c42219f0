/*
 * Builds one CrearRecursoAvanzadoElementosControllerImpl when the class loads and returns that
 * same object on every call, so all requests share one controller and per-user data has to travel
 * in the request or HTTP session, not in its fields.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.elementos;

/**
 * Clase factory desde donde puede obtenerse una instancia del controlador
 * CrearRecursoAvanzadoElementos.
 */
public class CrearRecursoAvanzadoElementosControllerFactory
{
    /**
     * Variable que contiene la instancia del controlador.
     */
    private static final CrearRecursoAvanzadoElementosController INSTANCE = new CrearRecursoAvanzadoElementosControllerImpl();

    /**
     * Obtiene la instancia del controlador CrearRecursoAvanzadoElementos.
     *
     * @return La instancia del controlador CrearRecursoAvanzadoElementos.
     */
    public static final CrearRecursoAvanzadoElementosController getCrearRecursoAvanzadoElementosControllerInstance()
    {
        return INSTANCE;
    }
}
