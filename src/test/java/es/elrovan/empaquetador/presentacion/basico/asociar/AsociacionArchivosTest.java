/*
 * Tests linking files to item I1 in the basic packager. The manifest has one item and no
 * resources, alongside the files a.html, c.txt and sub/b.js. Files are added and removed on the
 * association page. Accepting with one file creates the resource at once, while several files
 * first require the main one to be chosen. The state lives in the session attributes
 * asociarSession and asociacionArchivosSession, which must be gone after any accept or cancel.
 */
package es.elrovan.empaquetador.presentacion.basico.asociar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import es.elrovan.empaquetador.negocio.servicio.PaqueteODE;
import es.elrovan.empaquetador.presentacion.AccionTestBase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Pruebas de la asociacion de archivos a un elemento del empaquetador basico.
 */
public class AsociacionArchivosTest extends AccionTestBase
{
    private static final String PAGINA = "/pages/basico/asociar/asociacion_archivos.jsp";

    @Before
    public void prepararElemento() throws Exception
    {
        escribir("imsmanifest.xml", "<manifest identifier=\"M\" xmlns=\"" + PaqueteODE.NS_IMSCP + "\" xmlns:adlcp=\""
            + PaqueteODE.NS_ADLCP + "\"><organizations default=\"O\"><organization identifier=\"O\"><title>Curso</title>"
            + "<item identifier=\"I1\"><title>Tema</title></item></organization></organizations><resources/></manifest>");
        escribir("a.html", "a");
        escribir("c.txt", "c");
        // Files.write does not create parent folders, so sub has to exist before b.js is written
        // into it.
        new File(carpeta, "sub").mkdir();
        escribir("sub/b.js", "b");
    }

