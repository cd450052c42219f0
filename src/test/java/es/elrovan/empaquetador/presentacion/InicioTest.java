/*
 * Each test checks what the user would get: where the response forwards or redirects, what is left
 * in the shared mock session, and what lands in the package folder on disk.
 */
package es.elrovan.empaquetador.presentacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import es.elrovan.empaquetador.negocio.servicio.PaqueteODE;

import java.io.File;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.w3c.dom.Document;

/**
 * Pruebas de las paginas compartidas: asistente de ayuda, pagina de error y paquete vacio.
 */
public class InicioTest extends AccionTestBase
{
    @Test
    public void elAsistenteSeActivaYSeDesactivaVolviendoALaPaginaDeOrigen() throws Exception
    {
        // With no Referer header, the assistant action redirects to the root path and stores the
        // flag in the EmpaquetadorSession kept in the session.
        MockHttpServletResponse respuesta = ejecutar("AsistenteAyuda", "estadoAsistente", "true");
        assertEquals("/", respuesta.getRedirectedUrl());
        EmpaquetadorSession estado = (EmpaquetadorSession) sesion.getAttribute("empaquetadorSession");
        assertTrue(estado.isEstadoAsistente());

        // This request is built by hand because ejecutar cannot add headers. It sends a Referer
        // and no estadoAsistente parameter, so the assistant is switched off and the redirect goes
        // back to the referring page.
        MockHttpServletRequest peticion = new MockHttpServletRequest(contexto, "POST", "/AsistenteAyuda.do");
        peticion.setServletPath("/AsistenteAyuda.do");
        peticion.setSession(sesion);
        peticion.addHeader("Referer", "http://localhost:8080/GestorBasico.do");
        respuesta = new MockHttpServletResponse();
        servlet.service(peticion, respuesta);
        assertEquals("http://localhost:8080/GestorBasico.do", respuesta.getRedirectedUrl());
        // estado was read before the second request, so this passes only because the action
        // changes that same EmpaquetadorSession rather than replacing it.
        assertFalse(estado.isEstadoAsistente());
    }

    @Test
    public void aceptarElErrorDescartaLaSesionYVuelveAlInicio() throws Exception
    {
        // This first call gives the session an EmpaquetadorSession, so there is stored state for
        // ErrorAceptar to discard.
        ejecutar("AsistenteAyuda", "estadoAsistente", "true");
        MockHttpServletResponse respuesta = ejecutar("ErrorAceptar");
        assertEquals("/", respuesta.getRedirectedUrl());
        assertTrue(sesion.isInvalid());
    }

    @Test
    public void unaExcepcionDeUnaAccionMuestraLaPaginaDeError() throws Exception
    {
        // Sin elemento elegido para la secuencia, el controlador no puede leerla.
        assertEquals("/pages/error.jsp", ejecutar("EditarSecuencia").getForwardedUrl());
    }

    @Test
    public void unaCarpetaSinManifiestoRecibeUnoVacioAlAbrirla() throws Exception
    {
        // Opening GestorBasico on the empty temporary folder creates imsmanifest.xml with one
        // organization and no resources, and names that organization as the default on the
        // organizations element.
        ejecutar("GestorBasico");
        assertTrue(new File(carpeta, "imsmanifest.xml").isFile());
        Document documento = manifiesto();
        assertEquals(1, documento.getElementsByTagNameNS(PaqueteODE.NS_IMSCP, "organization").getLength());
        assertEquals(0, documento.getElementsByTagNameNS(PaqueteODE.NS_IMSCP, "resource").getLength());
        assertEquals(PaqueteODE.getOrganizacionPorDefecto(documento).getAttribute("identifier"),
            ((org.w3c.dom.Element) documento.getElementsByTagNameNS(PaqueteODE.NS_IMSCP, "organizations").item(0)).getAttribute("default"));
    }
}
