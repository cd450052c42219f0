package es.elrovan.empaquetador.presentacion.basico.asociar.archivos;

import java.util.List;

/**
 * Form contract for the ficheros property. It is offered both as a List and as an Object[] so the
 * multibox tag can bind checkboxes to it, and resetFicheros empties the array.
 */
public interface RecuperarFicherosForm 
{


    /**
     * Establece la propiedad <code>ficheros</code>.
     */
    public void setFicheros(List ficheros);

    /**
     * @see setFicheros(List ficheros)
     */
    public List getFicheros();

    /**
     * Used automatically with the array property
     * attribute <code>multibox</code> to enable presentational
     * framework checkbox/option management.
     */
    public void setFicherosAsArray(Object[] ficheros);

    /**
     * @see setFicherosAsArray(Object[] ficheros)
     */
    public Object[] getFicherosAsArray();

    /**
     * Resets the <code>multibox</code> array property attribute
     * to its default (empty) state.  Will be called only by the presentation
     * framework.
     */
    public void resetFicheros();

}
