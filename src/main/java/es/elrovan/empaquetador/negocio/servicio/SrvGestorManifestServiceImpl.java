package es.elrovan.empaquetador.negocio.servicio;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implementacion del servicio sobre el manifiesto del paquete (organizaciones, elementos, recursos, secuencia y metadatos).
 */
public class SrvGestorManifestServiceImpl implements SrvGestorManifestService
{
    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService#obtenerOrganizacionPorDefecto(String)
     */
    public ElementoVO obtenerOrganizacionPorDefecto(String carpetaODE) throws Exception
    {
        Element organizacion = PaqueteODE.getOrganizacionPorDefecto(PaqueteODE.leerManifiesto(carpetaODE));
        return organizacion == null ? null : aElementoVO(organizacion);
    }

    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService#obtenerRecursos(String)
     */
    public RecursoVO[] obtenerRecursos(String carpetaODE) throws Exception
    {
        Document documento = PaqueteODE.leerManifiesto(carpetaODE);
        NodeList nodos = documento.getElementsByTagNameNS(PaqueteODE.NS_IMSCP, "resource");
        RecursoVO[] recursos = new RecursoVO[nodos.getLength()];
        for (int i = 0; i < recursos.length; i++)
        {
            Element recurso = (Element) nodos.item(i);
            recursos[i] = new RecursoVO();
            recursos[i].setIdentificador(recurso.getAttribute("identifier"));
            recursos[i].setTipo(recurso.getAttribute("type"));
            recursos[i].setTipoScorm(recurso.getAttributeNS(PaqueteODE.NS_ADLCP, "scormType"));
            recursos[i].setHref(recurso.getAttribute("href"));
            recursos[i].setFicheros(atributosHijos(recurso, "file", "href"));
            recursos[i].setDependencias(atributosHijos(recurso, "dependency", "identifierref"));
        }
        return recursos;
    }

    /**
     * Convierte una organizacion o un item, con sus items hijos, en ElementoVO.
     */
    static ElementoVO aElementoVO(Element elemento)
    {
        ElementoVO vo = new ElementoVO();
        vo.setIdentificador(elemento.getAttribute("identifier"));
        vo.setIdentificadorRecurso(elemento.hasAttribute("identifierref") ? elemento.getAttribute("identifierref") : null);
        List<ElementoVO> hijos = new ArrayList<ElementoVO>();
        for (Node nodo = elemento.getFirstChild(); nodo != null; nodo = nodo.getNextSibling())
        {
            if (nodo instanceof Element && PaqueteODE.NS_IMSCP.equals(nodo.getNamespaceURI()))
            {
                if ("title".equals(nodo.getLocalName()))
                {
                    vo.setTitulo(nodo.getTextContent());
                }
                else if ("item".equals(nodo.getLocalName()))
                {
                    hijos.add(aElementoVO((Element) nodo));
                }
            }
        }
        vo.setHijos(hijos.toArray(new ElementoVO[hijos.size()]));
        return vo;
    }

    /**
     * Devuelve el atributo indicado de cada hijo IMS CP de nombre dado.
     */
    private static String[] atributosHijos(Element padre, String nombre, String atributo)
    {
        List<String> valores = new ArrayList<String>();
        for (Node nodo = padre.getFirstChild(); nodo != null; nodo = nodo.getNextSibling())
        {
            if (nodo instanceof Element && nombre.equals(nodo.getLocalName()))
            {
                valores.add(((Element) nodo).getAttribute(atributo));
            }
        }
        return valores.toArray(new String[valores.size()]);
    }

    // --- file manager (issue 3) ---

    // --- basic packager (issue 4) ---

    // --- file association (issue 5) ---

    // --- organizations and sequencing (issue 6) ---

