/*
 * Drives the resource manager and the advanced resource wizard through the Struts servlet from
 * AccionTestBase. Each test first writes a one-resource manifest into the package folder. It then
 * checks forward targets, the forms and wizard state left in the session, and the manifest as it
 * is reread from disk. Imports are posted as hand-built multipart/form-data bodies, so the same
 * path can be tried with a real ZIP, with no file and with bytes that are not a ZIP. Error keys
 * are read from the Struts messages in the session. That is why tests that expect more than one
 * error clear the session between steps.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import es.elrovan.empaquetador.negocio.servicio.PaqueteODE;
import es.elrovan.empaquetador.negocio.servicio.RecursoVO;
import es.elrovan.empaquetador.presentacion.AccionTestBase;
import es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.CrearRecursoAvanzadoSession;
import es.elrovan.empaquetador.presentacion.avanzado.recursos.crear.archivos.ArchivosEliminarFormImpl;
import es.elrovan.empaquetador.presentacion.avanzado.recursos.gestor.GestorRecursosFormImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Pruebas del gestor de recursos: listado, importacion de un ZIP y asistente de creacion.
 */
public class GestorRecursosTest extends AccionTestBase
{
    /**
     * Opens a manifest with IMS CP as the default namespace and the adlcp prefix bound to
     * NS_ADLCP, followed by an empty organizations element. Callers append the resources element
     * and the closing manifest tag. The prefix binding is what lets assertions read
     * adlcp:scormType with getAttributeNS.
     */
    private static final String CABECERA = "<?xml version=\"1.0\"?><manifest xmlns=\"" + PaqueteODE.NS_IMSCP
        + "\" xmlns:adlcp=\"" + PaqueteODE.NS_ADLCP + "\" identifier=\"M\"><organizations/>";

    /** Manifiesto con el recurso R1 (a.html) en la carpeta del paquete. */
    private void paqueteConR1() throws Exception
    {
        // Overwrites imsmanifest.xml at the root of carpeta, so every test that calls this starts
        // from exactly one resource, R1, pointing at a.html.
        escribir(new File(carpeta, "imsmanifest.xml"), (CABECERA + "<resources><resource identifier=\"R1\" type=\"webcontent\""
            + " adlcp:scormType=\"sco\" href=\"a.html\"><file href=\"a.html\"/></resource></resources></manifest>").getBytes("UTF-8"));
    }

    /**
     * Creates any missing parent folders first, so nested paths such as js/b.js can be written
     * straight into the package. The whole byte array is written in one call.
     */
    private static void escribir(File fichero, byte[] datos) throws Exception
    {
        fichero.getParentFile().mkdirs();
        FileOutputStream salida = new FileOutputStream(fichero);
        salida.write(datos);
        salida.close();
    }

