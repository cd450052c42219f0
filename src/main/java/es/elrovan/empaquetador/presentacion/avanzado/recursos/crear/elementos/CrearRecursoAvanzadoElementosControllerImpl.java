/*
 * Serves the page where the files, main file and dependencies of an advanced resource are edited
 * before the resource is written to the manifest. The wizard state (files, main file,
 * dependencies, SCORM type) is read and changed by the void methods. The manifest service supplies
 * the existing resources and receives the new one. The String methods only map the pressed button
 * to an outcome name. RecursoCrear calls them in a fixed order: submit picks the part of the page,
 * a select method picks the branch, and only then does a void method change state.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.elementos;

import es.elrovan.empaquetador.negocio.servicio.RecursoVO;
import es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.CrearRecursoAvanzadoSession;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionMapping;

/**
 * @see es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.elementos.CrearRecursoAvanzadoElementosController
 */
public class CrearRecursoAvanzadoElementosControllerImpl extends CrearRecursoAvanzadoElementosController
{
    /**
     * Carga el estado del asistente y los identificadores de los recursos del manifiesto.
     */
    public final void recuperarDatos(ActionMapping mapping, RecuperarDatosForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // The page's current choices come from the wizard state, not from the request, so they
        // persist across round trips to the file chooser.
        CrearRecursoAvanzadoSession sesion = this.getCrearRecursoAvanzadoSession(request);
        form.setArchivosAsArray(sesion.getArchivos().toArray());
        form.setPrincipal(sesion.getPrincipal());
        form.setDependenciasAsArray(sesion.getDependencias().toArray());
        // The dependency choices are the identifiers of every resource already in the manifest of
        // the package folder held in the packager session; with no resources the value list is an
        // empty array.
        RecursoVO[] recursos = this.getSrvGestorManifestService().obtenerRecursos(this.getEmpaquetadorSession(request).getCarpetaODE());
        Object[] identificadores = new Object[recursos.length];
        for (int i = 0; i < recursos.length; i++)
        {
            identificadores[i] = recursos[i].getIdentificador();
        }
        form.setDependenciasValueList(identificadores);
    }

    /**
     * Los botones "Anadir", "Quitar" y "Principal" son de la parte de archivos; "Crear" y
     * "Cancelar", de la de crear.
     */
    public final String submit(ActionMapping mapping, SubmitForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // These three buttons belong to the file list.
        if ("Anadir".equals(form.getAction()) || "Quitar".equals(form.getAction()) || "Principal".equals(form.getAction()))
        {
            return "Archivos";
        }
        // Anything else, including a null action, becomes "Crear". For example, action null gives
        // "Crear" here and then "Cancelar" in selectActionCrear, so an unknown button ends the
        // wizard without writing.
        return "Dependencias".equals(form.getAction()) ? "Dependencias" : "Crear";
    }

    public final String selectActionCrear(ActionMapping mapping, SelectActionCrearForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // Only the exact string "Crear" creates; any other value, null included, cancels.
        return "Crear".equals(form.getAction()) ? "Crear" : "Cancelar";
    }

    /**
     * Escribe un recurso webcontent del tipo SCORM elegido con su fichero principal, sus ficheros
     * y sus dependencias.
     */
    public final void crearRecurso(ActionMapping mapping, CrearRecursoForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // Expects a main file to be set already; the dispatcher calls this only after
        // submitArchivoPrincipal returned "Principal".
        CrearRecursoAvanzadoSession sesion = this.getCrearRecursoAvanzadoSession(request);
        RecursoVO recurso = new RecursoVO();
        // The resource type is fixed to "webcontent"; only the SCORM type comes from the wizard.
        recurso.setTipo("webcontent");
        recurso.setTipoScorm(sesion.getTipo());
        recurso.setHref(sesion.getPrincipal());
        // Files and dependencies are copied into arrays sized to their lists, so later changes to
        // the session lists do not reach the value object.
        recurso.setFicheros(sesion.getArchivos().toArray(new String[sesion.getArchivos().size()]));
        recurso.setDependencias(sesion.getDependencias().toArray(new String[sesion.getDependencias().size()]));
        // Written into the manifest of the package folder of the current packager session.
        this.getSrvGestorManifestService().crearRecurso(this.getEmpaquetadorSession(request).getCarpetaODE(), recurso);
    }

    public final void terminarSesion(ActionMapping mapping, TerminarSesionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // Drops the wizard state, so the next creation starts empty; this runs both after creating
        // and on cancel.
        this.removeCrearRecursoAvanzadoSession(request);
    }

    public final String selectActionArchivos(ActionMapping mapping, SelectActionArchivosForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // Every value other than "Anadir" (that is, "Quitar" and "Principal") is handled in place
        // by submitArchivos.
        return "Anadir".equals(form.getAction()) ? "Anadir" : "Seleccion";
    }

    /**
     * Con "Principal" el primer fichero marcado pasa a ser el principal; con "Quitar" los
     * marcados dejan de ser del recurso.
     */
    public final void submitArchivos(ActionMapping mapping, SubmitArchivosForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        CrearRecursoAvanzadoSession sesion = this.getCrearRecursoAvanzadoSession(request);
        // Href values of the checked rows; when nothing is checked, the state stays untouched
        // whichever button was pressed.
        List marcados = form.getHrefRowSelection();
        if (marcados == null || marcados.isEmpty())
        {
            return;
        }
        if ("Principal".equals(form.getAction()))
        {
            // With several rows checked only the first counts. For example, checking b.html and
            // c.html makes b.html the main file.
            sesion.setPrincipal((String) marcados.get(0));
        }
        else
        {
            // Any action other than "Principal" removes. removeAll drops every occurrence of each
            // checked href, and hrefs not in the list are ignored.
            sesion.getArchivos().removeAll(marcados);
            // A removed main file is cleared. For example, files [a.html, b.css] with main a.html,
            // after removing a.html, become [b.css] with no main file, and creation is refused
            // until a new one is chosen.
            if (marcados.contains(sesion.getPrincipal()))
            {
                sesion.setPrincipal(null);
            }
        }
    }

    public final void selectActionDependencias(ActionMapping mapping, SelectActionDependenciasForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // The checked identifiers replace the stored list instead of adding to it; when none
        // arrive (null), the resource is left with no dependencies.
        List<String> dependencias = this.getCrearRecursoAvanzadoSession(request).getDependencias();
        dependencias.clear();
        if (form.getIdentificadores() != null)
        {
            for (Object identificador : form.getIdentificadores())
            {
                // Each identifier is stored as its String.valueOf text.
                dependencias.add(String.valueOf(identificador));
            }
        }
    }

    /**
     * Sin fichero principal guarda un error: el recurso no se puede crear.
     */
    public final String submitArchivoPrincipal(ActionMapping mapping, SubmitArchivoPrincipalForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // Only the presence of a main file is checked here.
        if (this.getCrearRecursoAvanzadoSession(request).getPrincipal() == null)
        {
            // The error key is saved on the request, and "SinPrincipal" sends the user back to the
            // same page to pick a main file.
            this.saveErrorMessage(request, "recursos.crear.sinPrincipal");
            return "SinPrincipal";
        }
        return "Principal";
    }
}
