/*
 * Both accessors let the navegar step read the identifier and replace it with another one.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.elementos.gestor;

/**
 * Form contract of the navegar use case: the identifier of the organization or item entered.
 */
public interface NavegarForm
{
    public void setIdentifier( String identifier );

    public String getIdentifier();
}
