/*
 * Static helpers that every service uses to reach the package on disk. They find the configured
 * folder, load imsmanifest.xml into a namespace-aware DOM, and create and save an empty SCORM 2004
 * manifest the first time. They also find elements by identifier, add IMS CP children and write
 * the document back. Callers follow a cycle of reading, changing the DOM and saving; nothing is
 * kept between calls, so each operation rereads the file and the last save wins.
 */
package es.elrovan.empaquetador.negocio.servicio;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Acceso al paquete (ODE) que se edita: la carpeta indicada en la configuracion y su
 * imsmanifest.xml, leido y escrito con el DOM del JDK.
 */
public final class PaqueteODE
{
    /**
     * Every element created here uses NS_IMSCP, and lookups use it too. A new manifest root
     * declares the other namespaces as prefixes.
     */
    public static final String NS_IMSCP = "http://www.imsglobal.org/xsd/imscp_v1p1";
    public static final String NS_ADLCP = "http://www.adlnet.org/xsd/adlcp_v1p3";
    public static final String NS_IMSSS = "http://www.imsglobal.org/xsd/imsss";
    public static final String NS_ADLSEQ = "http://www.adlnet.org/xsd/adlseq_v1p3";
    public static final String NS_ADLNAV = "http://www.adlnet.org/xsd/adlnav_v1p3";
    public static final String NS_LOM = "http://ltsc.ieee.org/xsd/LOM";

    public static final String MANIFIESTO = "imsmanifest.xml";

    /**
     * Clave de la carpeta del paquete en empaquetador.properties; una propiedad del sistema con
     * el mismo nombre tiene preferencia.
     */
    public static final String CLAVE_CARPETA = "empaquetador.carpeta";

    private PaqueteODE()
    {
    }

    /**
     * Devuelve la carpeta del paquete indicada en la configuracion.
     */
    public static File getCarpetaConfigurada()
    {
        // An empty system property counts as unset and falls back to the properties file on the
        // classpath.
        String carpeta = System.getProperty(CLAVE_CARPETA);
        if (carpeta == null || carpeta.length() == 0)
        {
            Properties propiedades = new Properties();
            try
            {
                InputStream entrada = PaqueteODE.class.getClassLoader().getResourceAsStream("empaquetador.properties");
                propiedades.load(entrada);
                entrada.close();
            }
            catch (Exception e)
            {
                throw new IllegalStateException("No se puede leer empaquetador.properties", e);
            }
            carpeta = propiedades.getProperty(CLAVE_CARPETA);
        }
        return new File(carpeta);
    }

    /**
     * Lee el manifiesto de la carpeta del paquete; si no existe, crea uno vacio (una organizacion
     * vacia y ningun recurso) y lo escribe.
     */
    public static Document leerManifiesto(String carpetaODE) throws Exception
    {
        DocumentBuilderFactory factoria = DocumentBuilderFactory.newInstance();
        // Namespace awareness is required because the later lookups use getElementsByTagNameNS and
        // getLocalName, which would match nothing in a parse without namespaces.
        factoria.setNamespaceAware(true);
        DocumentBuilder constructor = factoria.newDocumentBuilder();
        File fichero = new File(carpetaODE, MANIFIESTO);
        // An existing manifest is returned as parsed, without checking its root or adding missing
        // sections.
        if (fichero.isFile())
        {
            return constructor.parse(fichero);
        }
        Document documento = constructor.newDocument();
        Element manifiesto = documento.createElementNS(NS_IMSCP, "manifest");
        manifiesto.setAttribute("identifier", nuevoIdentificador("MANIFIESTO"));
        manifiesto.setAttribute("version", "1.0");
        // These xmlns attributes are added explicitly so that the saved file declares the prefixes
        // even though no element uses them yet.
        manifiesto.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:adlcp", NS_ADLCP);
        manifiesto.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:imsss", NS_IMSSS);
        manifiesto.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:adlseq", NS_ADLSEQ);
        manifiesto.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:adlnav", NS_ADLNAV);
        documento.appendChild(manifiesto);
        Element metadatos = hijo(manifiesto, "metadata");
        hijo(metadatos, "schema").setTextContent("ADL SCORM");
        hijo(metadatos, "schemaversion").setTextContent("2004 3rd Edition");
        Element organizaciones = hijo(manifiesto, "organizations");
        Element organizacion = hijo(organizaciones, "organization");
        // The same identifier goes on the organization and in the default attribute of
        // organizations, so getOrganizacionPorDefecto finds it directly.
        String identificador = nuevoIdentificador("ORGANIZACION");
        organizacion.setAttribute("identifier", identificador);
        organizaciones.setAttribute("default", identificador);
        hijo(organizacion, "title").setTextContent("Organizacion");
        hijo(manifiesto, "resources");
        // The folder is created before saving, so a first call with a package folder that does not
        // exist still leaves a manifest on disk.
        new File(carpetaODE).mkdirs();
        guardarManifiesto(carpetaODE, documento);
        return documento;
    }

