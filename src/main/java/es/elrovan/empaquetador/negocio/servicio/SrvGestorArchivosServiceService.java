/*
 * Lets callers obtain the file service without depending on the implementation class.
 */
package es.elrovan.empaquetador.negocio.servicio;

/**
 * Punto de acceso al servicio SrvGestorArchivosService.
 */
public interface SrvGestorArchivosServiceService
{
    public SrvGestorArchivosService getSrvGestorArchivosService() throws Exception;
}
