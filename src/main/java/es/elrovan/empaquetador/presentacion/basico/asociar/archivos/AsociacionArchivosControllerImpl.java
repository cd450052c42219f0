/*
 * Keeps the state of a file association in three session objects and edits it step by step.
 * GestorArchivosSession holds the browsed folder, AsociacionArchivosSession holds the chosen
 * files, and AsociarSession receives the item, the accepted files and the main file. cargarPath
 * runs first. aceptarFicheros must precede hayPrincipal and recuperarFicheros, which read the
 * array it stores.
 */
package es.elrovan.empaquetador.presentacion.basico.asociar.archivos;

import es.elrovan.empaquetador.presentacion.archivos.GestorArchivosSession;
import es.elrovan.empaquetador.presentacion.basico.asociar.AsociarSession;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionMapping;

/**
 * @see es.elrovan.empaquetador.presentacion.basico.asociar.archivos.AsociacionArchivosController
 */
public class AsociacionArchivosControllerImpl extends AsociacionArchivosController
{
    /**
     * Empieza la asociacion: guarda el elemento elegido, vacia la eleccion de ficheros y se
     * situa en la raiz del paquete.
     */
    public final void cargarPath(ActionMapping mapping, CargarPathForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        // The item identifier comes from the form, so the request that starts the association must
        // submit it.
        this.getAsociarSession(request).setIdentificador(form.getIdentifier());
        // Replacing the object, rather than clearing it, drops any selection left from an earlier
        // unfinished association.
        this.setAsociacionArchivosSession(request, new AsociacionArchivosSession());
        // The empty string stands for the package root in navegar's path arithmetic.
        this.getGestorArchivosSession(request).setCarpetaActual("");
    }

    /**
     * Rellena el formulario con la carpeta actual, su contenido y los ficheros elegidos.
     */
    public final void recuperarDatos(ActionMapping mapping, RecuperarDatosForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String ruta = this.getGestorArchivosSession(request).getCarpetaActual();
        form.setRuta(ruta);
        // The listing is fetched from the file service on every redisplay, relative to the package
        // folder in EmpaquetadorSession.
        form.setArchivos(this.getSrvGestorArchivosService().listarCarpeta(this.getEmpaquetadorSession(request).getCarpetaODE(), ruta));
        // The form receives the session's own list, not a copy, so the page shows the same list
        // that asociar and desasociar edit.
        form.setSeleccionados(this.getAsociacionArchivosSession(request).getSeleccionados());
    }

    /**
     * Entra en la carpeta indicada de la carpeta actual, o sube a la carpeta padre con "..".
     */
    public final void navegar(ActionMapping mapping, NavegarForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        GestorArchivosSession gestorArchivosSession = this.getGestorArchivosSession(request);
        String ruta = gestorArchivosSession.getCarpetaActual();
        if ("..".equals(form.getNombre()))
        {
            // Example: "img/iconos" becomes "img". "img" has no slash, so lastIndexOf gives -1,
            // which is clamped to 0, and the path becomes "". At the root, ".." leaves ""
            // unchanged.
            ruta = ruta.substring(0, Math.max(ruta.lastIndexOf('/'), 0));
        }
        else
        {
            // Example: at the root, "img" becomes "img"; inside "img", "iconos" becomes
            // "img/iconos", so no leading slash ever appears.
            ruta = ruta.length() == 0 ? form.getNombre() : ruta + "/" + form.getNombre();
        }
        gestorArchivosSession.setCarpetaActual(ruta);
    }

    /**
     * Anade los ficheros marcados a los elegidos, sin repetir ninguno.
     */
    public final void asociar(ActionMapping mapping, AsociarForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        List<String> seleccionados = this.getAsociacionArchivosSession(request).getSeleccionados();
        String[] marcados = form.getArchivosAsociar();
        for (int i = 0; i < marcados.length; i++)
        {
            // The check is made against the live list, so a name marked twice in one submit, or
            // already chosen, is added only once, in first-chosen order.
            if (!seleccionados.contains(marcados[i]))
            {
                seleccionados.add(marcados[i]);
            }
        }
    }

    /**
     * Quita de los elegidos los ficheros marcados.
     */
    public final void desasociar(ActionMapping mapping, DesasociarForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        // removeAll drops every occurrence of each unmarked name; names not in the list are
        // ignored.
        this.getAsociacionArchivosSession(request).getSeleccionados().removeAll(Arrays.asList(form.getArchivosDesasociar()));
    }

    /**
     * Devuelve el boton pulsado: "Asociar", "Desasociar", "Aceptar" o "Cancelar".
     */
    public final String submit(ActionMapping mapping, SubmitForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        return form.getAction();
    }

    /**
     * Guarda los ficheros elegidos en AsociarSession; si no hay ninguno, deja un mensaje de error.
     */
    public final void aceptarFicheros(ActionMapping mapping, AceptarFicherosForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        List<String> seleccionados = this.getAsociacionArchivosSession(request).getSeleccionados();
        if (seleccionados.isEmpty())
        {
            // The error is queued but execution continues, so an empty array is still stored and
            // hayPrincipal then returns "Ninguno".
            this.saveErrorMessage(request, "error.asociacion.ningunFichero");
        }
        // toArray makes a separate array, so later edits to the selection list do not change the
        // accepted files.
        this.getAsociarSession(request).setFicheros(seleccionados.toArray(new String[seleccionados.size()]));
    }

    /**
     * Decide si el fichero principal ya se conoce: "Si" con un solo fichero (que pasa a ser el
     * principal), "No" con varios (el usuario lo elige) y "Ninguno" sin ficheros.
     */
    public final String hayPrincipal(ActionMapping mapping, HayPrincipalForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        AsociarSession asociarSession = this.getAsociarSession(request);
        String[] ficheros = asociarSession.getFicheros();
        if (ficheros.length == 0)
        {
            return "Ninguno";
        }
        if (ficheros.length == 1)
        {
            // The single file becomes the main file here, so the "Si" path needs no choice page.
            asociarSession.setPrincipal(ficheros[0]);
            return "Si";
        }
        return "No";
    }

    /**
     * Rellena el formulario con los ficheros aceptados, entre los que se elige el principal.
     */
    public final void recuperarFicheros(ActionMapping mapping, RecuperarFicherosForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        form.setFicheros(Arrays.asList(this.getAsociarSession(request).getFicheros()));
    }

    /**
     * Guarda el fichero principal elegido y devuelve el boton pulsado: "Aceptar" o "Cancelar".
     */
    public final String submitPrincipal(ActionMapping mapping, SubmitPrincipalForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        // The main file is stored whichever button was pressed, including Cancelar.
        this.getAsociarSession(request).setPrincipal(form.getPrincipal());
        return form.getAction();
    }

    /**
     * Descarta el estado de la asociacion.
     */
    public final void borrarSesion(ActionMapping mapping, BorrarSesionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        this.removeAsociarSession(request);
        // Removes both association objects; the browsed folder in GestorArchivosSession is left as
        // it is until the next cargarPath.
        this.removeAsociacionArchivosSession(request);
    }
}
