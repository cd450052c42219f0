/*
 * Holds, across requests, the item that files are being associated with, the files the user
 * accepted, and the one chosen as main file.
 */
package es.elrovan.empaquetador.presentacion.basico.asociar;

import java.io.Serializable;

/**
 * Datos de la asociacion de ficheros a un elemento del empaquetador basico, guardados en la
 * sesion HTTP con la clave "asociarSession": el elemento, los ficheros aceptados y el principal.
 */
public class AsociarSession implements Serializable
{
    /**
     * Identificador del elemento (item) al que se asocian los ficheros.
     */
    private String identificador;

    /**
     * Ficheros aceptados, como rutas desde la raiz del paquete.
     */
    private String[] ficheros;

    /**
     * Fichero principal (href del recurso), uno de los ficheros aceptados.
     */
    private String principal;

    public String getIdentificador()
    {
        return this.identificador;
    }

    public void setIdentificador(String identificador)
    {
        this.identificador = identificador;
    }

    public String[] getFicheros()
    {
        return this.ficheros;
    }

    /**
     * The array is kept as given. aceptarFicheros passes a fresh copy of the selection, and
     * hayPrincipal reads its length, so this must be set before that check runs.
     */
    public void setFicheros(String[] ficheros)
    {
        this.ficheros = ficheros;
    }

    public String getPrincipal()
    {
        return this.principal;
    }

    public void setPrincipal(String principal)
    {
        this.principal = principal;
    }
}
