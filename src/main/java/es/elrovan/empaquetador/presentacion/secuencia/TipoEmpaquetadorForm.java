package es.elrovan.empaquetador.presentacion.secuencia;

/**
 * Empty marker type, passed in as the form when the action has no form bean.
 */
public interface TipoEmpaquetadorForm {
    // this interface is used as controller method arguments
    // when not form bean is given in the struts action
}
