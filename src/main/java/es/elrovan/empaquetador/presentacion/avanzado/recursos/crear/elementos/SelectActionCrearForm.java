package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.elementos;

/**
 * Interface SelectActionCrearForm
 *
 *
 */
public interface SelectActionCrearForm
{
    /**
     * Set id=action [String] Common Attributes
     */
    public void setAction(java.lang.String action);

    /**
     * Get id=action [String] Common Attributes
     */
    public java.lang.String getAction();

    /**
     * Reset id=action to Null [String] Common Attributes
     */
    public void resetAction();
}
