package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.tipo;

/**
 * Interface SubmitForm
 * 
 */
public interface SubmitForm {

    /**
     * Set id=tipo [java.lang.String]
     */
    public void setTipo(java.lang.String tipo);

    /**
     * Get id=tipo [java.lang.String]
     */
    public java.lang.String getTipo();


    /**
     * Get TipoOptionValue [java.lang.String]
     * @param i index
     */
    public java.lang.String getTipoOptionValue(int i);


    /**
     * Reset id=tipo to Null [String]
     */
    public void resetTipo();


    /**
     * Set id=action [java.lang.String]
     */
    public void setAction(java.lang.String action);

    /**
     * Get id=action [java.lang.String]
     */
    public java.lang.String getAction();


    /**
     * Reset id=action to Null [String]
     */
    public void resetAction();
}
