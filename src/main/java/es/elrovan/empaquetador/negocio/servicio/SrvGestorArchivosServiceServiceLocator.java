/*
 * Builds the file service in-process. Each call returns a new SrvGestorArchivosServiceImpl, which
 * has no fields, so instances are interchangeable.
 */
package es.elrovan.empaquetador.negocio.servicio;

/**
 * Localizador del servicio SrvGestorArchivosService. El servicio se ejecuta en el propio proceso; la
 * direccion recibida solo se guarda.
 */
public class SrvGestorArchivosServiceServiceLocator implements SrvGestorArchivosServiceService
{
    private String srvGestorArchivosServiceEndpointAddress = "";

    public void setSrvGestorArchivosServiceEndpointAddress(String address)
    {
        this.srvGestorArchivosServiceEndpointAddress = address;
    }

    public SrvGestorArchivosService getSrvGestorArchivosService() throws Exception
    {
        return new SrvGestorArchivosServiceImpl();
    }
}
