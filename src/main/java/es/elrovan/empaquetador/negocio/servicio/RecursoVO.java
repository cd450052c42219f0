/*
 * Describes one manifest resource as plain data: the identifier, the type and SCORM type
 * attributes, the main href, the href of every file entry and the identifierref of every
 * dependency. asociarFicheros builds one and passes it to anadirRecurso, which returns the
 * identifier it assigns.
 */
package es.elrovan.empaquetador.negocio.servicio;

import java.io.Serializable;

/**
 * Recurso (resource) del manifiesto.
 */
public class RecursoVO implements Serializable
{
    /** Atributo identifier. */
    private String identificador;

    /** Atributo type (webcontent). */
    private String tipo;

    /** Atributo adlcp:scormType (sco o asset). */
    private String tipoScorm;

    /** Atributo href: el fichero principal. */
    private String href;

    /** href de cada file. */
    private String[] ficheros;

    /** identifierref de cada dependency. */
    private String[] dependencias;

    public String getIdentificador()
    {
        return this.identificador;
    }

    public void setIdentificador(String identificador)
    {
        this.identificador = identificador;
    }

    public String getTipo()
    {
        return this.tipo;
    }

    public void setTipo(String tipo)
    {
        this.tipo = tipo;
    }

    public String getTipoScorm()
    {
        return this.tipoScorm;
    }

    public void setTipoScorm(String tipoScorm)
    {
        this.tipoScorm = tipoScorm;
    }

    public String getHref()
    {
        return this.href;
    }

    public void setHref(String href)
    {
        this.href = href;
    }

    public String[] getFicheros()
    {
        return this.ficheros;
    }

    public void setFicheros(String[] ficheros)
    {
        this.ficheros = ficheros;
    }

    public String[] getDependencias()
    {
        return this.dependencias;
    }

    /**
     * asociarFicheros passes an empty array here, not null, when there are no dependencies.
     */
    public void setDependencias(String[] dependencias)
    {
        this.dependencias = dependencias;
    }
}
