package es.elrovan.empaquetador.negocio.servicio;

/**
 * Implementacion del servicio sobre las operaciones del empaquetador basico sobre los elementos de la organizacion por defecto.
 */
public class SrvEmpaquetadorBasicoServiceImpl implements SrvEmpaquetadorBasicoService
{
    // --- file manager (issue 3) ---

    // --- basic packager (issue 4) ---

    // --- file association (issue 5) ---
    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvEmpaquetadorBasicoService#asociarFicheros(String, String, String, String[])
     */
    public void asociarFicheros(String carpetaODE, String identificador, String principal, String[] ficheros) throws Exception
    {
        org.w3c.dom.Document documento = PaqueteODE.leerManifiesto(carpetaODE);
        org.w3c.dom.Element recursos = (org.w3c.dom.Element) documento.getElementsByTagNameNS(PaqueteODE.NS_IMSCP, "resources").item(0);
        org.w3c.dom.Element recurso = PaqueteODE.hijo(recursos, "resource");
        String identificadorRecurso = PaqueteODE.nuevoIdentificador("RECURSO");
        recurso.setAttribute("identifier", identificadorRecurso);
        recurso.setAttribute("type", "webcontent");
        recurso.setAttributeNS(PaqueteODE.NS_ADLCP, "adlcp:scormType", "asset");
        recurso.setAttribute("href", principal);
        for (int i = 0; i < ficheros.length; i++)
        {
            PaqueteODE.hijo(recurso, "file").setAttribute("href", ficheros[i]);
        }
        PaqueteODE.buscarPorIdentificador(documento, identificador).setAttribute("identifierref", identificadorRecurso);
        PaqueteODE.guardarManifiesto(carpetaODE, documento);
    }

    // --- organizations and sequencing (issue 6) ---

    // --- resources (issue 7) ---

    // --- preview and validation (issue 8) ---
}
