/*
 * The only setter receives a collection of items and two property names, valueProperty and
 * labelProperty, for the identifier choice.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.elementos.gestor;

import java.util.Collection;

/**
 * Form contract of the prepararModificacion use case: the choice of item to modify.
 */
public interface PrepararModificacionForm
{
    public void setIdentifierBackingList( Collection items, String valueProperty, String labelProperty );
}
