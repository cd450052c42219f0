package es.elrovan.empaquetador.negocio.servicio;

/**
 * Implementacion del servicio sobre las operaciones del empaquetador basico sobre los elementos de la organizacion por defecto.
 */
public class SrvEmpaquetadorBasicoServiceImpl implements SrvEmpaquetadorBasicoService
{
    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvEmpaquetadorBasicoService#bajarElemento(String, String)
     */
    public void bajarElemento(String carpetaODE, String identificador) throws Exception
    {
        org.w3c.dom.Document documento = PaqueteODE.leerManifiesto(carpetaODE);
        org.w3c.dom.Element elemento = PaqueteODE.buscarPorIdentificador(documento, identificador);
        org.w3c.dom.Node siguiente = elemento.getNextSibling();
        while (siguiente != null && !(siguiente instanceof org.w3c.dom.Element))
        {
            siguiente = siguiente.getNextSibling();
        }
        if (esNodoImscpBasico(siguiente, "item"))
        {
            elemento.getParentNode().insertBefore(siguiente, elemento);
            PaqueteODE.guardarManifiesto(carpetaODE, documento);
        }
    }

    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvEmpaquetadorBasicoService#crearCarpeta(String, String, String)
     */
    public void crearCarpeta(String carpetaODE, String identificadorPadre, String titulo) throws Exception
    {
        org.w3c.dom.Document documento = PaqueteODE.leerManifiesto(carpetaODE);
        org.w3c.dom.Element padre = identificadorPadre == null || identificadorPadre.length() == 0
            ? PaqueteODE.getOrganizacionPorDefecto(documento)
            : PaqueteODE.buscarPorIdentificador(documento, identificadorPadre);
        org.w3c.dom.Element carpeta = documento.createElementNS(PaqueteODE.NS_IMSCP, "item");
        carpeta.setAttribute("identifier", PaqueteODE.nuevoIdentificador("ITEM"));
        PaqueteODE.hijo(carpeta, "title").setTextContent(titulo);
        // Tras el titulo y los items del padre, antes de sus metadatos y su secuencia
        org.w3c.dom.Node ultimo = null;
        for (org.w3c.dom.Node nodo = padre.getFirstChild(); nodo != null; nodo = nodo.getNextSibling())
        {
            if (esNodoImscpBasico(nodo, "title") || esNodoImscpBasico(nodo, "item"))
            {
                ultimo = nodo;
            }
        }
        padre.insertBefore(carpeta, ultimo == null ? padre.getFirstChild() : ultimo.getNextSibling());
        PaqueteODE.guardarManifiesto(carpetaODE, documento);
    }

    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvEmpaquetadorBasicoService#renombrarElemento(String, String, String)
     */
    public void renombrarElemento(String carpetaODE, String identificador, String titulo) throws Exception
    {
        org.w3c.dom.Document documento = PaqueteODE.leerManifiesto(carpetaODE);
        org.w3c.dom.Element elemento = PaqueteODE.buscarPorIdentificador(documento, identificador);
        org.w3c.dom.Node title = elemento.getFirstChild();
        while (title != null && !esNodoImscpBasico(title, "title"))
        {
            title = title.getNextSibling();
        }
        if (title == null)
        {
            title = elemento.insertBefore(documento.createElementNS(PaqueteODE.NS_IMSCP, "title"), elemento.getFirstChild());
        }
        title.setTextContent(titulo);
        PaqueteODE.guardarManifiesto(carpetaODE, documento);
    }

    /**
     * Indica si el nodo es un elemento IMS CP del nombre dado.
     */
    private static boolean esNodoImscpBasico(org.w3c.dom.Node nodo, String nombre)
    {
        return nodo instanceof org.w3c.dom.Element && PaqueteODE.NS_IMSCP.equals(nodo.getNamespaceURI())
            && nombre.equals(nodo.getLocalName());
    }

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
}
