/*
 * Marker interface with no members; PrevisualizarFormImpl implements it for tieneSecuencia.
 */
package es.elrovan.empaquetador.presentacion.previsualizar;

public interface TieneSecuenciaForm
{

}
