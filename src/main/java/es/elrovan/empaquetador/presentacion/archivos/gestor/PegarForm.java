package es.elrovan.empaquetador.presentacion.archivos.gestor;

/**
 * Form view used by the pegar action. Pasting takes no value from the page: the clipboard and the
 * current folder are in the session.
 */
public interface PegarForm
{
}
