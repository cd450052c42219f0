package es.elrovan.empaquetador.presentacion.basico.asociar.archivos;

/**
 * Datos del formulario que usa cargarPath: el elemento al que se asocian los ficheros.
 */
public interface CargarPathForm
{
    /**
     * @return identificador del elemento (item) elegido en el empaquetador basico.
     */
    public String getIdentifier();
}
