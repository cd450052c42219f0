/*
 * Creates the one file-page controller when the class loads and returns it to every caller. All
 * requests therefore share one instance, so per-user data must live in the HTTP session.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.archivos;

/**
 * Clase factory desde donde puede obtenerse una instancia del controlador
 * CrearRecursoAvanzadoArchivos.
 */
public class CrearRecursoAvanzadoArchivosControllerFactory
{
    /**
     * Variable que contiene la instancia del controlador.
     */
    private static final CrearRecursoAvanzadoArchivosController INSTANCE = new CrearRecursoAvanzadoArchivosControllerImpl();

    /**
     * Obtiene la instancia del controlador CrearRecursoAvanzadoArchivos.
     *
     * @return La instancia del controlador CrearRecursoAvanzadoArchivos.
     */
    public static final CrearRecursoAvanzadoArchivosController getCrearRecursoAvanzadoArchivosControllerInstance()
    {
        return INSTANCE;
    }
}