    private void escribir(String ruta, String texto) throws Exception
    {
        Files.write(new File(carpeta, ruta).toPath(), texto.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The mock does not follow forwards, so the page the first action forwards to is requested
     * explicitly.
     */
    private void empezar() throws Exception
    {
        assertEquals("/AsociacionArchivos.do", ejecutar("GestorBasicoAsociar", "identifier", "I1").getForwardedUrl());
        assertEquals(PAGINA, ejecutar("AsociacionArchivos", "identifier", "I1").getForwardedUrl());
    }

    /**
     * Rereads the manifest on every call, so the result reflects what is on disk at that moment.
     */
    private NodeList recursos() throws Exception
    {
        return manifiesto().getElementsByTagNameNS(PaqueteODE.NS_IMSCP, "resource");
    }

    private void comprobarSinEstado()
    {
        assertNull(sesion.getAttribute("asociarSession"));
        assertNull(sesion.getAttribute("asociacionArchivosSession"));
    }

    @Test
    public void unSoloArchivoEsElPrincipalYCreaElRecurso() throws Exception
    {
        empezar();
        // Asociar stays on the same page and only updates the pending list.
        assertEquals(PAGINA, ejecutar("AsociacionArchivosContinuar", "action", "Asociar", "archivosAsociar", "a.html").getForwardedUrl());
        // With one file there is no main-file step, and Aceptar writes the resource directly.
        assertEquals("/GestorBasico.do", ejecutar("AsociacionArchivosContinuar", "action", "Aceptar").getForwardedUrl());

        Document documento = manifiesto();
        Element recurso = (Element) recursos().item(0);
        assertEquals(1, recursos().getLength());
        assertEquals("a.html", recurso.getAttribute("href"));
        assertEquals("asset", recurso.getAttributeNS(PaqueteODE.NS_ADLCP, "scormType"));
        NodeList ficheros = recurso.getElementsByTagNameNS(PaqueteODE.NS_IMSCP, "file");
        assertEquals(1, ficheros.getLength());
        assertEquals("a.html", ((Element) ficheros.item(0)).getAttribute("href"));
        // The item is linked to the new resource through identifierref.
        assertEquals(recurso.getAttribute("identifier"), PaqueteODE.buscarPorIdentificador(documento, "I1").getAttribute("identifierref"));
        comprobarSinEstado();
    }

    @Test
    public void variosArchivosSinRepetidosYElPrincipalElegido() throws Exception
    {
        empezar();
        // Repeating the parameter name sends both files in one request.
        ejecutar("AsociacionArchivosContinuar", "action", "Asociar", "archivosAsociar", "a.html", "archivosAsociar", "c.txt");
        ejecutar("AsociacionArchivosNavegar", "nombre", "sub");
        // Paths are given from the package root even while browsing sub. a.html is sent again and
        // must not be listed twice.
        ejecutar("AsociacionArchivosContinuar", "action", "Asociar", "archivosAsociar", "sub/b.js", "archivosAsociar", "a.html");
        assertEquals(PAGINA, ejecutar("AsociacionArchivosNavegar", "nombre", "..").getForwardedUrl());
        // Removing c.txt leaves a.html and sub/b.js.
        ejecutar("AsociacionArchivosContinuar", "action", "Desasociar", "archivosDesasociar", "c.txt");
        // With two files Aceptar moves on to the main-file step instead of writing.
        assertEquals("/AsociacionArchivosPrincipal.do", ejecutar("AsociacionArchivosContinuar", "action", "Aceptar").getForwardedUrl());
        assertEquals("/pages/basico/asociar/principal.jsp", ejecutar("AsociacionArchivosPrincipal").getForwardedUrl());
        // Nothing reaches the manifest until the main file is chosen.
        assertEquals(0, recursos().getLength());
        assertEquals("/GestorBasico.do",
            ejecutar("AsociacionArchivosPrincipalContinuar", "principal", "sub/b.js", "action", "Aceptar").getForwardedUrl());

        Element recurso = (Element) recursos().item(0);
        assertEquals("sub/b.js", recurso.getAttribute("href"));
        NodeList ficheros = recurso.getElementsByTagNameNS(PaqueteODE.NS_IMSCP, "file");
        assertEquals(2, ficheros.getLength());
        // The files keep the order in which they were associated, while href points to the chosen
        // main file.
        assertEquals("a.html", ((Element) ficheros.item(0)).getAttribute("href"));
        assertEquals("sub/b.js", ((Element) ficheros.item(1)).getAttribute("href"));
        assertEquals(recurso.getAttribute("identifier"), PaqueteODE.buscarPorIdentificador(manifiesto(), "I1").getAttribute("identifierref"));
        comprobarSinEstado();
    }

    @Test
    public void aceptarSinArchivosDaErrorYVuelveALaPagina() throws Exception
    {
        empezar();
        assertEquals(PAGINA, ejecutar("AsociacionArchivosContinuar", "action", "Aceptar").getForwardedUrl());
        ActionMessages mensajes = (ActionMessages) sesion.getAttribute(Globals.MESSAGE_KEY);
        assertEquals("error.asociacion.ningunFichero", ((ActionMessage) mensajes.get().next()).getKey());
        assertEquals(0, recursos().getLength());
        // The state is kept after the error so the user can keep associating files.
        assertNotNull(sesion.getAttribute("asociarSession"));
    }

    @Test
    public void cancelarEnCualquierPasoNoCambiaNada() throws Exception
    {
        empezar();
        ejecutar("AsociacionArchivosContinuar", "action", "Asociar", "archivosAsociar", "a.html");
        assertEquals("/GestorBasico.do", ejecutar("AsociacionArchivosContinuar", "action", "Cancelar").getForwardedUrl());
        comprobarSinEstado();

        // The flow is started again to cancel at its second step, the main-file choice.
        empezar();
        ejecutar("AsociacionArchivosContinuar", "action", "Asociar", "archivosAsociar", "a.html", "archivosAsociar", "c.txt");
        ejecutar("AsociacionArchivosContinuar", "action", "Aceptar");
        assertEquals("/GestorBasico.do", ejecutar("AsociacionArchivosPrincipalContinuar", "principal", "c.txt", "action", "Cancelar").getForwardedUrl());
        comprobarSinEstado();
        assertEquals(0, recursos().getLength());
        // After cancelling, the item has no link to a resource.
        assertFalse(PaqueteODE.buscarPorIdentificador(manifiesto(), "I1").hasAttribute("identifierref"));
    }
}
