/*
 * Exercises the file manager actions against a real package folder on disk. Results are read from
 * three places: the GestorArchivosSession kept in the session, the form the actions leave in the
 * session under "form", and the files themselves. Paths in the clipboard and in listings are
 * relative to the package root, and the current folder is the empty string at the root.
 */
package es.elrovan.empaquetador.presentacion.archivos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import es.elrovan.empaquetador.negocio.servicio.ArchivoVO;
import es.elrovan.empaquetador.presentacion.AccionTestBase;
import es.elrovan.empaquetador.presentacion.ContenidoODEServlet;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts.Globals;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/**
 * Pruebas del gestor de archivos: navegar, abrir un fichero, portapapeles y barra de herramientas.
 */
public class GestorArchivosTest extends AccionTestBase
{
    private static final String PAGINA = "/pages/archivos/gestorArchivos.jsp";

    /** Crea el fichero ruta del paquete (y sus carpetas) con el texto dado. */
    private void fichero(String ruta, String texto) throws Exception
    {
        File fichero = new File(carpeta, ruta);
        // Creating the parent folders first lets a path such as a/b/f.txt be written in one call.
        fichero.getParentFile().mkdirs();
        Files.write(fichero.toPath(), texto.getBytes(StandardCharsets.UTF_8));
    }

    private String leer(String ruta) throws Exception
    {
        return new String(Files.readAllBytes(new File(carpeta, ruta).toPath()), StandardCharsets.UTF_8);
    }

    private GestorArchivosSession estado()
    {
        return (GestorArchivosSession) sesion.getAttribute("gestorArchivosSession");
    }

    private Object form(String propiedad) throws Exception
    {
        // PropertyUtils reads a bean property by name, so no cast to the concrete form class is
        // needed, and that class differs from one action to another.
        return PropertyUtils.getProperty(sesion.getAttribute("form"), propiedad);
    }

    /** Claves de los mensajes de error guardados en la sesion (y los borra). */
    private List<String> errores()
    {
        List<String> claves = new ArrayList<String>();
        ActionMessages mensajes = (ActionMessages) sesion.getAttribute(Globals.MESSAGE_KEY);
        if (mensajes != null)
        {
            // Only messages stored under this property are collected, and each one is reduced to
            // its resource key.
            for (Iterator it = mensajes.get("org.andromda.bpm4struts.errormessages"); it.hasNext();)
            {
                claves.add(((ActionMessage) it.next()).getKey());
            }
            // Removing the messages means the next call returns only errors raised after this one.
            // Each test calls errores right after the action it checks.
            sesion.removeAttribute(Globals.MESSAGE_KEY);
        }
        return claves;
    }

    @Test
    public void seEntraEnUnaCarpetaYSeVuelveArriba() throws Exception
    {
        fichero("a/b/f.txt", "f");
        fichero("raiz.txt", "r");

        // With no nombre, the listing is for the current folder, which starts at the root, shown
        // as the empty string.
        assertEquals(PAGINA, ejecutar("GestorArchivosNavegar").getForwardedUrl());
        assertEquals("", estado().getCarpetaActual());

        // nombre is resolved against the current folder, here the root.
        assertEquals(PAGINA, ejecutar("GestorArchivosNavegar", "nombre", "a").getForwardedUrl());
        assertEquals("a", estado().getCarpetaActual());
        assertEquals(Arrays.asList("a"), form("path"));
        // The listing of a holds only a/b, with its path relative to the package root; f.txt,
        // which sits inside a/b, is not listed at this level.
        List listado = (List) form("listado");
        assertEquals(1, listado.size());
        assertEquals("a/b", ((ArchivoVO) listado.get(0)).getRuta());
        assertTrue(((ArchivoVO) listado.get(0)).isCarpeta());
        // The tree holds folders only. The root has one child, a, whose child a/b has no contents
        // even though f.txt is inside it, and raiz.txt at the root is not in the tree either.
        ArchivoVO arbol = (ArchivoVO) form("arbol");
        assertEquals(1, arbol.getContenidos().length);
        assertEquals("a/b", arbol.getContenidos()[0].getContenidos()[0].getRuta());
        assertEquals(0, arbol.getContenidos()[0].getContenidos()[0].getContenidos().length);

        // The current folder is a, so nombre b means a/b, and path gains one entry per level.
        ejecutar("GestorArchivosNavegar", "nombre", "b");
        assertEquals(Arrays.asList("a", "b"), form("path"));
        // Each .. climbs one level: the first goes from a/b back to a, and the second returns to
        // the root and empties path.
        ejecutar("GestorArchivosNavegar", "nombre", "..");
        assertEquals("a", estado().getCarpetaActual());
        ejecutar("GestorArchivosNavegar", "nombre", "..");
        assertEquals("", estado().getCarpetaActual());
        assertEquals(0, ((List) form("path")).size());
        assertTrue(errores().isEmpty());
    }

