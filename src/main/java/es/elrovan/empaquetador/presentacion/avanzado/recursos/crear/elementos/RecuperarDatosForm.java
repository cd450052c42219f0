package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.elementos;

/**
 * Interface RecuperarDatosForm
 *
 *
 */
public interface RecuperarDatosForm
{
    /**
     * Ficheros elegidos para el recurso.
     */
    public void setArchivosAsArray(java.lang.Object[] archivos);

    /**
     * Fichero principal (href) del recurso.
     */
    public void setPrincipal(java.lang.String principal);

    /**
     * Identificadores de los recursos de los que depende.
     */
    public void setDependenciasAsArray(java.lang.Object[] dependencias);

    /**
     * Identificadores de los recursos del manifiesto, entre los que se eligen las dependencias.
     */
    public void setDependenciasValueList(java.lang.Object[] dependenciasValueList);
}