    // --- resources (issue 7) ---
    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService#crearRecurso(String, RecursoVO)
     */
    public String crearRecurso(String carpetaODE, RecursoVO recurso) throws Exception
    {
        Document documento = PaqueteODE.leerManifiesto(carpetaODE);
        Element nuevo = PaqueteODE.hijo(recursosDe(documento), "resource");
        String identificador = PaqueteODE.nuevoIdentificador("RECURSO");
        nuevo.setAttribute("identifier", identificador);
        nuevo.setAttribute("type", recurso.getTipo());
        nuevo.setAttributeNS(PaqueteODE.NS_ADLCP, "adlcp:scormType", recurso.getTipoScorm());
        nuevo.setAttribute("href", recurso.getHref());
        for (int i = 0; i < recurso.getFicheros().length; i++)
        {
            PaqueteODE.hijo(nuevo, "file").setAttribute("href", recurso.getFicheros()[i]);
        }
        for (int i = 0; i < recurso.getDependencias().length; i++)
        {
            PaqueteODE.hijo(nuevo, "dependency").setAttribute("identifierref", recurso.getDependencias()[i]);
        }
        PaqueteODE.guardarManifiesto(carpetaODE, documento);
        return identificador;
    }

    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService#importarRecursos(String, String)
     */
    public void importarRecursos(String carpetaODE, String ruta) throws Exception
    {
        Document documento = PaqueteODE.leerManifiesto(carpetaODE);
        Document importado = PaqueteODE.leerManifiesto(new java.io.File(carpetaODE, ruta).getPath());
        Element origen = recursosDe(importado);
        String baseRecursos = ruta + "/" + origen.getAttributeNS(XML, "base");
        // Un identificador que ya esta en el paquete se cambia, tambien en las dependencias
        java.util.Map<String, String> cambiados = new java.util.HashMap<String, String>();
        List<Element> copias = new ArrayList<Element>();
        for (Node nodo = origen.getFirstChild(); nodo != null; nodo = nodo.getNextSibling())
        {
            if (nodo instanceof Element && "resource".equals(nodo.getLocalName()))
            {
                Element copia = (Element) documento.importNode(nodo, true);
                String base = baseRecursos + copia.getAttributeNS(XML, "base");
                copia.removeAttributeNS(XML, "base");
                if (copia.hasAttribute("href"))
                {
                    copia.setAttribute("href", conBase(base, copia.getAttribute("href")));
                }
                String identificador = copia.getAttribute("identifier");
                if (PaqueteODE.buscarPorIdentificador(documento, identificador) != null)
                {
                    cambiados.put(identificador, PaqueteODE.nuevoIdentificador("RECURSO"));
                    copia.setAttribute("identifier", cambiados.get(identificador));
                }
                for (Node hijo = copia.getFirstChild(); hijo != null; hijo = hijo.getNextSibling())
                {
                    if (hijo instanceof Element && "file".equals(hijo.getLocalName()))
                    {
                        ((Element) hijo).setAttribute("href", conBase(base, ((Element) hijo).getAttribute("href")));
                    }
                }
                copias.add(copia);
            }
        }
        Element destino = recursosDe(documento);
        for (Element copia : copias)
        {
            for (Node hijo = copia.getFirstChild(); hijo != null; hijo = hijo.getNextSibling())
            {
                if (hijo instanceof Element && "dependency".equals(hijo.getLocalName())
                    && cambiados.containsKey(((Element) hijo).getAttribute("identifierref")))
                {
                    ((Element) hijo).setAttribute("identifierref", cambiados.get(((Element) hijo).getAttribute("identifierref")));
                }
            }
            destino.appendChild(copia);
        }
        PaqueteODE.guardarManifiesto(carpetaODE, documento);
    }

    /** Espacio de nombres del atributo xml:base. */
    private static final String XML = "http://www.w3.org/XML/1998/namespace";

    /**
     * Devuelve el elemento resources del manifiesto, creandolo si no esta.
     */
    private static Element recursosDe(Document documento)
    {
        NodeList listas = documento.getElementsByTagNameNS(PaqueteODE.NS_IMSCP, "resources");
        return listas.getLength() > 0 ? (Element) listas.item(0) : PaqueteODE.hijo(documento.getDocumentElement(), "resources");
    }

    /**
     * Antepone base a un href relativo; un href absoluto (con esquema) queda igual.
     */
    private static String conBase(String base, String href)
    {
        return href.indexOf(':') >= 0 ? href : base + href;
    }

    // --- preview and validation (issue 8) ---
}
