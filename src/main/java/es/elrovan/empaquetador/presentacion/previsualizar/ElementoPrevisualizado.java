/*
 * Immutable row of the flattened preview tree. PrevisualizarControllerImpl.anadirHijos builds the
 * rows in depth-first order and publishes them through the "elementos", "actual", "anterior" and
 * "siguiente" request attributes.
 */
package es.elrovan.empaquetador.presentacion.previsualizar;

/**
 * Elemento (item) de la organizacion por defecto tal como se muestra en la previsualizacion: su
 * nivel en el arbol, el fichero de inicio de su recurso y lo que su modo de control permite.
 */
public class ElementoPrevisualizado
{
    /**
     * Compared against the "elemento" request parameter to choose which item is shown.
     */
    private final String identificador;

    private final String titulo;

    /**
     * Depth below the organization, starting at 0 for its direct children.
     */
    private final int nivel;

    /** Ruta del fichero de inicio servido desde la carpeta del paquete, o null si no tiene recurso. */
    private final String href;

    /** Si se puede elegir desde el arbol (choice de su padre). */
    private final boolean eleccion;

    /** Si se llega con anterior y siguiente (flow de su padre). */
    private final boolean flujo;

    /**
     * Stores every value as given, with no checks on nulls or ranges.
     */
    public ElementoPrevisualizado(String identificador, String titulo, int nivel, String href, boolean eleccion, boolean flujo)
    {
        this.identificador = identificador;
        this.titulo = titulo;
        this.nivel = nivel;
        this.href = href;
        this.eleccion = eleccion;
        this.flujo = flujo;
    }

    public String getIdentificador()
    {
        return this.identificador;
    }

    public String getTitulo()
    {
        return this.titulo;
    }

    public int getNivel()
    {
        return this.nivel;
    }

    public String getHref()
    {
        return this.href;
    }

    public boolean isEleccion()
    {
        return this.eleccion;
    }

    public boolean isFlujo()
    {
        return this.flujo;
    }
}
