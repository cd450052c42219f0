package es.elrovan.empaquetador.presentacion.avanzado.recursos.eliminar;

import org.apache.struts.action.ActionForm;

/**
 * Form bean del aviso de la eliminacion de recursos; el gestor de recursos solo comprueba su tipo.
 */
public class AdvertenciaAceptarFormImpl extends ActionForm
{
}
