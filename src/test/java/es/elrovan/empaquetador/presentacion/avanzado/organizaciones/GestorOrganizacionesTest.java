/*
 * Covers the organization manager: listing organizations with their default flag, moving one up,
 * renaming with an empty-title check, choosing the default, and sending metadata to the catalogue
 * page. MANIFIESTO makes ORG1 the default, holding I1 with its child I11 and I2 linked to resource
 * R1, plus ORG2 holding I3, and GestorElementosTest reuses it. Results are checked on the form
 * left in the session and in the manifest reread from disk.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import es.elrovan.empaquetador.negocio.servicio.OrganizacionVO;
import es.elrovan.empaquetador.negocio.servicio.PaqueteODE;
import es.elrovan.empaquetador.presentacion.AccionTestBase;
import es.elrovan.empaquetador.presentacion.avanzado.organizaciones.gestor.GestorOrganizacionesSubirFormImpl;
import es.elrovan.empaquetador.presentacion.avanzado.organizaciones.principal.OrganizacionesPrincipalFormImpl;

import java.io.File;
import java.nio.file.Files;

import org.apache.struts.Globals;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.w3c.dom.Element;

/**
 * Pruebas del gestor de organizaciones y de la organizacion por defecto.
 */
public class GestorOrganizacionesTest extends AccionTestBase
{
    /** Paquete de dos organizaciones con elementos anidados. */
    static final String MANIFIESTO = "<manifest xmlns=\"http://www.imsglobal.org/xsd/imscp_v1p1\" identifier=\"M\">"
        + "<organizations default=\"ORG1\">"
        + "<organization identifier=\"ORG1\"><title>Primera</title>"
        + "<item identifier=\"I1\"><title>Uno</title><item identifier=\"I11\"><title>Uno.uno</title></item></item>"
        + "<item identifier=\"I2\" identifierref=\"R1\"><title>Dos</title></item></organization>"
        + "<organization identifier=\"ORG2\"><title>Segunda</title><item identifier=\"I3\"><title>Tres</title></item></organization>"
        + "</organizations><resources><resource identifier=\"R1\" type=\"webcontent\" href=\"a.html\"/></resources></manifest>";

    @Before
    public void escribirManifiesto() throws Exception
    {
        // This runs after the base class's @Before, so each test rewrites the manifest in its own
        // fresh folder.
        Files.write(new File(carpeta, "imsmanifest.xml").toPath(), MANIFIESTO.getBytes("UTF-8"));
    }

    private String organizacion(int indice) throws Exception
    {
        // Rereads the manifest from disk and returns the identifier of the organization at that
        // position in document order, so any reordering an action saved shows up here.
        return ((Element) manifiesto().getElementsByTagNameNS(PaqueteODE.NS_IMSCP, "organization").item(indice)).getAttribute("identifier");
    }

    private String titulo(String identificador) throws Exception
    {
        // The first title below an element is its own, because in this manifest the title comes
        // before any child items.
        return PaqueteODE.buscarPorIdentificador(manifiesto(), identificador).getElementsByTagNameNS(PaqueteODE.NS_IMSCP, "title").item(0).getTextContent();
    }

    @Test
    public void listaLasOrganizacionesYSubeUna() throws Exception
    {
        MockHttpServletResponse respuesta = ejecutar("GestorOrganizaciones");
        assertEquals("/pages/organizaciones/gestor_organizaciones.jsp", respuesta.getForwardedUrl());
        Object[] organizaciones = ((GestorOrganizacionesSubirFormImpl) sesion.getAttribute("form")).getOrganizacionesAsArray();
        // Both organizations are listed in manifest order, and only ORG1, the one named in the
        // default attribute, is flagged as default.
        assertEquals(2, organizaciones.length);
        assertEquals("Primera", ((OrganizacionVO) organizaciones[0]).getTitulo());
        assertTrue(((OrganizacionVO) organizaciones[0]).isPorDefecto());
        assertFalse(((OrganizacionVO) organizaciones[1]).isPorDefecto());

        // Moving ORG2 up makes it first both in the saved manifest and in the refreshed form.
        respuesta = ejecutar("GestorOrganizacionesSubir", "identifier", "ORG2");
        assertEquals("/pages/organizaciones/gestor_organizaciones.jsp", respuesta.getForwardedUrl());
        assertEquals("ORG2", organizacion(0));
        organizaciones = ((GestorOrganizacionesSubirFormImpl) sesion.getAttribute("form")).getOrganizacionesAsArray();
        assertEquals("ORG2", ((OrganizacionVO) organizaciones[0]).getIdentificador());

        // Moving up the organization that is already first leaves the order unchanged rather than
        // wrapping around.
        ejecutar("GestorOrganizacionesSubir", "identifier", "ORG2");
        assertEquals("ORG2", organizacion(0));
    }

    @Test
    public void cambiaElTituloYNoAceptaUnTituloVacio() throws Exception
    {
        MockHttpServletResponse respuesta = ejecutar("GestorOrganizacionesModificar", "identifier", "ORG2", "title", "Segunda");
        assertEquals("/pages/organizaciones/modificar.jsp", respuesta.getForwardedUrl());

        // A title of a single space counts as empty. The edit page is shown again with a queued
        // error, and the saved title stays Segunda.
        respuesta = ejecutar("GestorOrganizacionesModificarAceptar", "identifier", "ORG2", "title", " ");
        assertEquals("/pages/organizaciones/modificar.jsp", respuesta.getForwardedUrl());
        assertNotNull(sesion.getAttribute(Globals.MESSAGE_KEY));
        assertEquals("Segunda", titulo("ORG2"));

        // A valid title is saved and the user is redirected to the organization list.
        respuesta = ejecutar("GestorOrganizacionesModificarAceptar", "identifier", "ORG2", "title", "Nueva");
        assertEquals("/GestorOrganizaciones.do", respuesta.getRedirectedUrl());
        assertEquals("Nueva", titulo("ORG2"));
    }

    @Test
    public void fijaLaOrganizacionPorDefecto() throws Exception
    {
        MockHttpServletResponse respuesta = ejecutar("OrganizacionesPrincipal");
        assertEquals("/pages/organizaciones/organizacion_principal.jsp", respuesta.getForwardedUrl());
        OrganizacionesPrincipalFormImpl formulario = (OrganizacionesPrincipalFormImpl) sesion.getAttribute("form");
        // The selection page starts on the current default, ORG1, and offers both organizations.
        assertEquals("ORG1", formulario.getIdentifier());
        assertEquals(2, formulario.getOrganizaciones().size());

        // Confirming with action=Aceptar makes ORG2 the default in the saved manifest and
        // redirects to the list.
        respuesta = ejecutar("OrganizacionesAceptar", "identifier", "ORG2", "action", "Aceptar");
        assertEquals("/GestorOrganizaciones.do", respuesta.getRedirectedUrl());
        assertEquals("ORG2", PaqueteODE.getOrganizacionPorDefecto(manifiesto()).getAttribute("identifier"));
    }

    @Test
    public void losMetadatosVanAlCatalogador() throws Exception
    {
        // Editing an organization's metadata is handed to the external catalogue page, with the
        // return address passed along.
        MockHttpServletResponse respuesta = ejecutar("GestorOrganizacionesMetadatos", "identifier", "ORG1", "returnURL", "GestorOrganizaciones.do");
        assertEquals("/externo/catalogador.jsp", respuesta.getForwardedUrl());
    }
}
