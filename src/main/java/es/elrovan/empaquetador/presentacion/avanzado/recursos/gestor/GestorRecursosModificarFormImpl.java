package es.elrovan.empaquetador.presentacion.avanzado.recursos.gestor;

import org.apache.struts.action.ActionForm;

/**
 * Form bean de la modificacion de un recurso; la creacion de recursos solo comprueba su tipo.
 */
public class GestorRecursosModificarFormImpl extends ActionForm
{
}
