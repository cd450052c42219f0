/*
 * Basic packager edits on the manifest in a package folder. Each method reads the manifest through
 * PaqueteODE, changes the DOM in place and writes the whole file back, so calls depend only on the
 * file contents. Elements are found by identifier anywhere in the document, and esNodoImscp
 * decides which siblings count as items or titles.
 */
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
        // After a parse, whitespace text may sit between items, so the loop walks past non-element
        // nodes.
        org.w3c.dom.Node siguiente = elemento.getNextSibling();
        while (siguiente != null && !(siguiente instanceof org.w3c.dom.Element))
        {
            siguiente = siguiente.getNextSibling();
        }
        // Only an IMS CP item is swapped. If the next element is something else, or there is none,
        // nothing changes and the file is not rewritten.
        if (esNodoImscp(siguiente, "item"))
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
        // A null or empty parent identifier selects the default organization.
        org.w3c.dom.Element padre = identificadorPadre == null || identificadorPadre.length() == 0
            ? PaqueteODE.getOrganizacionPorDefecto(documento)
            : PaqueteODE.buscarPorIdentificador(documento, identificadorPadre);
        org.w3c.dom.Element carpeta = documento.createElementNS(PaqueteODE.NS_IMSCP, "item");
        carpeta.setAttribute("identifier", PaqueteODE.nuevoIdentificador("ITEM"));
        PaqueteODE.hijo(carpeta, "title").setTextContent(titulo);
        // Tras el titulo y los items del padre, antes de sus metadatos y su secuencia
        org.w3c.dom.Node ultimo = null;
        // Keeps the last title or item child. For example, with the children title, item A, item B
        // and metadata, ultimo is item B, so the new folder lands between item B and metadata.
        for (org.w3c.dom.Node nodo = padre.getFirstChild(); nodo != null; nodo = nodo.getNextSibling())
        {
            if (esNodoImscp(nodo, "title") || esNodoImscp(nodo, "item"))
            {
                ultimo = nodo;
            }
        }
        // With no title or item, the folder goes first. When ultimo is the last child, its next
        // sibling is null and insertBefore appends.
        padre.insertBefore(carpeta, ultimo == null ? padre.getFirstChild() : ultimo.getNextSibling());
        PaqueteODE.guardarManifiesto(carpetaODE, documento);
    }

    /**
     * Indica si el nodo es un elemento IMS CP del nombre dado.
     */
    private static boolean esNodoImscp(org.w3c.dom.Node nodo, String nombre)
    {
        // Both the namespace and the local name must match, so an element with the same name in
        // another namespace is ignored.
        return nodo instanceof org.w3c.dom.Element && PaqueteODE.NS_IMSCP.equals(nodo.getNamespaceURI())
            && nombre.equals(nodo.getLocalName());
    }

    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvEmpaquetadorBasicoService#asociarFicheros(String, String, String, String[])
     */
    public void asociarFicheros(String carpetaODE, String identificador, String principal, String[] ficheros) throws Exception
    {
        org.w3c.dom.Document documento = PaqueteODE.leerManifiesto(carpetaODE);
        RecursoVO recurso = new RecursoVO();
        recurso.setTipo("webcontent");
        recurso.setTipoScorm("asset");
        recurso.setHref(principal);
        recurso.setFicheros(ficheros);
        recurso.setDependencias(new String[0]);
        // The resource is added first so that its new identifier can go into the item's
        // identifierref.
        String identificadorRecurso = SrvGestorManifestServiceImpl.anadirRecurso(documento, recurso);
        PaqueteODE.buscarPorIdentificador(documento, identificador).setAttribute("identifierref", identificadorRecurso);
        PaqueteODE.guardarManifiesto(carpetaODE, documento);
    }
}
