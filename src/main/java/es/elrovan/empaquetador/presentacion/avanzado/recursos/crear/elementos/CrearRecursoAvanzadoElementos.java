/*
 * Struts action for the wizard's elements page. The shared elements controller fills the form, the
 * request is forwarded to "crear.recurso.avanzado.elementos", and the form is kept in the session
 * under "form". When filling fails, the last form saved under "form" (session first, then request)
 * receives this request's parameters, except those naming a class property. The exception is then
 * rethrown.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.elementos;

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
 * Carga los datos de la jsp crear_recurso_avanzado_elementos.jsp (ficheros,
 * fichero principal y dependencias del recurso que se crea) y la muestra.
 *
 */public final class CrearRecursoAvanzadoElementos extends Action {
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
    // The cast runs before the try, so a form of another class throws ClassCastException without
    // the fallback.
    CrearRecursoAvanzadoElementosFormImpl form1 = (CrearRecursoAvanzadoElementosFormImpl) form;
    ActionForward forward = null;
    try{
      forward = _recuperarDatos(mapping,form,request,response);
    }catch (Exception e) {
      // The session copy comes from an earlier request that succeeded.
      Object o=request.getSession().getAttribute("form");
      if (o==null) o=request.getAttribute("form");
      if (o!=null){
        Map params=new HashMap();
        for (Enumeration en=request.getParameterNames();en.hasMoreElements();){
          String key=String.valueOf(en.nextElement());
          // Names with a class segment are left out so populate never resolves them through
          // getClass().
          if (referenciaClase(key)) continue;
          params.put(key,request.getParameter(key));
        }
        try {
          // Copy errors are ignored so that e is rethrown unchanged.
          BeanUtils.populate(o,params);
        } catch (Exception e1) {
        }
      }
      throw (e);
    }
    request.getSession().setAttribute("form",form);
    return forward;
  }

  private static boolean referenciaClase(String key) {
    // Example: "x.Class" splits into "x", "Class" and is rejected, while "clase" and "classes"
    // pass.
    String[] partes = key.split("[.\\[\\]()'\"]");
    for (int i = 0; i < partes.length; i++) {
      if ("class".equalsIgnoreCase(partes[i].trim())) return true;
    }
    return false;
  }

  private ActionForward _recuperarDatos(ActionMapping mapping,
                                        ActionForm form,
                                        HttpServletRequest request,
                                        HttpServletResponse response)
                                                              throws Exception {
    CrearRecursoAvanzadoElementosControllerFactory.getCrearRecursoAvanzadoElementosControllerInstance().recuperarDatos(mapping,(CrearRecursoAvanzadoElementosFormImpl)form,request,response);
    return mapping.findForward("crear.recurso.avanzado.elementos");
  }
}