    @Test
    public void unaCarpetaQueNoExisteDaUnErrorYNoSeCambiaDeCarpeta() throws Exception
    {
        fichero("a/f.txt", "f");
        ejecutar("GestorArchivosNavegar", "nombre", "a");

        // An unknown name forwards to the same page with the error.carpeta key and leaves the
        // current folder as it was.
        assertEquals(PAGINA, ejecutar("GestorArchivosNavegar", "nombre", "no-existe").getForwardedUrl());
        assertEquals(Arrays.asList("gestor.archivos.error.carpeta"), errores());
        assertEquals("a", estado().getCarpetaActual());

        // un fichero no es una carpeta en la que entrar
        ejecutar("GestorArchivosNavegar", "nombre", "f.txt");
        assertEquals(Arrays.asList("gestor.archivos.error.carpeta"), errores());
        assertEquals("a", estado().getCarpetaActual());
    }

    @Test
    public void unFicheroDelListadoSeAbreDesdeSuEnlace() throws Exception
    {
        fichero("a/pagina.html", "<p>hola</p>");
        ejecutar("GestorArchivosNavegar", "nombre", "a");
        ArchivoVO pagina = (ArchivoVO) ((List) form("listado")).get(0);
        // The link is the form's href prefix followed by the entry's root-relative path, here
        // /contenido/ plus a/pagina.html.
        String enlace = form("href") + pagina.getRuta();
        assertEquals("/contenido/a/pagina.html", enlace);

        ContenidoODEServlet contenido = new ContenidoODEServlet();
        // el MockServletContext de Spring 4.3 busca el tipo MIME con javax.activation, que el JDK 17
        // ya no trae: este contexto no da ninguno (el servlet sirve entonces application/octet-stream)
        contenido.init(new MockServletConfig(new MockServletContext()
        {
            public String getMimeType(String fichero)
            {
                return null;
            }
        }, "contenido"));
        // The mock request does not split the URI, so servlet path and path info are set by hand
        // to the /contenido prefix and the /a/pagina.html remainder.
        MockHttpServletRequest peticion = new MockHttpServletRequest(contexto, "GET", enlace);
        peticion.setServletPath("/contenido");
        peticion.setPathInfo(enlace.substring("/contenido".length()));
        // The content servlet is given the same session the file manager actions used.
        peticion.setSession(sesion);
        MockHttpServletResponse respuesta = new MockHttpServletResponse();
        contenido.service(peticion, respuesta);
        assertEquals(200, respuesta.getStatus());
        assertEquals("<p>hola</p>", respuesta.getContentAsString());
    }

    @Test
    public void seCopiaUnaCarpetaYSePegaEnOtra() throws Exception
    {
        fichero("a/x.html", "x");
        fichero("a/sub/y.txt", "y");
        new File(carpeta, "b").mkdir();

        // Copying only records the root-relative path in the clipboard, both in the session state
        // and on the form.
        assertEquals(PAGINA, ejecutar("GestorArchivosCopiar", "nombre", "a").getForwardedUrl());
        assertEquals(Arrays.asList("a"), estado().getPortapapeles());
        assertEquals(Arrays.asList("a"), form("portapapeles"));

        ejecutar("GestorArchivosNavegar", "nombre", "b");
        // Pasting into b copies a with its whole subtree and leaves the original in place. The
        // clipboard is kept, so the same entry could be pasted again.
        assertEquals(PAGINA, ejecutar("GestorArchivosPegar").getForwardedUrl());
        assertEquals("x", leer("b/a/x.html"));
        assertEquals("y", leer("b/a/sub/y.txt"));
        assertEquals("x", leer("a/x.html"));
        assertEquals(Arrays.asList("a"), estado().getPortapapeles());
        // After the paste, the listing is rebuilt for the current folder b and shows the new b/a.
        assertEquals("b/a", ((ArchivoVO) ((List) form("listado")).get(0)).getRuta());
        assertTrue(errores().isEmpty());
    }

