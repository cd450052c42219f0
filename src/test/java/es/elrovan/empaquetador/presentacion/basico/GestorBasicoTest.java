/*
 * Exercises the basic packager on an organization with items A, B and C. A holds A1 followed by an
 * imsss:sequencing element, and B links to R2. The manifest is rewritten before every test. Each
 * action is then checked twice: through the tree form left in the session, and through the
 * manifest reread from disk. The helpers walk only real element siblings, so assertions see the
 * order as it is written in the file.
 */
package es.elrovan.empaquetador.presentacion.basico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import es.elrovan.empaquetador.negocio.servicio.ElementoVO;
import es.elrovan.empaquetador.negocio.servicio.PaqueteODE;
import es.elrovan.empaquetador.presentacion.AccionTestBase;
import es.elrovan.empaquetador.presentacion.EmpaquetadorSession;
import es.elrovan.empaquetador.presentacion.basico.carpeta.CrearCarpetaBasicoFormImpl;
import es.elrovan.empaquetador.presentacion.basico.gestor.RecuperarDatosForm;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionMessages;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Pruebas del empaquetador basico (arbol, bajar, nueva carpeta, renombrar) sobre un paquete con
 * elementos en dos niveles.
 */
public class GestorBasicoTest extends AccionTestBase
{
    /**
     * Runs before each test, so moves and insertions made by one test never affect another.
     */
    @Before
    public void escribirPaquete() throws Exception
    {
        // The sequencing element after A1 lets tests check that moves and insertions keep it as
        // the last element of A.
        String manifiesto = "<manifest xmlns=\"" + PaqueteODE.NS_IMSCP + "\" xmlns:imsss=\"" + PaqueteODE.NS_IMSSS
            + "\" identifier=\"M\"><organizations default=\"ORG\"><organization identifier=\"ORG\"><title>Curso</title>"
            + "<item identifier=\"A\"><title>Tema 1</title>"
            + "<item identifier=\"A1\" identifierref=\"R1\"><title>Leccion 1</title></item>"
            + "<imsss:sequencing/></item>"
            + "<item identifier=\"B\" identifierref=\"R2\"><title>Tema 2</title></item>"
            + "<item identifier=\"C\"><title>Tema 3</title></item>"
            + "</organization></organizations><resources/></manifest>";
        FileOutputStream salida = new FileOutputStream(new File(carpeta, "imsmanifest.xml"));
        salida.write(manifiesto.getBytes("UTF-8"));
        salida.close();
    }

    @Test
    public void abrirMuestraElArbolYAnotaElModoBasico() throws Exception
    {
        MockHttpServletResponse respuesta = ejecutar("GestorBasico");
        assertEquals("/pages/basico/gestor.jsp", respuesta.getForwardedUrl());
        assertEquals("basico", ((EmpaquetadorSession) sesion.getAttribute("empaquetadorSession")).getTipoEmpaquetador());
        ElementoVO arbol = ((RecuperarDatosForm) sesion.getAttribute("form")).getArbol();
        assertEquals("Curso", arbol.getTitulo());
        // identificadores puts a space after each identifier, hence the trailing space in "A B C
        // ".
        assertEquals("A B C ", identificadores(arbol));
        assertEquals("Leccion 1", arbol.getHijos()[0].getHijos()[0].getTitulo());
        // hijos[1] is B, the only top-level item linked to a resource.
        assertEquals("R2", arbol.getHijos()[1].getIdentificadorRecurso());
    }

    @Test
    public void bajarIntercambiaConElSiguienteYElUltimoSeQueda() throws Exception
    {
        // Moving A down swaps it with B. The change is seen both on disk and in the refreshed tree
        // form.
        MockHttpServletResponse respuesta = ejecutar("GestorBasicoBajar", "identifier", "A");
        assertEquals("/pages/basico/gestor.jsp", respuesta.getForwardedUrl());
        assertEquals("B A C ", hijosEnDisco("ORG"));
        assertEquals("B A C ", identificadores(((RecuperarDatosForm) sesion.getAttribute("form")).getArbol()));

        // C is already last, so moving it down leaves the order unchanged.
        ejecutar("GestorBasicoBajar", "identifier", "C");
        assertEquals("B A C ", hijosEnDisco("ORG"));
        // A1 es el ultimo item de A aunque le siga la secuencia de A
        ejecutar("GestorBasicoBajar", "identifier", "A1");
        assertEquals("A1 ", hijosEnDisco("A"));
        // The sequencing element must still come right after A1.
        assertEquals("sequencing", siguienteElemento(buscar("A1")).getLocalName());
    }

