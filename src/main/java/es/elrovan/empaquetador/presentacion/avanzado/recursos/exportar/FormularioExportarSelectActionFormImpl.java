package es.elrovan.empaquetador.presentacion.avanzado.recursos.exportar;

import org.apache.struts.action.ActionForm;

/**
 * Form bean de la exportacion de recursos; el gestor de recursos solo comprueba su tipo.
 */
public class FormularioExportarSelectActionFormImpl extends ActionForm
{
}
