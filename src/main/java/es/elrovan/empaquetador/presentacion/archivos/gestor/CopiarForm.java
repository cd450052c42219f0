/*
 * Declares the single read-only value the copiar action takes from the request.
 */
package es.elrovan.empaquetador.presentacion.archivos.gestor;

/**
 * Form view used by the copiar action: the name of the file or folder of the current folder to
 * put on the clipboard.
 */
public interface CopiarForm
{

    public String getNombre();
}
