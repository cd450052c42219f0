/*
 * Implements ZIP import. It checks the uploaded file, has the file service unpack it into the
 * package folder held in the session, and then has the manifest service register the unpacked
 * resources.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.importar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

/**
 * @see es.elrovan.empaquetador.presentacion.avanzado.recursos.importar.ImportarRecursosController
 */
public class ImportarRecursosControllerImpl extends ImportarRecursosController
{
    /**
     * Descomprime el ZIP subido en una carpeta nueva del paquete y anade sus recursos al
     * manifiesto. Sin fichero, o si no es un paquete de contenidos ZIP, guarda un error y no
     * cambia nada.
     */
    public final void importarZIP(ActionMapping mapping, ImportarZIPForm form, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        FormFile fichero = form.getFichero();
        // A zero-byte upload counts the same as no file at all, so neither service is called.
        if (fichero == null || fichero.getFileSize() == 0)
        {
            this.saveErrorMessage(request, "recursos.importar.sinFichero");
            return;
        }
        String carpetaODE = this.getEmpaquetadorSession(request).getCarpetaODE();
        String ruta = this.getSrvGestorArchivosService().descomprimirZIP(carpetaODE, fichero.getFileName(), fichero.getFileData());
        // A null path from descomprimirZIP is the only rejection signal, and the manifest is then
        // left unchanged.
        if (ruta == null)
        {
            this.saveErrorMessage(request, "recursos.importar.noZIP");
            return;
        }
        // Reached only after a successful unpack, with the folder path that the unpack returned.
        this.getSrvGestorManifestService().importarRecursos(carpetaODE, ruta);
    }
}
