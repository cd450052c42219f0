/*
 * Carries out the file manager's folder navigation and clipboard. The current folder and the
 * clipboard live in GestorArchivosSession, and folder contents are read through the files service
 * for the session's carpetaODE. navegar and copiar look up a name in the current folder through
 * buscarEntrada, which lists the folder again on every call. pegar checks the whole clipboard
 * before it asks the service to copy, so a rejected paste reaches no copy call. Problems are
 * reported with saveErrorMessage and an early return, not with an exception, so the page still
 * reloads.
 */
package es.elrovan.empaquetador.presentacion.archivos.gestor;

import es.elrovan.empaquetador.negocio.servicio.ArchivoVO;
import es.elrovan.empaquetador.presentacion.archivos.GestorArchivosSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionMapping;

/**
 * @see es.elrovan.empaquetador.presentacion.archivos.gestor.GestorArchivosController
 */
public class GestorArchivosControllerImpl extends GestorArchivosController
{
    /**
     * Entra en la subcarpeta nombre de la carpeta actual, o sube a la carpeta padre con "..". Un
     * nombre que no es una subcarpeta de la actual da un mensaje de error y la carpeta no cambia;
     * sin nombre la carpeta tampoco cambia.
     */
    public final void navegar(ActionMapping mapping, NavegarForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String nombre = form.getNombre();
        // A null or empty name leaves the folder as it is and saves no message.
        if (nombre == null || nombre.length() == 0)
        {
            return;
        }
        GestorArchivosSession sesion = this.getGestorArchivosSession(request);
        String actual = sesion.getCarpetaActual();
        if ("..".equals(nombre))
        {
            // Cuts the current path at its last '/'. "a/b/c" becomes "a/b", and "a" becomes "",
            // the root, because lastIndexOf gives -1 and it is clamped to 0. At the root, ".."
            // stays at "".
            sesion.setCarpetaActual(actual.substring(0, Math.max(actual.lastIndexOf('/'), 0)));
            return;
        }
        // Only entries of the current folder are accepted, so navigation moves down one level at a
        // time.
        ArchivoVO entrada = this.buscarEntrada(request, nombre);
        if (entrada == null || !entrada.isCarpeta())
        {
            this.saveErrorMessage(request, "gestor.archivos.error.carpeta");
            return;
        }
        // The session takes the entry's ruta as the service gives it, so later listings use the
        // service's own path form.
        sesion.setCarpetaActual(entrada.getRuta());
    }

    /**
     * Rellena el camino, el contenido de la carpeta actual, el arbol de carpetas, el portapapeles
     * y la direccion de los ficheros.
     */
    public final void cargarDatos(ActionMapping mapping, CargarDatosForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String carpetaODE = this.getEmpaquetadorSession(request).getCarpetaODE();
        GestorArchivosSession sesion = this.getGestorArchivosSession(request);
        String actual = sesion.getCarpetaActual();
        // Builds the crumbs of the path: "a/b" gives ["a","b"]. The root "" gives an empty list,
        // not the one-element list [""] that split would return.
        form.setPath(actual.length() == 0 ? new ArrayList() : Arrays.asList(actual.split("/")));
        form.setListado(Arrays.asList(this.getSrvGestorArchivosService().listarCarpeta(carpetaODE, actual)));
        form.setArbol(this.getSrvGestorArchivosService().obtenerArbolCarpetas(carpetaODE));
        // Copies the session clipboard, so the page's list does not change when the session list
        // is edited later.
        form.setPortapapeles(new ArrayList(sesion.getPortapapeles()));
        // The base for file links, for example "/app/contenido/" when the context path is "/app".
        form.setHref(request.getContextPath() + "/contenido/");
    }

    /**
     * Quita la ruta dada del portapapeles (si no esta, no hace nada).
     */
    public final void eliminarDePortapapeles(ActionMapping mapping, EliminarDePortapapelesForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        // List.remove(Object) drops the first equal path and does nothing when there is none.
        // copiar keeps each path at most once, so one call removes it fully.
        this.getGestorArchivosSession(request).getPortapapeles().remove(form.getRuta());
    }

    /**
     * Pone en el portapapeles la ruta del fichero o carpeta nombre de la carpeta actual (una sola
     * vez). Un nombre que no esta en la carpeta actual da un mensaje de error.
     */
    public final void copiar(ActionMapping mapping, CopiarForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        // A null or unknown name matches no entry and leads to the error below.
        ArchivoVO entrada = this.buscarEntrada(request, form.getNombre());
        if (entrada == null)
        {
            this.saveErrorMessage(request, "gestor.archivos.error.archivo");
            return;
        }
        List<String> portapapeles = this.getGestorArchivosSession(request).getPortapapeles();
        // Without this check, copying the same entry twice would make every later paste fail,
        // because pegar rejects a name that appears twice.
        if (!portapapeles.contains(entrada.getRuta()))
        {
            portapapeles.add(entrada.getRuta());
        }
    }

    /**
     * Copia en la carpeta actual los ficheros y carpetas del portapapeles, que se conserva. No se
     * pega nada si un nombre ya esta en la carpeta actual (o se repite en el portapapeles) o si
     * una carpeta se pegaria dentro de si misma: se da un mensaje de error.
     */
    public final void pegar(ActionMapping mapping, PegarForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String carpetaODE = this.getEmpaquetadorSession(request).getCarpetaODE();
        GestorArchivosSession sesion = this.getGestorArchivosSession(request);
        String actual = sesion.getCarpetaActual();
        List<String> portapapeles = sesion.getPortapapeles();
        // Starts with the names already in the destination folder. Each clipboard entry's last
        // segment is added below, and a failed add means a name clash.
        Set<String> nombres = new HashSet<String>();
        ArchivoVO[] listado = this.getSrvGestorArchivosService().listarCarpeta(carpetaODE, actual);
        for (int i = 0; i < listado.length; i++)
        {
            nombres.add(listado[i].getNombre());
        }
        for (String ruta : portapapeles)
        {
            // Refuses to paste a folder into itself or into a folder below it. With ruta "a/b",
            // the current folders "a/b" and "a/b/c" are rejected, while "a/bc" passes thanks to
            // the added "/".
            if (actual.equals(ruta) || actual.startsWith(ruta + "/"))
            {
                this.saveErrorMessage(request, "gestor.archivos.error.dentro");
                return;
            }
            // The name is the text after the last '/': "a/b/f.txt" gives "f.txt", and a root-level
            // "f.txt" gives itself. Any clash returns before copiarArchivos is called.
            if (!nombres.add(ruta.substring(ruta.lastIndexOf('/') + 1)))
            {
                this.saveErrorMessage(request, "gestor.archivos.error.existe");
                return;
            }
        }
        // The clipboard is passed whole and is not cleared, so the same entries can be pasted into
        // other folders.
        this.getSrvGestorArchivosService().copiarArchivos(carpetaODE, portapapeles.toArray(new String[portapapeles.size()]), actual);
    }

    /**
     * La entrada de la carpeta actual con ese nombre, o null si no la hay.
     */
    private ArchivoVO buscarEntrada(HttpServletRequest request, String nombre) throws Exception
    {
        // Lists the folder afresh, so the match reflects its current contents.
        ArchivoVO[] listado = this.getSrvGestorArchivosService().listarCarpeta(
            this.getEmpaquetadorSession(request).getCarpetaODE(), this.getGestorArchivosSession(request).getCarpetaActual());
        for (int i = 0; i < listado.length; i++)
        {
            // Names are compared exactly, including case.
            if (listado[i].getNombre().equals(nombre))
            {
                return listado[i];
            }
        }
        return null;
    }
}
