package es.elrovan.empaquetador.presentacion.avanzado.recursos.gestor;

import org.apache.struts.action.ActionForm;

/**
 * Form bean del envio del gestor de recursos; la creacion de recursos solo comprueba su tipo.
 */
public class GestorRecursosSubmitFormImpl extends ActionForm
{
}
