package es.elrovan.empaquetador.presentacion.basico.asociar.archivos;

/**
 * Datos del formulario que usa navegar: la carpeta a la que se entra (".." sube a la carpeta padre).
 */
public interface NavegarForm
{
    /**
     * @return nombre de la carpeta, dentro de la actual, a la que se entra, o "..".
     */
    public String getNombre();
}
