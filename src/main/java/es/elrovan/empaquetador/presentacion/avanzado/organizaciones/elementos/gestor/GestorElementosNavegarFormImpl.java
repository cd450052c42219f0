/*
 * Plain bean filled through its setters by the recuperarDatos step and read by the page.
 * NavegarForm uses only the identifier, while RecuperarDatosForm uses all four setters.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.elementos.gestor;

import java.io.Serializable;

import org.apache.struts.action.ActionForm;

/**
 * Form of the page "gestor.elementos": the organization or item entered (identifier), its title,
 * the one that contains it (identifierPadre, null for an organization) and its items.
 */
public class GestorElementosNavegarFormImpl extends ActionForm implements Serializable, NavegarForm, RecuperarDatosForm
{
    private String identifier;

    private String title;

    private String identifierPadre;

    /**
     * The element type is Object, so the page decides how to read each item. The array reference
     * is stored and returned as given, with no copy.
     */
    private Object[] elementos;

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

    public void setIdentifierPadre( String identifierPadre )
    {
        this.identifierPadre = identifierPadre;
    }

    public String getIdentifierPadre()
    {
        return identifierPadre;
    }

    public void setElementos( Object[] elementos )
    {
        this.elementos = elementos;
    }

    public Object[] getElementos()
    {
        return elementos;
    }
}
