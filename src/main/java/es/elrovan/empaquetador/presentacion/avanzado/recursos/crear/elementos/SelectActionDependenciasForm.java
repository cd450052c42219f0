package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.elementos;

/**
 * Interface SelectActionDependenciasForm
 *
 *
 */
public interface SelectActionDependenciasForm
{
    /**
     * Set id=identificador [java.lang.Object] Common Attributes
     */
    public void setIdentificadores(java.util.List arrayIdentificador);

    /**
     * Get id=identificador [java.lang.Object] Common Attributes
     */
    public java.util.List getIdentificadores();

    /**
     * Set id=identificador [java.lang.Object] Common Attributes
     */
    public void setIdentificadoresAsArray(java.lang.Object[] array);

    /**
     * Get id=identificador [java.lang.Object] Common Attributes
     */
    public java.lang.Object[] getIdentificadoresAsArray();

    /**
     * Reset id=identificador to Null Common Attributes
     */
    public void resetIdentificadores();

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
