/*
 * Same two accessors as NavegarForm, kept as a separate contract for the subir step.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.elementos.gestor;

/**
 * Form contract of the subir use case: the identifier of the item moved up.
 */
public interface SubirForm
{
    public void setIdentifier( String identifier );

    public String getIdentifier();
}
