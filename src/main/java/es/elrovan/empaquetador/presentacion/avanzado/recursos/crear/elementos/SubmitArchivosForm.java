package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.elementos;

/**
 * Interface SubmitArchivosForm
 *
 *
 */
public interface SubmitArchivosForm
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

    /**
     * Set id=href [java.lang.Object] Common Attributes
     */
    public void setHrefRowSelection(java.util.List hrefRowSelection);

    /**
     * Get id=href [java.lang.Object] Common Attributes
     */
    public java.util.List getHrefRowSelection();

    /**
     * Set id=href [java.lang.String] Common Attributes
     */
    public void setHrefRowSelectionAsArray(java.lang.String[] array);

    /**
     * Get id=href [java.lang.String] Common Attributes
     */
    public java.lang.String[] getHrefRowSelectionAsArray();

    /**
     * Reset id=href to Null Common Attributes
     */
    public void resetHref();
}
