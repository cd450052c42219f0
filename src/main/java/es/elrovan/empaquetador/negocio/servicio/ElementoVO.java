/*
 * Serializable tree view of a manifest organization or item. Each node carries its identifier, its
 * title text and an optional resource reference, and hijos nests the child items so that a whole
 * subtree can be returned from one call.
 */
package es.elrovan.empaquetador.negocio.servicio;

import java.io.Serializable;

/**
 * Organizacion o elemento (item) del manifiesto, con sus elementos hijos.
 */
public class ElementoVO implements Serializable
{
    /** Atributo identifier. */
    private String identificador;

    /** Texto de su title. */
    private String titulo;

    /** Atributo identifierref (null en organizaciones y carpetas). */
    private String identificadorRecurso;

    /** Elementos (item) hijos, en orden. */
    private ElementoVO[] hijos;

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

    public String getIdentificadorRecurso()
    {
        return this.identificadorRecurso;
    }

    public void setIdentificadorRecurso(String identificadorRecurso)
    {
        this.identificadorRecurso = identificadorRecurso;
    }

    /**
     * The order matches the item order in the manifest, which is the order that the move
     * operations change.
     */
    public ElementoVO[] getHijos()
    {
        return this.hijos;
    }

    public void setHijos(ElementoVO[] hijos)
    {
        this.hijos = hijos;
    }
}
