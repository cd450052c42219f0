package es.elrovan.empaquetador.presentacion.session;

/**
 * Empty marker type, passed in as the form when the action has no form bean.
 */
public interface RedirectForm {
    // this interface is used as controller method arguments
    // when not form bean is given in the struts action
}
