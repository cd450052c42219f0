/*
 * Summary of one manifest organization for listings. It holds the organization's identifier, its
 * title text and whether the default attribute of organizations names it. A caller can show the
 * organizations and pick one without loading their item trees, since this object carries no items.
 */
package es.elrovan.empaquetador.negocio.servicio;

import java.io.Serializable;

/**
 * Organizacion del manifiesto, tal como la lista el gestor de organizaciones.
 */
public class OrganizacionVO implements Serializable
{
    /** Atributo identifier. */
    private String identificador;

    /** Texto de su title. */
    private String titulo;

    /** Indica si es la organizacion por defecto (atributo default de organizations). */
    private boolean porDefecto;

    public String getIdentificador()
    {
        return this.identificador;
    }

    public void setIdentificador(String identificador)
    {
        this.identificador = identificador;
    }

    public String getTitulo()
    {
        return this.titulo;
    }

    public void setTitulo(String titulo)
    {
        this.titulo = titulo;
    }

    public boolean isPorDefecto()
    {
        return this.porDefecto;
    }

    public void setPorDefecto(boolean porDefecto)
    {
        this.porDefecto = porDefecto;
    }
}
