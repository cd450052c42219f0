package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.tipo;

/**
 * Interface SelectActionForm
 * 
 */
public interface SelectActionForm {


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
