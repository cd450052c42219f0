/*
 * Tests the sequencing editor by running a chain of actions against a manifest written to the
 * folder before each test. Each test first picks an item with GestorElementosSecuencia, which
 * stores its identifier in the EmpaquetadorSession. It then opens the editor with EditarSecuencia
 * or submits it with EditarSecuenciaAceptar. Each step is checked through the forward or redirect
 * URL, the form left in the "form" session attribute, and whether a controlMode element now exists
 * in the manifest.
 */
package es.elrovan.empaquetador.presentacion.secuencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import es.elrovan.empaquetador.negocio.servicio.PaqueteODE;
import es.elrovan.empaquetador.presentacion.AccionTestBase;
import es.elrovan.empaquetador.presentacion.EmpaquetadorSession;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.w3c.dom.Element;

/**
 * Pruebas del editor de la secuencia (modo de control IMSSS) de un elemento.
 */
public class SecuenciaTest extends AccionTestBase
{
    @Before
    public void escribirManifiesto() throws Exception
    {
        // Item I1 holds a child I11, and neither has sequencing data, so every test starts with no
        // controlMode anywhere in the manifest.
        String manifiesto = "<manifest xmlns=\"http://www.imsglobal.org/xsd/imscp_v1p1\" identifier=\"M\">"
            + "<organizations default=\"ORG1\"><organization identifier=\"ORG1\"><title>Primera</title>"
            + "<item identifier=\"I1\"><title>Uno</title><item identifier=\"I11\"><title>Uno.uno</title></item></item>"
            + "</organization></organizations><resources/></manifest>";
        Files.write(new File(carpeta, "imsmanifest.xml").toPath(), manifiesto.getBytes("UTF-8"));
    }

    private EditarSecuenciaFormImpl editar() throws Exception
    {
        // The JSP forward is asserted before the cast, so the form read next is the one this call
        // just filled.
        MockHttpServletResponse respuesta = ejecutar("EditarSecuencia");
        assertEquals("/pages/secuencia/secuencia.jsp", respuesta.getForwardedUrl());
        return (EditarSecuenciaFormImpl) sesion.getAttribute("form");
    }

    private Element modoControl() throws Exception
    {
        // Takes the first IMSSS controlMode anywhere in the manifest, or null when there is none,
        // which is how the tests prove nothing was saved.
        return (Element) manifiesto().getElementsByTagNameNS(PaqueteODE.NS_IMSSS, "controlMode").item(0);
    }

    @Test
    public void guardaElModoDeControlDelElementoYLoVuelveALeer() throws Exception
    {
        ejecutar("GestorElementosNavegar");
        MockHttpServletResponse respuesta = ejecutar("GestorElementosSecuencia", "identifier", "I1");
        assertEquals("/EditarSecuencia.do", respuesta.getForwardedUrl());
        assertEquals("I1", ((EmpaquetadorSession) sesion.getAttribute("empaquetadorSession")).getIdentificadorSecuencia());
        EditarSecuenciaFormImpl formulario = editar();
        // With nothing stored yet, the form shows choice true and flow false.
        assertEquals(Boolean.TRUE, formulario.getChoice());
        assertEquals(Boolean.FALSE, formulario.getFlow());

        // Only choice and flow are sent, so the flags left out are saved as false rather than
        // keeping their previous values.
        respuesta = ejecutar("EditarSecuenciaAceptar", "action", "Aceptar", "choice", "true", "flow", "true");
        assertEquals("/GestorElementosNavegar.do", respuesta.getRedirectedUrl());
        Element modo = modoControl();
        // The saved controlMode must be attached two levels below item I1, not below I11 or the
        // organization.
        assertEquals("I1", ((Element) modo.getParentNode().getParentNode()).getAttribute("identifier"));
        assertEquals("true", modo.getAttribute("choice"));
        assertEquals("false", modo.getAttribute("choiceExit"));
        assertEquals("true", modo.getAttribute("flow"));
        assertEquals("false", modo.getAttribute("forwardOnly"));

        // Reopening reads back what was written: choiceExit false where the untouched default was
        // true, and flow true.
        formulario = editar();
        assertEquals(Boolean.FALSE, formulario.getChoiceExit());
        assertEquals(Boolean.TRUE, formulario.getFlow());
    }

    @Test
    public void porDefectoPoneLosValoresDeScormSinGuardar() throws Exception
    {
        ejecutar("GestorElementosSecuencia", "identifier", "I11");
        // "Por defecto" ignores the submitted flow and forwardOnly values of true, refills the
        // form with choice and choiceExit true and flow and forwardOnly false, and stays on the
        // JSP.
        MockHttpServletResponse respuesta = ejecutar("EditarSecuenciaAceptar", "action", "Por defecto", "flow", "true", "forwardOnly", "true");
        assertEquals("/pages/secuencia/secuencia.jsp", respuesta.getForwardedUrl());
        EditarSecuenciaFormImpl formulario = (EditarSecuenciaFormImpl) sesion.getAttribute("form");
        assertEquals(Boolean.TRUE, formulario.getChoice());
        assertEquals(Boolean.TRUE, formulario.getChoiceExit());
        assertEquals(Boolean.FALSE, formulario.getFlow());
        assertEquals(Boolean.FALSE, formulario.getForwardOnly());
        // No controlMode is written to the manifest by this button.
        assertNull(modoControl());
    }

    @Test
    public void vuelveAlEmpaquetadorDelQueSeLlego() throws Exception
    {
        // The packager type in the session decides where Cancelar returns: "basico" goes to
        // /GestorBasico.do, and "avanzado" goes to /GestorElementosNavegar.do.
        EmpaquetadorSession estado = new EmpaquetadorSession();
        estado.setTipoEmpaquetador("basico");
        sesion.setAttribute("empaquetadorSession", estado);
        ejecutar("GestorElementosSecuencia", "identifier", "I11");
        // Cancelar with choice=true must leave the manifest without a controlMode.
        MockHttpServletResponse respuesta = ejecutar("EditarSecuenciaAceptar", "action", "Cancelar", "choice", "true");
        assertEquals("/GestorBasico.do", respuesta.getRedirectedUrl());
        assertNull(modoControl());

        estado.setTipoEmpaquetador("avanzado");
        respuesta = ejecutar("EditarSecuenciaAceptar", "action", "Cancelar");
        assertEquals("/GestorElementosNavegar.do", respuesta.getRedirectedUrl());
    }
}
