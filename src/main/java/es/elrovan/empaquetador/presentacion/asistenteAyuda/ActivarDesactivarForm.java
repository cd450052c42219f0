package es.elrovan.empaquetador.presentacion.asistenteAyuda;

/**
 * Contract the controller receives; it exposes only the boolean estadoAsistente state and its
 * reset.
 */
public interface ActivarDesactivarForm
{
    /**
     * Sets the value for estadoAsistente.
     * @param estadoAsistente the new value
     */
    public abstract void setEstadoAsistente (boolean estadoAsistente)
;

    /**
     * Gets the value for estadoAsistente.
     * @return estadoAsistente.
     */
    public abstract boolean isEstadoAsistente ()
;

    /**
     * Resets estadoAsistente to its default value.
     */
    public abstract void resetEstadoAsistente ()
;
}
