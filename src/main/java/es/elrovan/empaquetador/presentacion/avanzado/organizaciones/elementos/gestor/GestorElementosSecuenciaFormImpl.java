/*
 * Single-property form bean whose identifier, set from the request or by the use case, is read
 * back through PrepararSecuenciaForm.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.elementos.gestor;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;

/**
 * Form of GestorElementosSecuencia: the identifier of the item whose sequencing is edited.
 */
public class GestorElementosSecuenciaFormImpl extends ActionForm implements Serializable, PrepararSecuenciaForm
{
    private String identifier;

    public void setIdentifier( String identifier )
    {
        this.identifier = identifier;
    }

    public String getIdentifier()
    {
        return identifier;
    }
}
