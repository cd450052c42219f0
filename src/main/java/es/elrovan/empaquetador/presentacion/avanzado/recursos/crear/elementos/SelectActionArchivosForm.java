package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.elementos;

/**
 * Interface SelectActionArchivosForm
 *
 *
 */
public interface SelectActionArchivosForm
{
    /**
     * Set id=archivos [java.lang.Object] Common Attributes
     */
    public void setArchivos(java.util.List arrayArchivos);

    /**
     * Get id=archivos [java.lang.Object] Common Attributes
     */
    public java.util.List getArchivos();

    /**
     * Set id=archivos [java.lang.Object] Common Attributes
     */
    public void setArchivosAsArray(java.lang.Object[] array);

    /**
     * Get id=archivos [java.lang.Object] Common Attributes
     */
    public java.lang.Object[] getArchivosAsArray();

    /**
     * Reset id=archivos to Null Common Attributes
     */
    public void resetArchivos();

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
