package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.tipo;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Implementa la logica para el evento para cuando se elige un tipo de
 * recurso en la jsp crear_recurso_avanzado.jsp
 * 
 * Envía el flujo a la creacion de elementos del recurso o, si se cancela,
 * destruye la sesión y vuelve al gestor de recursos.
 *
 */public final class TipoRecursoContinuar extends Action {
  /**
   * Este es el metodo llamado desde el servlet controlador. Redirige
   * la navegacion al metodo especificado como por defecto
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
    // The cast runs outside the try, so a form of another type fails before any parameters are
    // copied back.
    TipoRecursoContinuarFormImpl form1 = (TipoRecursoContinuarFormImpl) form;
    ActionForward forward = null;
    
    // The form is stored in the session as "form" only when the whole submit chain finishes
    // without an exception.
    try{
      forward = _submit(mapping,form,request,response);
      
    }catch (Exception e) {
      // On failure the submitted parameters are copied onto the object stored as "form". It is
      // looked up in the session first and then in the request, and the original exception is
      // rethrown.
      Object o=request.getSession().getAttribute("form");
      if (o==null) o=request.getAttribute("form");
      if (o!=null){
        Map params=new HashMap();
        for (Enumeration en=request.getParameterNames();en.hasMoreElements();){
          String key=String.valueOf(en.nextElement());
          // Names with any segment equal to "class", ignoring case, are skipped, so populate never
          // reaches the bean's getClass() property. For example, "class.x" and "a['CLASS']" are
          // both dropped.
          if (referenciaClase(key)) continue;
          params.put(key,request.getParameter(key));
        }
        try {
          // A failure while copying is discarded, so the exception rethrown below is still the one
          // from _submit.
          BeanUtils.populate(o,params);
        } catch (Exception e1) {
   
        }
      }
      throw (e);
    }
    
    request.getSession().setAttribute("form",form);
    
    return forward;
  }
  
  /**
   * Splits the name on dots, brackets, parentheses and quotes. "tipo" yields one part and returns
   * false, while "x.class" yields "x" and "class" and returns true.
   */
  private static boolean referenciaClase(String key) {
    String[] partes = key.split("[.\\[\\]()'\"]");
    for (int i = 0; i < partes.length; i++) {
      if ("class".equalsIgnoreCase(partes[i].trim())) return true;
    }
    return false;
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
  private ActionForward _destruirSesion(ActionMapping mapping,
                                        ActionForm form,
                                        HttpServletRequest request,
                                        HttpServletResponse response)
                                                              throws Exception {
    ActionForward forward = null;
    CrearRecursoAvanzadoTipoControllerFactory.getCrearRecursoAvanzadoTipoControllerInstance().destruirSesion(mapping,(TipoRecursoContinuarFormImpl)form,request,response);
                  forward = mapping.findForward("gestor.recursos");
    return forward;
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
  private ActionForward _submit(ActionMapping mapping,
                                ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response)
                                                      throws Exception {
    ActionForward forward = null;
    // The controller's submit runs first, and the action is chosen afterwards from the same form.
    CrearRecursoAvanzadoTipoControllerFactory.getCrearRecursoAvanzadoTipoControllerInstance().submit(mapping,(TipoRecursoContinuarFormImpl)form,request,response);
                  forward = __selectAction(mapping,form,request,response);
    return forward;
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
  private ActionForward __selectAction(ActionMapping mapping,
                                       ActionForm form,
                                       HttpServletRequest request,
                                       HttpServletResponse response)
                                                             throws Exception {
    Object value = CrearRecursoAvanzadoTipoControllerFactory.getCrearRecursoAvanzadoTipoControllerInstance().selectAction(mapping,(TipoRecursoContinuarFormImpl)form,request,response);
    // String.valueOf turns a null result into "null", which matches neither branch and falls
    // through to ending the session.
    if (String.valueOf(value).equals("Continuar"))
    {
      return mapping.findForward("crear.recurso.avanzado.elementos");
    }
        if (String.valueOf(value).equals("Cancelar"))
    {
      return _destruirSesion(mapping,form,request,response);
    }
    // Every value other than Continuar ends the session and returns to gestor.recursos. That
    // includes Cancelar, null and any unknown value.
    return _destruirSesion(mapping,form,request,response);
  }
}
