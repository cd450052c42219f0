package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.tipo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Implementa la logica para el evento para cuando se pulsa el boton de Archivos de
 * la barra de herramientas (lateral) en la jsp
 * crear_recurso_avanzado_tipo.jsp
 * 
 * Destruye la sesión y envía el flujo al gestor de archivos.
 *
 */public final class TipoRecursoArchivos extends Action {
  /**
   * Este es el metodo llamado desde el servlet controlador. Redirige
   * la navegacion al metodo especificado en el enlace
   *
   * @param mapping  Provee informacion de enlace para crear el response
   * @param form Formulario de sesion a usar
   * @param request Peticion http enviada
   * @param response Respuesta http enviada
   *
   * @return Objeto ActionForward Encaminador asociado con la jsp destino
   *
   * @exception Excepcion durante el procesamiento
   */
  public ActionForward execute(ActionMapping mapping,
                               ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response)
                                                    throws Exception {
    // This action reads nothing from the submitted form. Every request that reaches it ends the
    // creation session and leaves for the file manager.
    return _archivos(mapping,form,request,response);
  }
  
  /**
   * Este es el metodo que se corresponde con el enlace logico. Redirige
   * la navegacion al enlace especificado
   *
   * @param mapping  Provee informacion de enlace para crear el response
   * @param form Formulario de sesion a usar
   * @param request Peticion http enviada
   * @param response Respuesta http enviada
   *
   * @return Objeto ActionForward Encaminador asociado con la jsp destino
   *
   * @exception Excepcion durante el procesamiento
   */
  private ActionForward _archivos(ActionMapping mapping,
                                        ActionForm form,
                                        HttpServletRequest request,
                                        HttpServletResponse response)
                                                              throws Exception {
    ActionForward forward = null;
    // The controller gets an empty anonymous DestruirSesionForm, not the request's form, so no
    // field values from this page reach it. The session is ended before the forward is looked up.
    CrearRecursoAvanzadoTipoControllerFactory.getCrearRecursoAvanzadoTipoControllerInstance().destruirSesion(mapping,new DestruirSesionForm(){},request,response);
                  // findForward returns null when the mapping has no forward named
                  // gestor.archivos, and that null is returned as is.
                  forward = mapping.findForward("gestor.archivos");
    return forward;
  }
}