    @Test
    public void nuevaCarpetaBajoUnElementoYEnLaRaiz() throws Exception
    {
        MockHttpServletResponse respuesta = ejecutar("CrearCarpetaBasico", "identifier", "A");
        assertEquals("/pages/basico/crearCarpeta.jsp", respuesta.getForwardedUrl());

        // With esModificar false a new item is created under A. This action answers with a
        // redirect, not a forward.
        respuesta = ejecutar("CrearCarpetaBasicoCrear", "identifier", "A", "esModificar", "false", "title", "Anexo");
        assertEquals("/GestorBasico.do", respuesta.getRedirectedUrl());
        // The new item is placed after A1 but before A's sequencing element.
        Element nueva = siguienteElemento(buscar("A1"));
        assertEquals("item", nueva.getLocalName());
        assertEquals("Anexo", nueva.getTextContent().trim());
        // A new folder is not linked to any resource.
        assertTrue(!nueva.hasAttribute("identifierref"));
        assertEquals("sequencing", siguienteElemento(nueva).getLocalName());

        // An empty identifier places the new folder at the organization root, after C.
        ejecutar("CrearCarpetaBasicoCrear", "identifier", "", "esModificar", "false", "title", "Final");
        Element ultima = siguienteElemento(buscar("C"));
        assertEquals("Final", ultima.getTextContent().trim());
        assertEquals("ORG", ((Element) ultima.getParentNode()).getAttribute("identifier"));
    }

    @Test
    public void unTituloVacioDejaUnErrorYNoCambiaElPaquete() throws Exception
    {
        // A title of only spaces counts as empty.
        MockHttpServletResponse respuesta = ejecutar("CrearCarpetaBasicoCrear", "identifier", "A", "esModificar", "false", "title", "  ");
        assertEquals("/GestorBasico.do", respuesta.getRedirectedUrl());
        ActionMessages mensajes = (ActionMessages) sesion.getAttribute(Globals.MESSAGE_KEY);
        // The count is taken only from messages filed under the bpm4struts error property.
        assertEquals(1, mensajes.size("org.andromda.bpm4struts.errormessages"));
        assertEquals("A1 ", hijosEnDisco("A"));
        assertEquals("A B C ", hijosEnDisco("ORG"));
    }

    @Test
    public void renombrarMuestraElTituloActualYLoCambia() throws Exception
    {
        // Renombrar goes to the same form that creates folders.
        MockHttpServletResponse respuesta = ejecutar("GestorBasicoRenombrar", "identifier", "B");
        assertEquals("/CrearCarpetaBasico.do", respuesta.getForwardedUrl());
        // El mock no sigue el forward: se hace la peticion que haria
        respuesta = ejecutar("CrearCarpetaBasico", "identifier", "B");
        assertEquals("/pages/basico/crearCarpeta.jsp", respuesta.getForwardedUrl());
        CrearCarpetaBasicoFormImpl formulario = (CrearCarpetaBasicoFormImpl) sesion.getAttribute("form");
        // The form comes back in modify mode and is filled with the item's current title.
        assertTrue(formulario.isEsModificar());
        assertEquals("Tema 2", formulario.getTitle());

        ejecutar("CrearCarpetaBasicoCrear", "identifier", "B", "esModificar", "true", "title", "Practicas");
        // Renaming changes only the title. The resource link and the position stay as they were.
        assertEquals("Practicas", buscar("B").getTextContent().trim());
        assertEquals("R2", buscar("B").getAttribute("identifierref"));
        assertEquals("A B C ", hijosEnDisco("ORG"));
    }

    @Test
    public void catalogarYAyudaLlevanAlCatalogadorYAlAsistente() throws Exception
    {
        assertEquals("/externo/catalogador.jsp", ejecutar("GestorBasicoCatalogar", "identifier", "B").getForwardedUrl());
        assertEquals("/pages/asistente.jsp",
            ejecutar("GestorBasicoConsultarAsistente", "consultaAsistente", "gestor.basico").getForwardedUrl());
    }

    /**
     * Joins the identifiers of the direct children, each followed by a space. A node with no
     * children gives an empty string.
     */
    private static String identificadores(ElementoVO padre)
    {
        String lista = "";
        for (int i = 0; i < padre.getHijos().length; i++)
        {
            lista += padre.getHijos()[i].getIdentificador() + " ";
        }
        return lista;
    }

    /**
     * Reads the manifest from disk on each call and lists only direct children whose local name is
     * item. Titles, sequencing elements and text nodes are skipped, since text nodes have a null
     * local name.
     */
    private String hijosEnDisco(String identificador) throws Exception
    {
        String lista = "";
        for (Node nodo = buscar(identificador).getFirstChild(); nodo != null; nodo = nodo.getNextSibling())
        {
            if ("item".equals(nodo.getLocalName()))
            {
                lista += ((Element) nodo).getAttribute("identifier") + " ";
            }
        }
        return lista;
    }

    /**
     * Each call parses a fresh document, so edits to the returned element are never saved.
     */
    private Element buscar(String identificador) throws Exception
    {
        return PaqueteODE.buscarPorIdentificador(manifiesto(), identificador);
    }

    /**
     * Skips text and other non-element nodes, and returns null when no element follows.
     */
    private static Element siguienteElemento(Element elemento)
    {
        Node nodo = elemento.getNextSibling();
        while (nodo != null && !(nodo instanceof Element))
        {
            nodo = nodo.getNextSibling();
        }
        return (Element) nodo;
    }
}
