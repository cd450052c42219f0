/*
 * Tests validation of the package's LOM metadata by running Validar and reading the
 * ValidarFormImpl it leaves in the session. Catalog errors arrive as an array of messages and
 * license errors as a single string, and hayAlgunError is true when either kind is present. Two
 * tests write their own manifest through escribirManifiesto, and the first test writes none.
 */
package es.elrovan.empaquetador.presentacion.validar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import es.elrovan.empaquetador.presentacion.AccionTestBase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * Pruebas de la validacion de los metadatos del paquete.
 */
public class ValidarTest extends AccionTestBase
{
    /**
     * Only the fragment placed inside lom changes between tests; the metadata schema, the
     * organization and the empty resources stay fixed.
     */
    private void escribirManifiesto(String lom) throws Exception
    {
        String xml = "<manifest xmlns=\"http://www.imsglobal.org/xsd/imscp_v1p1\" identifier=\"M\">"
            + "<metadata><schema>ADL SCORM</schema><lom xmlns=\"http://ltsc.ieee.org/xsd/LOM\">" + lom + "</lom></metadata>"
            + "<organizations default=\"O\"><organization identifier=\"O\"><title>Curso</title></organization></organizations>"
            + "<resources/></manifest>";
        Files.write(new File(carpeta, "imsmanifest.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
    }

    private ValidarFormImpl validar() throws Exception
    {
        // The forward is asserted first, so the form read next belongs to this validation run.
        MockHttpServletResponse respuesta = ejecutar("Validar");
        assertEquals("/pages/validar/validar.jsp", respuesta.getForwardedUrl());
        return (ValidarFormImpl) sesion.getAttribute("form");
    }

    @Test
    public void unPaqueteSinMetadatosTieneErroresDeCatalogacionYDeLicencias() throws Exception
    {
        ValidarFormImpl formulario = validar();
        assertEquals(Boolean.TRUE, formulario.getHayAlgunError());
        assertEquals(Boolean.TRUE, formulario.getHayErrorCatalogacion());
        // A missing general/title gives exactly one catalog message.
        assertArrayEquals(new String[] {"Los metadatos LOM del paquete no tienen titulo (general/title)."}, formulario.getMensajesErrorCatalogacion());
        assertEquals(Boolean.TRUE, formulario.getHayErrorLicencias());
        assertEquals("Los metadatos LOM del paquete no indican sus derechos de uso (rights).", formulario.getMensajesErrorLicencias());
    }

    @Test
    public void unPaqueteConTituloYDerechosNoTieneErrores() throws Exception
    {
        escribirManifiesto("<general><title><string language=\"es\">Curso</string></title></general>"
            + "<rights><copyrightAndOtherRestrictions><value>yes</value></copyrightAndOtherRestrictions></rights>");
        ValidarFormImpl formulario = validar();
        assertEquals(Boolean.FALSE, formulario.getHayAlgunError());
        // With no catalog errors the array is empty rather than null, while the license message is
        // null.
        assertEquals(0, formulario.getMensajesErrorCatalogacion().length);
        assertNull(formulario.getMensajesErrorLicencias());
    }

    @Test
    public void unPaqueteConTituloPeroSinDerechosSoloTieneErrorDeLicencias() throws Exception
    {
        // An empty rights element still counts as missing rights, and a title string without a
        // language attribute is accepted.
        escribirManifiesto("<general><title><string>Curso</string></title></general><rights/>");
        ValidarFormImpl formulario = validar();
        assertEquals(Boolean.TRUE, formulario.getHayAlgunError());
        assertEquals(Boolean.FALSE, formulario.getHayErrorCatalogacion());
        assertEquals(Boolean.TRUE, formulario.getHayErrorLicencias());
    }
}
