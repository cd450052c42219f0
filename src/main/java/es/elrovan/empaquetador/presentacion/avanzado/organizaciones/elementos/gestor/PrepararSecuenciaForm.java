/*
 * Exposes the identifier both ways, so the use case can read the chosen item and also set it.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.elementos.gestor;

/**
 * Form contract of the prepararSecuencia use case: the identifier of the item whose sequencing is edited.
 */
public interface PrepararSecuenciaForm
{
    public void setIdentifier( String identifier );

    public String getIdentifier();
}
