/*
 * Lets callers obtain the basic packager service without depending on the implementation class.
 */
package es.elrovan.empaquetador.negocio.servicio;

/**
 * Punto de acceso al servicio SrvEmpaquetadorBasicoService.
 */
public interface SrvEmpaquetadorBasicoServiceService
{
    public SrvEmpaquetadorBasicoService getSrvEmpaquetadorBasicoService() throws Exception;
}
