/*
 * Builds the package preview for the ODE folder held in the session. It reports whether the
 * default organization uses sequencing, presets the viewer, and flattens the organization tree
 * into depth-first ElementoPrevisualizado rows. previsualizar fetches the tree and the resources,
 * then anadirHijos recurses, asking the service for each parent's control mode only under the
 * sequence viewer. Only rows with a resource can be shown, and the shown row and its neighbours
 * are picked among those.
 */
package es.elrovan.empaquetador.presentacion.previsualizar;

import es.elrovan.empaquetador.negocio.servicio.ElementoVO;
import es.elrovan.empaquetador.negocio.servicio.ModoControlSecuenciaVO;
import es.elrovan.empaquetador.negocio.servicio.RecursoVO;
import es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionMapping;

/**
 * @see es.elrovan.empaquetador.presentacion.previsualizar.PrevisualizarController
 */
public class PrevisualizarControllerImpl extends PrevisualizarController
{
    /** Visualizador que sigue el modo de control de la secuencia. */
    public static final String VISUALIZADOR_SECUENCIA = "secuencia";

    /** Visualizador del arbol completo, sin secuencia. */
    public static final String VISUALIZADOR_ARBOL = "arbol";

    /**
     * Devuelve "Si" cuando la organizacion por defecto usa secuencia IMSSS (se ofrece elegir el
     * visualizador) y "No" en otro caso.
     */
    public final String tieneSecuencia(ActionMapping mapping, TieneSecuenciaForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        String carpetaODE = this.getEmpaquetadorSession(request).getCarpetaODE();
        return this.getSrvGestorManifestService().tieneSecuencia(carpetaODE) ? "Si" : "No";
    }

    /**
     * Prepara la eleccion del visualizador: por defecto, el que sigue la secuencia.
     */
    public final void tipoVisualizador(ActionMapping mapping, TipoVisualizadorForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        form.setTipoVisualizador(VISUALIZADOR_SECUENCIA);
    }

    /**
     * Deja en la peticion los elementos de la organizacion por defecto ("elementos"), el que se
     * muestra ("actual": el del parametro elemento o el primero con recurso) y, si el modo de
     * control lo permite, el anterior y el siguiente. Sin el visualizador de la secuencia se
     * muestra el arbol completo. Un paquete sin elementos da un error.
     */
    public final void previsualizar(ActionMapping mapping, PrevisualizarForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        // Anything but "secuencia", including null, means the tree viewer. The next line writes
        // the normalised value back, so the page always sees one of the two constants.
        boolean secuencia = VISUALIZADOR_SECUENCIA.equals(form.getTipoVisualizador());
        form.setTipoVisualizador(secuencia ? VISUALIZADOR_SECUENCIA : VISUALIZADOR_ARBOL);
        String carpetaODE = this.getEmpaquetadorSession(request).getCarpetaODE();
        SrvGestorManifestService servicio = this.getSrvGestorManifestService();
        ElementoVO organizacion = servicio.obtenerOrganizacionPorDefecto(carpetaODE);
        // Saves "previsualizar.error.vacio" and returns before any request attribute is set.
        if (organizacion == null || organizacion.getHijos().length == 0)
        {
            this.saveErrorMessage(request, "previsualizar.error.vacio");
            return;
        }
        Map<String, String> hrefs = new HashMap<String, String>();
        for (RecursoVO recurso : servicio.obtenerRecursos(carpetaODE))
        {
            hrefs.put(recurso.getIdentificador(), recurso.getHref());
        }
        List<ElementoPrevisualizado> elementos = new ArrayList<ElementoPrevisualizado>();
        // The organization itself is the starting parent, so it never appears as a row; its
        // children get level 0.
        this.anadirHijos(servicio, carpetaODE, secuencia, organizacion, 0, hrefs, elementos);
        request.setAttribute("elementos", elementos);

        List<ElementoPrevisualizado> lanzables = new ArrayList<ElementoPrevisualizado>();
        // Index into lanzables, not elementos. It stays 0, the first row with a resource, when
        // "elemento" is absent or names no such row. If an identifier repeats, the last match
        // wins.
        int actual = 0;
        for (ElementoPrevisualizado elemento : elementos)
        {
            if (elemento.getHref() != null)
            {
                if (elemento.getIdentificador().equals(request.getParameter("elemento")))
                {
                    actual = lanzables.size();
                }
                lanzables.add(elemento);
            }
        }
        // This is the case of items without any resource: "elementos" is set, but "actual",
        // "anterior" and "siguiente" are not.
        if (lanzables.isEmpty())
        {
            return;
        }
        ElementoPrevisualizado mostrado = lanzables.get(actual);
        request.setAttribute("actual", mostrado);
        // Both rows must come from flow parents. Rows without a resource are skipped, so the
        // neighbour may sit under another parent. Example: lanzables [B, C, D], all flow, with
        // actual 1 gives anterior B and siguiente D. Under the tree viewer flujo is always false,
        // so neither is set.
        if (actual > 0 && mostrado.isFlujo() && lanzables.get(actual - 1).isFlujo())
        {
            request.setAttribute("anterior", lanzables.get(actual - 1));
        }
        if (actual + 1 < lanzables.size() && mostrado.isFlujo() && lanzables.get(actual + 1).isFlujo())
        {
            request.setAttribute("siguiente", lanzables.get(actual + 1));
        }
    }

    /**
     * Anade los hijos de padre, en orden y con los suyos detras de cada uno. Con secuencia, el
     * modo de control de padre dice si se eligen desde el arbol y si se recorren con anterior y
     * siguiente; sin ella, todos se eligen desde el arbol.
     */
    private void anadirHijos(SrvGestorManifestService servicio, String carpetaODE, boolean secuencia, ElementoVO padre, int nivel, Map<String, String> hrefs, List<ElementoPrevisualizado> elementos) throws Exception
    {
        if (padre.getHijos().length == 0)
        {
            return;
        }
        // One service call per parent with children; under the tree viewer modoControl is null,
        // and the short-circuits below never dereference it.
        ModoControlSecuenciaVO modoControl = secuencia ? servicio.obtenerModoControl(carpetaODE, padre.getIdentificador()) : null;
        boolean eleccion = !secuencia || modoControl.isChoice();
        boolean flujo = secuencia && modoControl.isFlow();
        for (ElementoVO hijo : padre.getHijos())
        {
            // A resource identifier with no href, or with an empty one, gives a null href, so the
            // row cannot be shown; other rows are served under "contenido/".
            String href = hrefs.get(hijo.getIdentificadorRecurso());
            elementos.add(new ElementoPrevisualizado(hijo.getIdentificador(), hijo.getTitulo(), nivel, href == null || href.length() == 0 ? null : "contenido/" + href, eleccion, flujo));
            // Recursing right after adding gives pre-order: each child is followed by its whole
            // subtree before the next sibling.
            this.anadirHijos(servicio, carpetaODE, secuencia, hijo, nivel + 1, hrefs, elementos);
        }
    }
}