    /**
     * Posts a multipart request to LocalAceptar.do and returns the mock response, whose forwarded
     * URL records where the action went.
     */
    private MockHttpServletResponse subir(String nombre, byte[] datos) throws Exception
    {
        // The boundary text must not appear inside the uploaded bytes. If it did, the multipart
        // parser would end the part early.
        String limite = "LIMITE";
        ByteArrayOutputStream cuerpo = new ByteArrayOutputStream();
        // In a multipart request the form fields travel in the body, so the action button value is
        // sent as its own part rather than as a request parameter.
        cuerpo.write(("--" + limite + "\r\nContent-Disposition: form-data; name=\"action\"\r\n\r\nAceptar\r\n").getBytes("UTF-8"));
        // With a null name the file part is left out entirely. This produces the request used for
        // the sinFichero error.
        if (nombre != null)
        {
            // The filename is sent exactly as given, including a Windows-style path. For
            // C:\cursos\curso.zip the import test expects the files to land in a folder called
            // curso.
            cuerpo.write(("--" + limite + "\r\nContent-Disposition: form-data; name=\"fichero\"; filename=\"" + nombre
                + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            cuerpo.write(datos);
            // This CRLF belongs to the delimiter that follows, not to the file content.
            cuerpo.write("\r\n".getBytes("UTF-8"));
        }
        // The boundary followed by "--" marks the end of the multipart body.
        cuerpo.write(("--" + limite + "--\r\n").getBytes("UTF-8"));
        MockHttpServletRequest peticion = new MockHttpServletRequest(contexto, "POST", "/LocalAceptar.do");
        // The mock does not derive the servlet path from the URI, and Struts maps the action from
        // the servlet path, so it is set explicitly.
        peticion.setServletPath("/LocalAceptar.do");
        peticion.setSession(sesion);
        // The boundary declared in the content type must match the one written in the body, or no
        // parts are found.
        peticion.setContentType("multipart/form-data; boundary=" + limite);
        peticion.setContent(cuerpo.toByteArray());
        MockHttpServletResponse respuesta = new MockHttpServletResponse();
        servlet.service(peticion, respuesta);
        return respuesta;
    }

    /**
     * Returns the key of the first message stored under Globals.MESSAGE_KEY, whatever property it
     * was filed under. It returns null when the session holds no messages.
     */
    private String error()
    {
        ActionMessages mensajes = (ActionMessages) sesion.getAttribute(Globals.MESSAGE_KEY);
        return mensajes == null ? null : ((ActionMessage) mensajes.get().next()).getKey();
    }

    private Element recurso(Document documento, String identificador)
    {
        return PaqueteODE.buscarPorIdentificador(documento, identificador);
    }

    /**
     * getElementsByTagNameNS searches all descendants in document order, not just direct children.
     * For example, a resource with files js/b.js and a.html yields "[js/b.js, a.html]", and one
     * with no matches yields "[]".
     */
    private static String hrefs(Element recurso, String hijo, String atributo)
    {
        NodeList nodos = recurso.getElementsByTagNameNS(PaqueteODE.NS_IMSCP, hijo);
        String[] valores = new String[nodos.getLength()];
        for (int i = 0; i < valores.length; i++)
        {
            valores[i] = ((Element) nodos.item(i)).getAttribute(atributo);
        }
        return Arrays.toString(valores);
    }

    @Test
    public void elGestorListaLosRecursosYSusSalidasLleganASusPaginas() throws Exception
    {
        paqueteConR1();
        assertEquals("/pages/recursos/gestor_recursos.jsp", ejecutar("GestorRecursos").getForwardedUrl());
        // The listing comes from the form the action leaves in the session, not from the manifest.
        Object[] listado = ((GestorRecursosFormImpl) sesion.getAttribute("form")).getListadoAsArray();
        assertEquals(1, listado.length);
        RecursoVO r1 = (RecursoVO) listado[0];
        // All fields are joined into one string so that a single comparison shows every mismatch.
        // The files appear as Arrays.toString output.
        assertEquals("R1 webcontent sco a.html [a.html]", r1.getIdentificador() + " " + r1.getTipo() + " " + r1.getTipoScorm()
            + " " + r1.getHref() + " " + Arrays.toString(r1.getFicheros()));

        // Each exit is checked only by its forward target. The extra arguments are name/value
        // parameter pairs.
        assertEquals("/externo/catalogador.jsp", ejecutar("GestorRecursosCatalogar", "identificador", "R1").getForwardedUrl());
        assertEquals("/pages/asistente.jsp", ejecutar("GestorRecursosConsultarAsistente", "consultaAsistente", "gestor.recursos").getForwardedUrl());
        assertEquals("/pages/asistente.jsp", ejecutar("GestorRecursosAsistente").getForwardedUrl());
        assertEquals("/externo/guardar.jsp", ejecutar("GestorRecursosGuardar", "returnURL", "GestorRecursos.do").getForwardedUrl());
        assertEquals("/GestorArchivosNavegar.do", ejecutar("GestorRecursosArchivos").getForwardedUrl());
    }

    /**
     * El ZIP trae R1 (ya en el paquete: cambia de identificador) y R2, que depende de el, bajo un
     * xml:base.
     */
    @Test
    public void importarUnZIPDescomprimeYAnadeSusRecursosConHrefValidos() throws Exception
    {
        paqueteConR1();
        // The ZIP is built in memory. It holds the manifest plus the two files under html/,
        // matching the manifest's xml:base="html/".
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        ZipOutputStream salida = new ZipOutputStream(zip);
        salida.putNextEntry(new ZipEntry("imsmanifest.xml"));
        // R1 collides with the R1 already in the package, and R2 depends on it. R2's href also
        // carries a query string, to check that the query survives the rewriting.
        salida.write((CABECERA + "<resources xml:base=\"html/\">"
            + "<resource identifier=\"R1\" type=\"webcontent\" adlcp:scormType=\"asset\" href=\"x.html\"><file href=\"x.html\"/></resource>"
            + "<resource identifier=\"R2\" type=\"webcontent\" adlcp:scormType=\"sco\" href=\"y.html?p=1\"><file href=\"y.html\"/>"
            + "<dependency identifierref=\"R1\"/></resource></resources></manifest>").getBytes("UTF-8"));
        salida.putNextEntry(new ZipEntry("html/x.html"));
        salida.write("x".getBytes("UTF-8"));
        salida.putNextEntry(new ZipEntry("html/y.html"));
        salida.write("y".getBytes("UTF-8"));
        salida.close();

        assertEquals("/GestorRecursos.do", subir("C:\\cursos\\curso.zip", zip.toByteArray()).getForwardedUrl());
        assertNull(error());
        // The ZIP is unpacked into a folder named after the uploaded file's base name without
        // ".zip".
        assertTrue(new File(carpeta, "curso/html/x.html").isFile());
        Document documento = manifiesto();
        assertEquals(3, documento.getElementsByTagNameNS(PaqueteODE.NS_IMSCP, "resource").getLength());
        // The package's own R1 keeps a.html. This shows the imported R1 was given a different
        // identifier rather than replacing it.
        assertEquals("a.html", recurso(documento, "R1").getAttribute("href"));
        Element r2 = recurso(documento, "R2");
        // Worked example: folder "curso/" + xml:base "html/" + "y.html?p=1" gives
        // "curso/html/y.html?p=1", with the query kept.
        assertEquals("curso/html/y.html?p=1", r2.getAttribute("href"));
        assertEquals("[curso/html/y.html]", hrefs(r2, "file", "href"));
        // The renamed copy of R1 is found through R2's dependency. Stripping the brackets from
        // "[X]" leaves X, which works only because R2 has exactly one dependency.
        Element copiaR1 = recurso(documento, hrefs(r2, "dependency", "identifierref").replaceAll("[\\[\\]]", ""));
        assertEquals("curso/html/x.html", copiaR1.getAttribute("href"));
        assertEquals("asset", copiaR1.getAttributeNS(PaqueteODE.NS_ADLCP, "scormType"));

        // Uploading the same file name again must not reuse the curso folder, so the second copy
        // goes to curso_2.
        subir("curso.zip", zip.toByteArray());
        assertTrue(new File(carpeta, "curso_2/html/y.html").isFile());
    }

    @Test
    public void importarSinFicheroOUnFicheroQueNoEsUnPaqueteZIPDaUnErrorYNoCambiaNada() throws Exception
    {
        paqueteConR1();
        // The request carries only the action part and no file part.
        assertEquals("/GestorRecursos.do", subir(null, null).getForwardedUrl());
        assertEquals("recursos.importar.sinFichero", error());

        sesion.clearAttributes();
        // The bytes are sent with a .zip name but are not a ZIP archive.
        subir("notas.zip", "no soy un zip".getBytes("UTF-8"));
        assertEquals("recursos.importar.noZIP", error());

        sesion.clearAttributes();
        // A valid ZIP that lacks imsmanifest.xml is rejected with the same noZIP key.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        ZipOutputStream salida = new ZipOutputStream(zip);
        salida.putNextEntry(new ZipEntry("a.html"));
        salida.close();
        subir("sinmanifiesto.zip", zip.toByteArray());
        assertEquals("recursos.importar.noZIP", error());

        // After the three failed imports, nothing but the manifest may remain in the folder, so no
        // partly extracted folder is left behind.
        assertEquals(Arrays.asList("imsmanifest.xml"), Arrays.asList(carpeta.list()));
        assertEquals(1, manifiesto().getElementsByTagNameNS(PaqueteODE.NS_IMSCP, "resource").getLength());
    }

    /**
     * Se proponen los cuatro ficheros, se quita uno de la propuesta, se anaden tres, se quita uno
     * del recurso y se eligen el principal y la dependencia.
     */
    @Test
    public void crearUnAssetConDosFicherosYUnaDependencia() throws Exception
    {
        paqueteConR1();
        // Four candidate files are written, one of them in a subfolder, so the proposal has to
        // cover nested paths as well.
        for (String nombre : new String[] {"a.html", "js/b.js", "c.css", "d.txt"})
        {
            escribir(new File(carpeta, nombre), "contenido".getBytes("UTF-8"));
        }
        assertEquals("/pages/recursos/crear_recurso_avanzado_tipo.jsp", ejecutar("CrearRecursoAvanzado").getForwardedUrl());
        assertEquals("/CrearRecursoAvanzadoElementos.do",
            ejecutar("TipoRecursoContinuar", "tipo", "asset", "action", "Continuar").getForwardedUrl());
        assertEquals("/pages/recursos/crear_recurso_avanzado_elementos.jsp", ejecutar("CrearRecursoAvanzadoElementos").getForwardedUrl());

        assertEquals("/CrearRecursoAvanzadoArchivos.do", ejecutar("RecursoCrear", "action", "Anadir").getForwardedUrl());
        assertEquals("/pages/recursos/crear_recurso_avanzado_archivos.jsp", ejecutar("CrearRecursoAvanzadoArchivos").getForwardedUrl());
        // The proposal lists the nested js/b.js before the root files and leaves out
        // imsmanifest.xml. This assertion pins that order.
        assertEquals("[js/b.js, a.html, c.css, d.txt]", Arrays.toString(((ArchivosEliminarFormImpl) sesion.getAttribute("form")).getArchivos()));
        // ArchivosEliminar removes d.txt from the proposal only, and the wizard stays on the files
        // page.
        assertEquals("/pages/recursos/crear_recurso_avanzado_archivos.jsp", ejecutar("ArchivosEliminar", "seleccion", "d.txt").getForwardedUrl());
        assertEquals("[js/b.js, a.html, c.css]", Arrays.toString(((ArchivosEliminarFormImpl) sesion.getAttribute("form")).getArchivos()));
        assertEquals("/CrearRecursoAvanzadoElementos.do", ejecutar("ArchivosAAdir").getForwardedUrl());
        CrearRecursoAvanzadoSession estado = (CrearRecursoAvanzadoSession) sesion.getAttribute("crearRecursoAvanzadoSession");
        // Accepting the proposal moves the remaining files into the wizard state stored in the
        // session and clears the selection.
        assertEquals("[js/b.js, a.html, c.css]", estado.getArchivos().toString());
        assertNull(estado.getSeleccion());

        // Quitar drops c.css from the resource, and Principal then marks a.html as the main file.
        // Both rely on the selected rows passed as parameters.
        ejecutar("RecursoCrear", "action", "Quitar", "hrefRowSelectionAsArray", "c.css");
        ejecutar("RecursoCrear", "action", "Principal", "hrefRowSelectionAsArray", "a.html");
        assertEquals("/GestorRecursos.do", ejecutar("RecursoCrear", "action", "Crear", "identificadoresAsArray", "R1").getForwardedUrl());

        // A successful Crear removes the wizard state from the session.
        assertNull(sesion.getAttribute("crearRecursoAvanzadoSession"));
        NodeList recursos = manifiesto().getElementsByTagNameNS(PaqueteODE.NS_IMSCP, "resource");
        assertEquals(2, recursos.getLength());
        // The new resource is appended after R1, which is why it is item 1.
        Element nuevo = (Element) recursos.item(1);
        assertTrue(nuevo.getAttribute("identifier").startsWith("RECURSO-"));
        assertEquals("webcontent", nuevo.getAttribute("type"));
        assertEquals("asset", nuevo.getAttributeNS(PaqueteODE.NS_ADLCP, "scormType"));
        assertEquals("a.html", nuevo.getAttribute("href"));
        // The file order follows the wizard list after c.css was removed: js/b.js, then a.html.
        assertEquals("[js/b.js, a.html]", hrefs(nuevo, "file", "href"));
        assertEquals("[R1]", hrefs(nuevo, "dependency", "identifierref"));
    }

    @Test
    public void crearSinFicheroPrincipalDaUnErrorYNoEscribeNada() throws Exception
    {
        paqueteConR1();
        escribir(new File(carpeta, "b.html"), "b".getBytes("UTF-8"));
        ejecutar("CrearRecursoAvanzado");
        ejecutar("TipoRecursoContinuar", "tipo", "sco", "action", "Continuar");
        // ArchivosAAdir runs without any earlier removal, so every proposed file, here only
        // b.html, enters the state.
        ejecutar("CrearRecursoAvanzadoArchivos");
        ejecutar("ArchivosAAdir");

        // Crear without a main file keeps the user in the wizard, records the error and writes
        // nothing to the manifest.
        assertEquals("/CrearRecursoAvanzadoElementos.do", ejecutar("RecursoCrear", "action", "Crear").getForwardedUrl());
        assertEquals("recursos.crear.sinPrincipal", error());
        assertEquals("/CrearRecursoAvanzadoElementos.do",
            ejecutar("RecursoCrear", "action", "Dependencias", "identificadoresAsArray", "R1").getForwardedUrl());
        CrearRecursoAvanzadoSession estado = (CrearRecursoAvanzadoSession) sesion.getAttribute("crearRecursoAvanzadoSession");
        // After the failed Crear, the type, files and the dependency added afterwards are all
        // still in the state.
        assertEquals("sco [b.html] [R1]", estado.getTipo() + " " + estado.getArchivos() + " " + estado.getDependencias());
        assertEquals(1, manifiesto().getElementsByTagNameNS(PaqueteODE.NS_IMSCP, "resource").getLength());
    }

    @Test
    public void cancelarYLasSalidasDeLaBarraDescartanElEstadoDelAsistente() throws Exception
    {
        paqueteConR1();
        // Each row pairs an action with the forward expected when Cancelar is sent to it.
        String[][] salidas = {
            {"TipoRecursoContinuar", "/GestorRecursos.do"},
            {"RecursoCrear", "/GestorRecursos.do"},
            {"TipoRecursoArchivos", "/GestorArchivosNavegar.do"},
            {"TipoRecursoOrganizaciones", "/GestorOrganizaciones.do"},
            {"TipoRecursoSubmanifiestos", "/pages/submanifiestos.jsp"},
            {"ArchivosArchivos", "/GestorArchivosNavegar.do"}};
        for (String[] salida : salidas)
        {
            // The wizard is restarted on every pass, because each exit removes its state.
            ejecutar("CrearRecursoAvanzado");
            assertNotNull(sesion.getAttribute("crearRecursoAvanzadoSession"));
            // The action name is passed as the assertion message, so a failure points to the row
            // that broke.
            assertEquals(salida[0], salida[1], ejecutar(salida[0], "action", "Cancelar").getForwardedUrl());
            assertNull(salida[0], sesion.getAttribute("crearRecursoAvanzadoSession"));
        }
        assertEquals(1, manifiesto().getElementsByTagNameNS(PaqueteODE.NS_IMSCP, "resource").getLength());
        assertNull(error());
    }
}
