/*
 * Hands out the manifest service in process: each call builds a new SrvGestorManifestServiceImpl,
 * and because that class holds no instance fields, sharing or discarding instances makes no
 * difference.
 */
package es.elrovan.empaquetador.negocio.servicio;

/**
 * Localizador del servicio SrvGestorManifestService. El servicio se ejecuta en el propio proceso; la
 * direccion recibida solo se guarda.
 */
public class SrvGestorManifestServiceServiceLocator implements SrvGestorManifestServiceService
{
    private String srvGestorManifestServiceEndpointAddress = "";

    public void setSrvGestorManifestServiceEndpointAddress(String address)
    {
        this.srvGestorManifestServiceEndpointAddress = address;
    }

    public SrvGestorManifestService getSrvGestorManifestService() throws Exception
    {
        return new SrvGestorManifestServiceImpl();
    }
}
