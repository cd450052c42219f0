/*
 * Write-only contract: the recuperarDatos step pushes the four values in through setters and never
 * reads them back through this interface.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.elementos.gestor;

/**
 * Form contract of the recuperarDatos use case: the organization or item shown (identifier,
 * title), the one that contains it and its items.
 */
public interface RecuperarDatosForm
{
    public void setIdentifier( String identifier );

    public void setTitle( String title );

    public void setIdentifierPadre( String identifierPadre );

    public void setElementos( Object[] elementos );
}
