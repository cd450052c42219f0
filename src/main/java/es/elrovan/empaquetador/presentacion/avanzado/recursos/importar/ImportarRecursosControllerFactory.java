/*
 * Gives every caller the same ImportarRecursosControllerImpl, built once when the class loads. The
 * controller must therefore keep no per-request state of its own; all such state lives in the HTTP
 * session.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.importar;

/**
 * Clase factory desde donde puede obtenerse una instancia del controlador
 * del caso de uso ImportarRecursos.
 */
public class ImportarRecursosControllerFactory
{
    /**
     * Variable que contiene la instancia del controlador.
     */
    private static final ImportarRecursosController INSTANCE = new ImportarRecursosControllerImpl();

    /**
     * Obtiene la instancia del controlador del caso de uso ImportarRecursos.
     *
     * @return La instancia del controlador del caso de uso ImportarRecursos.
     */
    public static final ImportarRecursosController getImportarRecursosControllerInstance()
    {
        return INSTANCE;
    }
}