    /**
     * Escribe el manifiesto en la carpeta del paquete.
     */
    public static void guardarManifiesto(String carpetaODE, Document documento) throws Exception
    {
        // Sin los espacios entre elementos de la lectura anterior, el sangrado no se acumula.
        quitarEspacios(documento.getDocumentElement());
        // A transformer with no stylesheet copies the DOM unchanged, and the whole file is
        // rewritten on every save.
        Transformer transformador = TransformerFactory.newInstance().newTransformer();
        transformador.setOutputProperty(OutputKeys.INDENT, "yes");
        transformador.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        transformador.transform(new DOMSource(documento), new StreamResult(new File(carpetaODE, MANIFIESTO)));
    }

    /**
     * Recursively removes text nodes that hold only whitespace. Text with any visible character,
     * such as a title, is kept whole.
     */
    private static void quitarEspacios(org.w3c.dom.Node nodo)
    {
        org.w3c.dom.Node hijo = nodo.getFirstChild();
        while (hijo != null)
        {
            // The next sibling is taken before a possible removal, because a removed node no
            // longer links into the child list.
            org.w3c.dom.Node siguiente = hijo.getNextSibling();
            if (hijo.getNodeType() == org.w3c.dom.Node.TEXT_NODE && hijo.getNodeValue().trim().length() == 0)
            {
                nodo.removeChild(hijo);
            }
            else
            {
                quitarEspacios(hijo);
            }
            hijo = siguiente;
        }
    }

    /**
     * Busca el elemento del manifiesto cuyo atributo identifier es el indicado, o null.
     */
    public static Element buscarPorIdentificador(Document documento, String identificador)
    {
        // The wildcard list holds every element in document order. The first match wins when
        // identifiers repeat, and any element with that identifier can match, a resource as well
        // as an item.
        NodeList nodos = documento.getElementsByTagNameNS("*", "*");
        for (int i = 0; i < nodos.getLength(); i++)
        {
            Element elemento = (Element) nodos.item(i);
            if (identificador != null && identificador.equals(elemento.getAttribute("identifier")))
            {
                return elemento;
            }
        }
        return null;
    }

    /**
     * Devuelve la organizacion por defecto del manifiesto (la primera si no hay default), o null.
     */
    public static Element getOrganizacionPorDefecto(Document documento)
    {
        NodeList listas = documento.getElementsByTagNameNS(NS_IMSCP, "organizations");
        if (listas.getLength() == 0)
        {
            return null;
        }
        Element organizaciones = (Element) listas.item(0);
        Element organizacion = buscarPorIdentificador(documento, organizaciones.getAttribute("default"));
        if (organizacion == null)
        {
            // When the default identifier matches no element, the first organization in document
            // order is used, or null if there is none.
            NodeList todas = organizaciones.getElementsByTagNameNS(NS_IMSCP, "organization");
            organizacion = todas.getLength() > 0 ? (Element) todas.item(0) : null;
        }
        return organizacion;
    }

    /**
     * Crea un elemento del espacio de nombres IMS CP y lo anade al final de padre.
     */
    public static Element hijo(Element padre, String nombre)
    {
        // The new child always goes after the existing children. Callers that need another
        // position move it with insertBefore, as crearCarpeta does.
        Element elemento = padre.getOwnerDocument().createElementNS(NS_IMSCP, nombre);
        padre.appendChild(elemento);
        return elemento;
    }

    /**
     * Devuelve un identificador nuevo con el prefijo indicado.
     */
    public static String nuevoIdentificador(String prefijo)
    {
        // For example, the prefix ITEM gives ITEM- followed by the UUID text in upper case, which
        // is new on every call.
        return prefijo + "-" + java.util.UUID.randomUUID().toString().toUpperCase();
    }
}
