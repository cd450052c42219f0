/*
 * Builds the basic packager service in-process. Each call returns a new
 * SrvEmpaquetadorBasicoServiceImpl, which has no fields, so instances are interchangeable.
 */
package es.elrovan.empaquetador.negocio.servicio;

/**
 * Localizador del servicio SrvEmpaquetadorBasicoService. El servicio se ejecuta en el propio proceso; la
 * direccion recibida solo se guarda.
 */
public class SrvEmpaquetadorBasicoServiceServiceLocator implements SrvEmpaquetadorBasicoServiceService
{
    private String srvEmpaquetadorBasicoServiceEndpointAddress = "";

    public void setSrvEmpaquetadorBasicoServiceEndpointAddress(String address)
    {
        this.srvEmpaquetadorBasicoServiceEndpointAddress = address;
    }

    public SrvEmpaquetadorBasicoService getSrvEmpaquetadorBasicoService() throws Exception
    {
        return new SrvEmpaquetadorBasicoServiceImpl();
    }
}
