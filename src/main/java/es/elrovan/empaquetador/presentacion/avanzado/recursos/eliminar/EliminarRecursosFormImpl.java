package es.elrovan.empaquetador.presentacion.avanzado.recursos.eliminar;

import org.apache.struts.action.ActionForm;

/**
 * Form bean de la eliminacion de recursos; el gestor de recursos solo comprueba su tipo.
 */
public class EliminarRecursosFormImpl extends ActionForm
{
}
