package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.tipo;

/**
 * Form interface implemented by the CrearRecursoAvanzado form bean.
 * 
 */
public interface CrearSesionForm {
    /**
     * Set id=tipo [java.lang.String]
     */
    public void setTipo(java.lang.String tipo);

    /**
     * Get id=tipo [java.lang.String]
     */
    public java.lang.String getTipo();


    /**
     * Reset id=tipo to Null [String]
     */
    public void resetTipo();
}
