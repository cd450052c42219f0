/*
 * Streams one file of the package being edited. The request path info is resolved against the
 * package folder of the session's EmpaquetadorSession, which is created on first use so the
 * configured folder applies. Anything that is not an existing regular file gets a 404 carrying the
 * path; otherwise the content type comes from the servlet context by file name, with
 * application/octet-stream as the fallback.
 */
package es.elrovan.empaquetador.presentacion;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Sirve los ficheros del paquete que se edita: /contenido/ruta/del/fichero devuelve el fichero
 * ruta/del/fichero de la carpeta del paquete.
 */
public class ContenidoODEServlet extends HttpServlet
{
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        Object sesion = request.getSession(true).getAttribute("empaquetadorSession");
        if (!(sesion instanceof EmpaquetadorSession))
        {
            sesion = new EmpaquetadorSession();
            request.getSession().setAttribute("empaquetadorSession", sesion);
        }
        // Null path info, a request for the servlet root, resolves to the folder itself and so
        // ends in a 404.
        String ruta = request.getPathInfo();
        File fichero = new File(((EmpaquetadorSession) sesion).getCarpetaODE(), ruta == null ? "" : ruta);
        if (!fichero.isFile())
        {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, ruta);
            return;
        }
        String tipo = getServletContext().getMimeType(fichero.getName());
        response.setContentType(tipo != null ? tipo : "application/octet-stream");
        response.setContentLength((int) fichero.length());
        Files.copy(fichero.toPath(), response.getOutputStream());
    }
}
