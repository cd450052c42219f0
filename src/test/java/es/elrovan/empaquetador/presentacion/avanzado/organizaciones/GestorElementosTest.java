/*
 * Drives the advanced packager's item manager over the two-organization manifest from
 * GestorOrganizacionesTest. It checks navigation through organizations and nested items, moving an
 * item up, and renaming one. State passes between actions through the session: the current item
 * chosen by navegar decides which items the rename page offers.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import es.elrovan.empaquetador.negocio.servicio.ElementoVO;
import es.elrovan.empaquetador.negocio.servicio.PaqueteODE;
import es.elrovan.empaquetador.presentacion.AccionTestBase;
import es.elrovan.empaquetador.presentacion.EmpaquetadorSession;
import es.elrovan.empaquetador.presentacion.avanzado.organizaciones.elementos.gestor.GestorElementosModificarElementoFormImpl;
import es.elrovan.empaquetador.presentacion.avanzado.organizaciones.elementos.gestor.GestorElementosNavegarFormImpl;

import java.io.File;
import java.nio.file.Files;

import org.apache.struts.Globals;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.w3c.dom.Element;

/**
 * Pruebas del gestor de elementos.
 */
public class GestorElementosTest extends AccionTestBase
{
    @Before
    public void escribirManifiesto() throws Exception
    {
        // JUnit runs the base class's @Before first, so carpeta already points at the fresh
        // temporary folder when the manifest is written. Every test starts from the same unchanged
        // manifest.
        Files.write(new File(carpeta, "imsmanifest.xml").toPath(), GestorOrganizacionesTest.MANIFIESTO.getBytes("UTF-8"));
    }

    private GestorElementosNavegarFormImpl navegar(String... parametros) throws Exception
    {
        MockHttpServletResponse respuesta = ejecutar("GestorElementosNavegar", parametros);
        assertEquals("/pages/organizaciones/gestor_elementos.jsp", respuesta.getForwardedUrl());
        // The navigation action leaves its form in the session under form, which is how the test
        // reads what the page would show.
        return (GestorElementosNavegarFormImpl) sesion.getAttribute("form");
    }

    /**
     * Joins the identifiers with single spaces so a list's order can be checked in one assertion.
     * For example, I1 and I2 give "I1 I2", since trim drops the trailing space.
     */
    private static String identificadores(Object[] elementos)
    {
        String lista = "";
        for (Object elemento : elementos)
        {
            lista += ((ElementoVO) elemento).getIdentificador() + " ";
        }
        return lista.trim();
    }

    @Test
    public void entraEnOrganizacionesYElementosYVuelveArriba() throws Exception
    {
        // Without an identifier, the default organization ORG1 is opened with no parent, and the
        // session is switched to the avanzado packager type.
        GestorElementosNavegarFormImpl formulario = navegar();
        assertEquals("ORG1", formulario.getIdentifier());
        assertNull(formulario.getIdentifierPadre());
        assertEquals("I1 I2", identificadores(formulario.getElementos()));
        assertEquals("avanzado", ((EmpaquetadorSession) sesion.getAttribute("empaquetadorSession")).getTipoEmpaquetador());

        // Entering I1 shows its title, its parent ORG1, and only its direct child I11.
        formulario = navegar("identifier", "I1");
        assertEquals("Uno", formulario.getTitle());
        assertEquals("ORG1", formulario.getIdentifierPadre());
        assertEquals("I11", identificadores(formulario.getElementos()));

        // An unknown identifier queues an error and leaves the current item at I1.
        formulario = navegar("identifier", "NO-EXISTE");
        assertNotNull(sesion.getAttribute(Globals.MESSAGE_KEY));
        assertEquals("I1", formulario.getIdentifier());

        // Passing the parent identifier moves up one level, back to ORG1's top items.
        formulario = navegar("identifier", formulario.getIdentifierPadre());
        assertEquals("I1 I2", identificadores(formulario.getElementos()));

        // A non-default organization can also be opened directly by its identifier.
        formulario = navegar("identifier", "ORG2");
        assertEquals("I3", identificadores(formulario.getElementos()));
    }

    @Test
    public void subeUnElemento() throws Exception
    {
        // Moving I2 up swaps it with I1, both on the refreshed form and in the saved manifest,
        // where I2 becomes the first item element in document order.
        MockHttpServletResponse respuesta = ejecutar("GestorElementosSubir", "identifier", "I2");
        assertEquals("/pages/organizaciones/gestor_elementos.jsp", respuesta.getForwardedUrl());
        assertEquals("I2 I1", identificadores(((GestorElementosNavegarFormImpl) sesion.getAttribute("form")).getElementos()));
        Element organizacion = PaqueteODE.buscarPorIdentificador(manifiesto(), "ORG1");
        assertEquals("I2", ((Element) organizacion.getElementsByTagNameNS(PaqueteODE.NS_IMSCP, "item").item(0)).getAttribute("identifier"));
    }

    @Test
    public void cambiaElTituloDelElementoElegido() throws Exception
    {
        // Navigating into I1 first makes the modify page list only I1's children. The backing list
        // then holds just I11, shown as title=identifier.
        navegar("identifier", "I1");
        MockHttpServletResponse respuesta = ejecutar("GestorElementosModificarElemento", "identifier", "I11");
        assertEquals("/pages/organizaciones/modificar_elemento.jsp", respuesta.getForwardedUrl());
        Object[] opciones = ((GestorElementosModificarElementoFormImpl) sesion.getAttribute("form")).getIdentifierBackingList();
        assertEquals(1, opciones.length);
        assertEquals("Uno.uno=I11", opciones[0].toString());

        // An empty title forwards back to the modify page with a queued error.
        respuesta = ejecutar("GestorElementosModificar", "identifier", "I11", "title", "");
        assertEquals("/GestorElementosModificarElemento.do", respuesta.getForwardedUrl());
        assertNotNull(sesion.getAttribute(Globals.MESSAGE_KEY));

        // A valid title is written to the manifest and the user is redirected to navigation. I11
        // has no child items, so its text content is just its title.
        respuesta = ejecutar("GestorElementosModificar", "identifier", "I11", "title", "Nuevo");
        assertEquals("/GestorElementosNavegar.do", respuesta.getRedirectedUrl());
        assertEquals("Nuevo", PaqueteODE.buscarPorIdentificador(manifiesto(), "I11").getTextContent().trim());
    }
}
