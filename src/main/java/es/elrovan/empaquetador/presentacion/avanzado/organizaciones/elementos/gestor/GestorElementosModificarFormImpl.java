/*
 * Struts form bean holding the identifier and new title posted by the edit page; the controller
 * reads both through ModificarElementoForm.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.elementos.gestor;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;

/**
 * Form of GestorElementosModificar: the chosen item and its new title.
 */
public class GestorElementosModificarFormImpl extends ActionForm implements Serializable, ModificarElementoForm
{
    private String identifier;

    /**
     * Kept exactly as posted; nothing in this bean trims or checks it.
     */
    private String title;

    public void setIdentifier( String identifier )
    {
        this.identifier = identifier;
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public void setTitle( String title )
    {
        this.title = title;
    }

    public String getTitle()
    {
        return title;
    }
}
