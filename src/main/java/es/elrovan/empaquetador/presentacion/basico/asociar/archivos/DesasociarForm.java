package es.elrovan.empaquetador.presentacion.basico.asociar.archivos;

/**
 * Datos del formulario que usa desasociar: los ficheros elegidos que se han marcado.
 */
public interface DesasociarForm
{
    /**
     * @return rutas de los ficheros marcados para quitarlos de los elegidos.
     */
    public String[] getArchivosDesasociar();
}
