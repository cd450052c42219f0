/*
 * Tests the preview actions. Without sequencing, every item is shown in a tree and can be chosen.
 * With imsss sequencing on the organization, the viewer-type page comes first, and controlMode
 * decides which items are choosable and whether previous and next links appear. The helper
 * peticion returns the request instead of the response. This allows the attributes elementos,
 * actual, anterior and siguiente to be read, and the helper asserts each time that the preview
 * page was reached. The last test checks that fetching the services repeatedly does not leave file
 * descriptors open.
 */
package es.elrovan.empaquetador.presentacion.previsualizar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import es.elrovan.empaquetador.presentacion.AccionTestBase;

import com.sun.management.UnixOperatingSystemMXBean;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.List;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * Pruebas de la previsualizacion: con y sin secuencia, y de un paquete vacio.
 */
public class PrevisualizarTest extends AccionTestBase
{
    /**
     * Escribe un manifiesto cuya organizacion tiene la carpeta I1 (con el elemento I11) y el
     * elemento I2, con la secuencia dada en la organizacion.
     */
    private void escribirManifiesto(String secuencia) throws Exception
    {
        // The sequencing text is appended after the items, as the last child of the organization,
        // so it applies to the organization.
        String xml = "<manifest xmlns=\"http://www.imsglobal.org/xsd/imscp_v1p1\" xmlns:imsss=\"http://www.imsglobal.org/xsd/imsss\" identifier=\"M\">"
            + "<organizations default=\"O\"><organization identifier=\"O\"><title>Curso</title>"
            + "<item identifier=\"I1\"><title>Tema</title><item identifier=\"I11\" identifierref=\"R1\"><title>Uno</title></item></item>"
            + "<item identifier=\"I2\" identifierref=\"R2\"><title>Dos</title></item>" + secuencia
            + "</organization></organizations><resources>"
            + "<resource identifier=\"R1\" type=\"webcontent\" href=\"uno.html\"/>"
            + "<resource identifier=\"R2\" type=\"webcontent\" href=\"dos/index.html\"/>"
            + "</resources></manifest>";
        Files.write(new File(carpeta, "imsmanifest.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Como ejecutar, pero devuelve la peticion para leer lo que la accion deja en ella.
     */
    private MockHttpServletRequest peticion(String accion, String... parametros) throws Exception
    {
        MockHttpServletRequest peticion = new MockHttpServletRequest(contexto, "POST", "/" + accion + ".do");
        peticion.setServletPath("/" + accion + ".do");
        peticion.setSession(sesion);
        // Arguments are read as name/value pairs. The bound i + 1 < length silently drops an
        // unpaired trailing name.
        for (int i = 0; i + 1 < parametros.length; i += 2)
        {
            peticion.addParameter(parametros[i], parametros[i + 1]);
        }
        MockHttpServletResponse respuesta = new MockHttpServletResponse();
        servlet.service(peticion, respuesta);
        // Use this only for calls expected to reach the preview page, since any other forward
        // fails the assertion.
        assertEquals("/pages/previsualizar/previsualizar.jsp", respuesta.getForwardedUrl());
        return peticion;
    }

    @Test
    public void sinSecuenciaSeMuestraElArbolCompletoConElPrimerElemento() throws Exception
    {
        escribirManifiesto("");
        MockHttpServletRequest peticion = peticion("Previsualizar");
        List<?> elementos = (List<?>) peticion.getAttribute("elementos");
        // Worked order: I1, I11, I2, walked depth first. The organization itself is not in the
        // list.
        assertEquals(3, elementos.size());
        ElementoPrevisualizado tema = (ElementoPrevisualizado) elementos.get(0);
        ElementoPrevisualizado uno = (ElementoPrevisualizado) elementos.get(1);
        // I1 has no identifierref, so it has no href.
        assertNull(tema.getHref());
        // I11 is nested one level under I1.
        assertEquals(1, uno.getNivel());
        // The resource href uno.html is served with the contenido/ prefix.
        assertEquals("contenido/uno.html", uno.getHref());
        assertTrue(uno.isEleccion() && ((ElementoPrevisualizado) elementos.get(2)).isEleccion());
        // The first item with content is shown first, which is I11, not the folder I1.
        assertEquals(uno, peticion.getAttribute("actual"));
        assertNull(peticion.getAttribute("siguiente"));
        assertEquals("arbol", ((PrevisualizarFormImpl) sesion.getAttribute("form")).getTipoVisualizador());
    }

    @Test
    public void conSecuenciaSeEligeElVisualizadorYSeSigueSuModoDeControl() throws Exception
    {
        escribirManifiesto("<imsss:sequencing><imsss:controlMode choice=\"false\" flow=\"true\"/></imsss:sequencing>");
        MockHttpServletResponse respuesta = ejecutar("Previsualizar");
        // With sequencing present, the viewer type is asked for first, and secuencia comes
        // preselected.
        assertEquals("/pages/previsualizar/tipo_visualizador.jsp", respuesta.getForwardedUrl());
        assertEquals("secuencia", ((PrevisualizarFormImpl) sesion.getAttribute("form")).getTipoVisualizador());

        MockHttpServletRequest peticion = peticion("PrevisualizarAceptar", "tipoVisualizador", "secuencia");
        List<?> elementos = (List<?>) peticion.getAttribute("elementos");
        ElementoPrevisualizado tema = (ElementoPrevisualizado) elementos.get(0);
        ElementoPrevisualizado uno = (ElementoPrevisualizado) elementos.get(1);
        ElementoPrevisualizado dos = (ElementoPrevisualizado) elementos.get(2);
        // La organizacion no deja elegir sus hijos; la carpeta I1, sin secuencia, si.
        assertFalse(tema.isEleccion() || dos.isEleccion());
        assertTrue(uno.isEleccion());
        assertEquals(uno, peticion.getAttribute("actual"));
        assertNull(peticion.getAttribute("siguiente"));

        // The elemento parameter selects I2 directly.
        peticion = peticion("PrevisualizarAceptar", "tipoVisualizador", "secuencia", "elemento", "I2");
        assertEquals("contenido/dos/index.html", ((ElementoPrevisualizado) peticion.getAttribute("actual")).getHref());
        // Unlike the next test, where I1 also has flow, no previous item is offered here.
        assertNull(peticion.getAttribute("anterior"));
    }

    @Test
    public void conFlujoEnTodosSeOfrecenAnteriorYSiguiente() throws Exception
    {
        escribirManifiesto("<imsss:sequencing><imsss:controlMode flow=\"true\"/></imsss:sequencing>");
        // Inserts flow="1" sequencing right after I1's title, so every level now allows flow.
        String xml = new String(Files.readAllBytes(new File(carpeta, "imsmanifest.xml").toPath()), StandardCharsets.UTF_8)
            .replace("<title>Tema</title>", "<title>Tema</title><imsss:sequencing><imsss:controlMode flow=\"1\"/></imsss:sequencing>");
        Files.write(new File(carpeta, "imsmanifest.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));

        MockHttpServletRequest peticion = peticion("PrevisualizarAceptar", "tipoVisualizador", "secuencia");
        // With flow at both levels, the item after I11 is I2.
        assertEquals("I2", ((ElementoPrevisualizado) peticion.getAttribute("siguiente")).getIdentificador());
        peticion = peticion("PrevisualizarAceptar", "tipoVisualizador", "secuencia", "elemento", "I2");
        assertEquals("I11", ((ElementoPrevisualizado) peticion.getAttribute("anterior")).getIdentificador());
        // I2 is the last item, so there is no next link.
        assertNull(peticion.getAttribute("siguiente"));
    }

    @Test
    public void unPaqueteSinElementosDaUnError() throws Exception
    {
        // No manifest is written in this test. The action still forwards to the preview page, but
        // sets no elements and records an error.
        MockHttpServletRequest peticion = peticion("Previsualizar");
        assertNull(peticion.getAttribute("elementos"));
        ActionMessages mensajes = (ActionMessages) sesion.getAttribute(Globals.MESSAGE_KEY);
        Iterator<?> errores = mensajes.get("org.andromda.bpm4struts.errormessages");
        assertEquals("previsualizar.error.vacio", ((ActionMessage) errores.next()).getKey());
    }

    @Test
    public void pedirLosServiciosNoDejaFicherosAbiertos() throws Exception
    {
        PrevisualizarController controlador = PrevisualizarControllerFactory.getPrevisualizarControllerInstance();
        // The cast works only on a JVM whose bean implements
        // com.sun.management.UnixOperatingSystemMXBean. On other JVMs it throws
        // ClassCastException.
        UnixOperatingSystemMXBean sistema = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        long abiertos = sistema.getOpenFileDescriptorCount();
        // Each of the 50 rounds fetches both services.
        for (int i = 0; i < 50; i++)
        {
            controlador.getSrvEmpaquetadorBasicoService();
            controlador.getSrvGestorManifestService();
        }
        // A leak of one descriptor per call would open at least 100. Fewer than 10 new descriptors
        // are allowed, to absorb unrelated JVM activity.
        assertTrue(sistema.getOpenFileDescriptorCount() - abiertos < 10);
    }
}
