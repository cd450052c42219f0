/*
 * Same accessors as the elementos SubirForm, but this contract serves the organizations actions.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.gestor;

/**
 * Form contract of the subir use case: the identifier of the organization moved up.
 */
public interface SubirForm
{
    public void setIdentifier(String identifier);
    public String getIdentifier();
}
