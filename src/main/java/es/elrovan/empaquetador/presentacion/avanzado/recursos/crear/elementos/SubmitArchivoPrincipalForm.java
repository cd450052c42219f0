package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.elementos;

/**
 * Interface SubmitArchivoPrincipalForm
 *
 *
 */
public interface SubmitArchivoPrincipalForm
{
    /**
     * Set id=action [java.lang.String] Common Attributes
     */
    public void setAction(java.lang.String action);

    /**
     * Get id=action [java.lang.String] Common Attributes
     */
    public java.lang.String getAction();

    /**
     * Reset id=action to Null [String] Common Attributes
     */
    public void resetAction();
}
