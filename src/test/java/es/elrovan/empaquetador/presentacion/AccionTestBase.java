/*
 * Each test class starts the servlet once and shares it. Each test gets a fresh temporary package
 * folder and a fresh mock session that all its ejecutar calls reuse. Session state therefore
 * carries from one action to the next within a test but never between tests. Results are read back
 * from the mock response's forward or redirect, from the session, and from the folder on disk.
 */
package es.elrovan.empaquetador.presentacion;

import es.elrovan.empaquetador.negocio.servicio.PaqueteODE;

import java.io.File;

import org.apache.struts.action.ActionServlet;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.w3c.dom.Document;

/**
 * Base de las pruebas: el ActionServlet real con struts-config.xml, servido con objetos simulados,
 * y la carpeta del paquete en una carpeta temporal.
 */
public abstract class AccionTestBase
{
    protected static MockServletContext contexto;

    protected static ActionServlet servlet;

    @Rule
    public TemporaryFolder temporal = new TemporaryFolder();

    /** Carpeta del paquete de la prueba. */
    protected File carpeta;

    /** Sesion compartida por las peticiones de una prueba. */
    protected MockHttpSession sesion;

    @BeforeClass
    public static void iniciarServlet() throws Exception
    {
        // The resource base path is relative to the working directory, so the tests must run from
        // the project root for /WEB-INF/struts-config.xml to be found.
        contexto = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
        MockServletConfig configuracion = new MockServletConfig(contexto, "action");
        configuracion.addInitParameter("config", "/WEB-INF/struts-config.xml");
        servlet = new ActionServlet();
        // init reads the Struts configuration once per test class, and pararServlet destroys this
        // same instance after the class's last test.
        servlet.init(configuracion);
    }

    @AfterClass
    public static void pararServlet()
    {
        servlet.destroy();
    }

    @Before
    public void prepararPaquete() throws Exception
    {
        carpeta = temporal.newFolder("ode");
        // The temporary folder changes with every test, so the property named by
        // PaqueteODE.CLAVE_CARPETA is pointed at the new one before any action runs.
        System.setProperty(PaqueteODE.CLAVE_CARPETA, carpeta.getAbsolutePath());
        sesion = new MockHttpSession(contexto);
    }

    /**
     * Ejecuta la accion /accion.do con los parametros dados por pares nombre, valor.
     */
    protected MockHttpServletResponse ejecutar(String accion, String... parametros) throws Exception
    {
        MockHttpServletRequest peticion = new MockHttpServletRequest(contexto, "POST", "/" + accion + ".do");
        // Struts picks the action from the servlet path, and the mock request does not derive it
        // from the URI, so it is set explicitly.
        peticion.setServletPath("/" + accion + ".do");
        peticion.setSession(sesion);
        // Parameters are taken as name, value pairs, and an odd trailing name is dropped. For
        // example, ("a", "1", "b") adds only a=1, because the loop stops once i + 1 reaches the
        // length.
        for (int i = 0; i + 1 < parametros.length; i += 2)
        {
            peticion.addParameter(parametros[i], parametros[i + 1]);
        }
        MockHttpServletResponse respuesta = new MockHttpServletResponse();
        // The mock response records any forward or redirect instead of performing it, and the
        // tests read that record back.
        servlet.service(peticion, respuesta);
        return respuesta;
    }

    /**
     * Lee el manifiesto del paquete tal como esta en disco.
     */
    protected Document manifiesto() throws Exception
    {
        return PaqueteODE.leerManifiesto(carpeta.getAbsolutePath());
    }
}
