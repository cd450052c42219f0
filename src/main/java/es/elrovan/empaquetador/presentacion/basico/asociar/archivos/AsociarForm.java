package es.elrovan.empaquetador.presentacion.basico.asociar.archivos;

/**
 * Datos del formulario que usa asociar: los ficheros marcados en la carpeta actual.
 */
public interface AsociarForm
{
    /**
     * @return rutas de los ficheros marcados para anadirlos a los elegidos.
     */
    public String[] getArchivosAsociar();
}
