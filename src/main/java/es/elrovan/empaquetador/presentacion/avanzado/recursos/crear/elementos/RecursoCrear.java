/*
 * Struts action behind the buttons of the page that edits an advanced resource's elements. execute
 * runs _submit, which asks the shared controller for an outcome name at each step and follows a
 * fixed chain. File buttons go to the file chooser or change the files in place, and
 * "Dependencias" stores the checked dependencies. "Crear" stores them, checks the main file,
 * writes the resource and ends the wizard; any other button ends it without writing. Every step
 * gets the same form cast to RecursoCrearFormImpl, so that class must implement every form
 * interface the controller asks for.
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
 * Implementa la logica para los botones de la jsp
 * crear_recurso_avanzado_elementos.jsp
 * 
 * Envía el flujo a la eleccion de ficheros, cambia los ficheros, el fichero
 * principal o las dependencias, o bien crea el recurso o cancela, destruye
 * la sesión y vuelve al gestor de recursos.
 *
 */public final class RecursoCrear extends Action {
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
    RecursoCrearFormImpl form1 = (RecursoCrearFormImpl) form;
    ActionForward forward = null;
    // Whatever fails inside the chain is rethrown below after the form is refilled, so the
    // original exception still reaches the caller.
    try{
      forward = _submit(mapping,form,request,response);
    }catch (Exception e) {
      // The form to refill is looked up first in the HTTP session and then among request
      // attributes, both under "form"; if neither holds one, nothing is copied.
      Object o=request.getSession().getAttribute("form");
      if (o==null) o=request.getAttribute("form");
      if (o!=null){
        Map params=new HashMap();
        for (Enumeration en=request.getParameterNames();en.hasMoreElements();){
          String key=String.valueOf(en.nextElement());
          // Names with any segment equal to "class" are left out of the copy; see referenciaClase.
          if (referenciaClase(key)) continue;
          params.put(key,request.getParameter(key));
        }
        try {
          // Copies the submitted values onto that form by property name; any failure in the copy
          // is ignored, so the exception thrown is always the original one.
          BeanUtils.populate(o,params);
        } catch (Exception e1) {
        }
      }
      throw (e);
    }
    // Only a pass without exceptions stores this form in the session under "form", where the error
    // path above finds it on a later request.
    request.getSession().setAttribute("form",form);
    return forward;
  }

  private static boolean referenciaClase(String key) {
    // Splits on dots, square brackets, parentheses and quotes. So "a.Class.b" gives "a", "Class",
    // "b" and is rejected, and "x['class']" is rejected too. "classe" and "subclass" pass, because
    // a part must equal "class" ignoring case and surrounding spaces.
    String[] partes = key.split("[.\\[\\]()'\"]");
    for (int i = 0; i < partes.length; i++) {
      if ("class".equalsIgnoreCase(partes[i].trim())) return true;
    }
    return false;
  }

  /**
   * Always the single instance held by the factory.
   */
  private static CrearRecursoAvanzadoElementosController controlador() {
    return CrearRecursoAvanzadoElementosControllerFactory.getCrearRecursoAvanzadoElementosControllerInstance();
  }

  /**
   * La parte de la pagina del boton pulsado decide el paso siguiente.
   */
  private ActionForward _submit(ActionMapping mapping,
                                ActionForm form,
                                HttpServletRequest request,
                                HttpServletResponse response)
                                                      throws Exception {
    // Routing depends only on the button name in the form's action field.
    String value = controlador().submit(mapping,(RecursoCrearFormImpl)form,request,response);
    if (value.equals("Archivos"))
    {
      return __selectActionArchivos(mapping,form,request,response);
    }
    if (value.equals("Dependencias"))
    {
      // "Dependencias" stores the checked dependencies and shows the same page again.
      controlador().selectActionDependencias(mapping,(RecursoCrearFormImpl)form,request,response);
      return mapping.findForward("crear.recurso.avanzado.elementos");
    }
    return __selectActionCrear(mapping,form,request,response);
  }

  private ActionForward __selectActionArchivos(ActionMapping mapping,
                                               ActionForm form,
                                               HttpServletRequest request,
                                               HttpServletResponse response)
                                                             throws Exception {
    String value = controlador().selectActionArchivos(mapping,(RecursoCrearFormImpl)form,request,response);
    // "Anadir" leaves for the file chooser without changing state; "Quitar" and "Principal" change
    // the files and redisplay this page.
    if (value.equals("Anadir"))
    {
      return mapping.findForward("archivos");
    }
    controlador().submitArchivos(mapping,(RecursoCrearFormImpl)form,request,response);
    return mapping.findForward("crear.recurso.avanzado.elementos");
  }

  private ActionForward __selectActionCrear(ActionMapping mapping,
                                            ActionForm form,
                                            HttpServletRequest request,
                                            HttpServletResponse response)
                                                             throws Exception {
    String value = controlador().selectActionCrear(mapping,(RecursoCrearFormImpl)form,request,response);
    if (value.equals("Crear"))
    {
      // Las dependencias marcadas en la pagina viajan con "Crear recurso"
      controlador().selectActionDependencias(mapping,(RecursoCrearFormImpl)form,request,response);
      // Dependencies are stored before the main-file check, so they are kept even when creation is
      // refused and the page is shown again.
      return __submitArchivoPrincipal(mapping,form,request,response);
    }
    // Every outcome other than "Crear" discards the wizard state without writing anything.
    return _terminarSesion(mapping,form,request,response);
  }

  /**
   * Sin fichero principal se vuelve a la pagina, con el error que guarda el controlador.
   */
  private ActionForward __submitArchivoPrincipal(ActionMapping mapping,
                                                 ActionForm form,
                                                 HttpServletRequest request,
                                                 HttpServletResponse response)
                                                             throws Exception {
    String value = controlador().submitArchivoPrincipal(mapping,(RecursoCrearFormImpl)form,request,response);
    if (value.equals("Principal"))
    {
      // The resource is written before the wizard state is dropped; if crearRecurso throws,
      // terminarSesion is skipped and the state remains.
      controlador().crearRecurso(mapping,(RecursoCrearFormImpl)form,request,response);
      return _terminarSesion(mapping,form,request,response);
    }
    return mapping.findForward("crear.recurso.avanzado.elementos");
  }

  private ActionForward _terminarSesion(ActionMapping mapping,
                                        ActionForm form,
                                        HttpServletRequest request,
                                        HttpServletResponse response)
                                                              throws Exception {
    controlador().terminarSesion(mapping,(RecursoCrearFormImpl)form,request,response);
    // Both creation and cancel end on the resource manager page.
    return mapping.findForward("gestor.recursos");
  }
}
