/*
 * Read by navegar, which ignores a null or empty name.
 */
package es.elrovan.empaquetador.presentacion.archivos.gestor;

/**
 * Form view used by the navegar action: the name of the sub-folder to enter, or ".." to go up.
 */
public interface NavegarForm
{

    public String getNombre();
}
