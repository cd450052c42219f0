package es.elrovan.empaquetador.presentacion.basico.asociar.archivos;

/**
 * The UI form for all use case
 * parameters
 */
public interface SubmitPrincipalForm 
{





    /**
     * Establece la propiedad <code>principal</code>.
     */
    public void setPrincipal(String principal);

    /**
     * @see setPrincipal(String principal)
     */
    public String getPrincipal();

    /**
     * Resets the <code>String</code> property attribute
     * to its default value.  This is used by the presentation framework only.
     *
     * @see setPrincipal(String principal)
     * @see getPrincipal()
     */
    public void resetPrincipal();


    /**
     * Establece la propiedad <code>action</code>.
     */
    public void setAction(String action);

    /**
     * @see setAction(String action)
     */
    public String getAction();

    /**
     * Resets the <code>String</code> property attribute
     * to its default value.  This is used by the presentation framework only.
     *
     * @see setAction(String action)
     * @see getAction()
     */
    public void resetAction();

}
