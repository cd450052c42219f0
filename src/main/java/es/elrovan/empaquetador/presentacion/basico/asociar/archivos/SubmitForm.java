package es.elrovan.empaquetador.presentacion.basico.asociar.archivos;

/**
 * Form contract that carries only the submitted action string. Its reset is left to the
 * presentation framework.
 */
public interface SubmitForm 
{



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
