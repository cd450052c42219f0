/*
 * Keeps the wizard's file proposal in CrearRecursoAvanzadoSession.seleccion across requests.
 * recuperarDatos builds it once from a recursive listing of the package folder, and eliminar
 * removes marked entries from it. terminarSeleccionArchivos appends the proposal to the resource's
 * files, and cancelar clears it so the next load lists the package again. Every method goes
 * through getCrearRecursoAvanzadoSession, which creates the state when the session has none.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.archivos;

import es.elrovan.empaquetador.negocio.servicio.ArchivoVO;
import es.elrovan.empaquetador.negocio.servicio.SrvGestorArchivosService;
import es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.CrearRecursoAvanzadoSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionMapping;

/**
 * @see es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.archivos.CrearRecursoAvanzadoArchivosController
 */
public class CrearRecursoAvanzadoArchivosControllerImpl extends CrearRecursoAvanzadoArchivosController
{
    /**
     * La primera vez propone todos los ficheros del paquete (salvo el manifiesto) que el recurso
     * aun no tiene; despues, la propuesta que queda.
     */
    public final void recuperarDatos(ActionMapping mapping, RecuperarDatosForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        CrearRecursoAvanzadoSession sesion = this.getCrearRecursoAvanzadoSession(request);
        // Only the first load lists the package. Later loads reuse the proposal, so removals made
        // by eliminar are kept.
        if (sesion.getSeleccion() == null)
        {
            List<String> ficheros = new ArrayList<String>();
            // The listing starts at the package root, given as the empty path.
            listar(this.getSrvGestorArchivosService(), this.getEmpaquetadorSession(request).getCarpetaODE(), "", ficheros);
            // List.remove drops only the first entry exactly equal to "imsmanifest.xml"; an entry
            // with a folder prefix stays.
            ficheros.remove("imsmanifest.xml");
            // Example: a listing of a.html, imsmanifest.xml and img/b.png, with archivos already
            // holding a.html, leaves img/b.png as the whole proposal.
            ficheros.removeAll(sesion.getArchivos());
            sesion.setSeleccion(ficheros);
        }
        // The form gets an array copy, so changes to that array do not reach the session list.
        form.setArchivos(sesion.getSeleccion().toArray(new String[sesion.getSeleccion().size()]));
    }

    /**
     * Quita de la propuesta los ficheros marcados.
     */
    public final void eliminar(ActionMapping mapping, EliminarForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        CrearRecursoAvanzadoSession sesion = this.getCrearRecursoAvanzadoSession(request);
        // With nothing marked, or no proposal yet, nothing changes. Marked names that are not in
        // the proposal are ignored.
        if (form.getSeleccion() != null && sesion.getSeleccion() != null)
        {
            sesion.getSeleccion().removeAll(Arrays.asList(form.getSeleccion()));
        }
    }

    /**
     * Anade al recurso los ficheros de la propuesta que aun no tiene.
     */
    public final void terminarSeleccionArchivos(ActionMapping mapping, TerminarSeleccionArchivosForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        CrearRecursoAvanzadoSession sesion = this.getCrearRecursoAvanzadoSession(request);
        if (sesion.getSeleccion() != null)
        {
            for (String fichero : sesion.getSeleccion())
            {
                // Files the resource already has are skipped, so repeated calls add no duplicates;
                // new files keep the proposal's order. The proposal itself is left as it is.
                if (!sesion.getArchivos().contains(fichero))
                {
                    sesion.getArchivos().add(fichero);
                }
            }
        }
    }

    /**
     * Solo descarta la propuesta: los ficheros ya anadidos al recurso se quedan.
     */
    public final void cancelar(ActionMapping mapping, CancelarForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // The next recuperarDatos finds seleccion null and rebuilds the proposal from the package
        // listing.
        this.getCrearRecursoAvanzadoSession(request).setSeleccion(null);
    }

    /**
     * Descarta el estado del asistente.
     */
    public final void terminarSesion(ActionMapping mapping, TerminarSesionForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        // After this, the next getCrearRecursoAvanzadoSession call starts a brand-new wizard
        // state.
        this.removeCrearRecursoAvanzadoSession(request);
    }

    /**
     * Anade a ficheros las rutas de los ficheros de la carpeta ruta y de sus subcarpetas.
     */
    private static void listar(SrvGestorArchivosService servicio, String carpetaODE, String ruta, List<String> ficheros)
        throws Exception
    {
        // Each entry's getRuta serves two roles: the path to list next when the entry is a folder,
        // and the stored path when it is a file.
        ArchivoVO[] contenido = servicio.listarCarpeta(carpetaODE, ruta);
        for (int i = 0; i < contenido.length; i++)
        {
            if (contenido[i].isCarpeta())
            {
                // Depth-first: a folder's files are added before the entries that follow it in the
                // listing.
                listar(servicio, carpetaODE, contenido[i].getRuta(), ficheros);
            }
            else
            {
                ficheros.add(contenido[i].getRuta());
            }
        }
    }
}
