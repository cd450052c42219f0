/*
 * Declares the single read-only value this clipboard removal action receives.
 */
package es.elrovan.empaquetador.presentacion.archivos.gestor;

/**
 * Form view used by the eliminarDePortapapeles action: the clipboard entry (its path) to remove.
 */
public interface EliminarDePortapapelesForm
{

    public String getRuta();
}