    @Test
    public void pegarNoSobrescribeNiMeteUnaCarpetaEnSiMisma() throws Exception
    {
        fichero("a/x.html", "x");
        fichero("b/x.html", "otro");

        // A missing name gives the error.archivo key and adds nothing to the clipboard.
        ejecutar("GestorArchivosCopiar", "nombre", "no-existe");
        assertEquals(Arrays.asList("gestor.archivos.error.archivo"), errores());
        assertTrue(estado().getPortapapeles().isEmpty());

        ejecutar("GestorArchivosNavegar", "nombre", "a");
        // The clipboard ends up as a/x.html followed by a, so the paste into b then meets the
        // b/x.html that already exists.
        ejecutar("GestorArchivosCopiar", "nombre", "x.html");
        ejecutar("GestorArchivosNavegar", "nombre", "..");
        ejecutar("GestorArchivosCopiar", "nombre", "a");
        ejecutar("GestorArchivosNavegar", "nombre", "b");
        ejecutar("GestorArchivosPegar");
        // One clash rejects the whole paste: b/x.html keeps its text, and b/a is not created
        // either, even though nothing clashed for it.
        assertEquals(Arrays.asList("gestor.archivos.error.existe"), errores());
        assertEquals("otro", leer("b/x.html"));
        assertFalse(new File(carpeta, "b/a").exists());

        // With a/x.html removed, only a remains in the clipboard. Going to the root and then into
        // a makes a the paste target, so the paste would put a inside itself.
        ejecutar("GestorArchivosPortapapelesEliminar", "ruta", "a/x.html");
        ejecutar("GestorArchivosNavegar", "nombre", "..");
        ejecutar("GestorArchivosNavegar", "nombre", "a");
        ejecutar("GestorArchivosPegar");
        // That paste is refused with error.dentro, and a still holds only x.html.
        assertEquals(Arrays.asList("gestor.archivos.error.dentro"), errores());
        assertArrayEquals(new String[] {"x.html"}, new File(carpeta, "a").list());
    }

    @Test
    public void seQuitaUnaEntradaDelPortapapeles() throws Exception
    {
        fichero("x.html", "x");
        fichero("y.html", "y");
        ejecutar("GestorArchivosCopiar", "nombre", "x.html");
        ejecutar("GestorArchivosCopiar", "nombre", "y.html");
        // Copying x.html a second time adds no duplicate, and the clipboard keeps the order of
        // first copy: x.html, then y.html.
        ejecutar("GestorArchivosCopiar", "nombre", "x.html");
        assertEquals(Arrays.asList("x.html", "y.html"), estado().getPortapapeles());

        // Removing a clipboard entry takes a root-relative path in ruta, shows the page again, and
        // leaves the file itself on disk.
        MockHttpServletResponse respuesta = ejecutar("GestorArchivosPortapapelesEliminar", "ruta", "x.html");
        assertEquals(PAGINA, respuesta.getForwardedUrl());
        assertEquals(Arrays.asList("y.html"), estado().getPortapapeles());
        assertEquals(Arrays.asList("y.html"), form("portapapeles"));
        assertTrue(new File(carpeta, "x.html").isFile());
    }

    @Test
    public void laBarraDeHerramientasLlevaACadaSeccion() throws Exception
    {
        // Toolbar actions forward to other sections' actions or pages, except Salir, which
        // redirects to the start page.
        assertEquals("/GestorOrganizaciones.do", ejecutar("GestorArchivosOrganizaciones").getForwardedUrl());
        assertEquals("/GestorRecursos.do", ejecutar("GestorArchivosRecursos").getForwardedUrl());
        assertEquals("/Previsualizar.do", ejecutar("GestorArchivosPrevisualizar").getForwardedUrl());
        assertEquals("/pages/submanifiestos.jsp", ejecutar("GestorArchivosSubmanifiestos").getForwardedUrl());
        assertEquals("/index.jsp", ejecutar("GestorArchivosSalir").getRedirectedUrl());

        // The returnURL sent with the request is kept on the form that reaches the external
        // catalogue page.
        assertEquals("/externo/catalogador.jsp",
            ejecutar("GestorArchivosCatalogar", "returnURL", "GestorArchivosNavegar.do").getForwardedUrl());
        assertEquals("GestorArchivosNavegar.do", form("returnURL"));

        // The assistant query key is likewise kept on the form handed to the assistant page.
        assertEquals("/pages/asistente.jsp", ejecutar("GestorArchivosConsultarAsistente",
            "consultaAsistente", "gestor.archivos", "returnURL", "GestorArchivosNavegar.do").getForwardedUrl());
        assertEquals("gestor.archivos", form("consultaAsistente"));
    }
}
