/*
 * Read-only view of the edit form: the controller gets the identifier and title but cannot change
 * them through it.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.elementos.gestor;

/**
 * Form contract of the modificarElemento use case: the chosen item and its new title.
 */
public interface ModificarElementoForm
{
    public String getIdentifier();

    public String getTitle();
}
