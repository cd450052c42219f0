package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.elementos.gestor;

/**
 * Form of GestorElementosSubir: the identifier of the item moved up, then the same data as the
 * page "gestor.elementos" shows.
 */
public class GestorElementosSubirFormImpl extends GestorElementosNavegarFormImpl implements SubirForm, RecuperarDatosForm
{
}
