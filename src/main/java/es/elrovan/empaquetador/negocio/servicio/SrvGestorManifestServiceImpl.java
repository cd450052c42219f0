/*
 * Reads and edits a package manifest through DOM. Each public operation loads a fresh Document
 * from the given package folder with PaqueteODE.leerManifiesto, and the editing operations write
 * the whole Document back with guardarManifiesto, so no state survives between calls.
 * Organizations and items are found by identifier and turned into nested ElementoVO trees by
 * aElementoVO. Resources are read into RecursoVO arrays, added by anadirRecurso, or copied from a
 * second manifest with clashing identifiers renamed. The sequencing calls read or write the imsss
 * controlMode of one node, and the LOM checks look for non-blank text under the manifest metadata.
 */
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
        // A manifest without a default organization gives null, not an empty ElementoVO.
        return organizacion == null ? null : aElementoVO(organizacion);
    }

    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService#obtenerRecursos(String)
     */
    public RecursoVO[] obtenerRecursos(String carpetaODE) throws Exception
    {
        Document documento = PaqueteODE.leerManifiesto(carpetaODE);
        // Matches resource elements anywhere in the document, in document order, not only under
        // the first resources element; the array has exactly one slot per match.
        NodeList nodos = documento.getElementsByTagNameNS(PaqueteODE.NS_IMSCP, "resource");
        RecursoVO[] recursos = new RecursoVO[nodos.getLength()];
        for (int i = 0; i < recursos.length; i++)
        {
            Element recurso = (Element) nodos.item(i);
            recursos[i] = new RecursoVO();
            // DOM returns an empty string, never null, for a missing attribute, so an absent
            // identifier, type or href comes through as an empty string.
            recursos[i].setIdentificador(recurso.getAttribute("identifier"));
            recursos[i].setTipo(recurso.getAttribute("type"));
            // scormType is read only in the ADLCP namespace; an unqualified scormType attribute is
            // not seen.
            recursos[i].setTipoScorm(recurso.getAttributeNS(PaqueteODE.NS_ADLCP, "scormType"));
            recursos[i].setHref(recurso.getAttribute("href"));
            // Only direct children count, matched by local name alone, and their manifest order is
            // kept in the arrays.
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
        // Recurses through nested items, so the returned tree mirrors the manifest subtree at any
        // depth.
        ElementoVO vo = new ElementoVO();
        vo.setIdentificador(elemento.getAttribute("identifier"));
        // Null rather than an empty string when identifierref is absent, so a caller can tell an
        // item that points to a resource from an organization or a container item.
        vo.setIdentificadorRecurso(elemento.hasAttribute("identifierref") ? elemento.getAttribute("identifierref") : null);
        List<ElementoVO> hijos = new ArrayList<ElementoVO>();
        for (Node nodo = elemento.getFirstChild(); nodo != null; nodo = nodo.getNextSibling())
        {
            // Only IMS CP children are looked at; sequencing, metadata and text nodes are skipped.
            if (nodo instanceof Element && PaqueteODE.NS_IMSCP.equals(nodo.getNamespaceURI()))
            {
                if ("title".equals(nodo.getLocalName()))
                {
                    // If there is more than one title child, the last one read wins.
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

    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService#obtenerOrganizaciones(String)
     */
    public OrganizacionVO[] obtenerOrganizaciones(String carpetaODE) throws Exception
    {
        Element porDefecto = PaqueteODE.getOrganizacionPorDefecto(PaqueteODE.leerManifiesto(carpetaODE));
        List<OrganizacionVO> organizaciones = new ArrayList<OrganizacionVO>();
        // Walks the children of the default organization's parent, so every sibling organization
        // is listed; with no default organization the loop never starts and the result is an empty
        // array.
        for (Node nodo = porDefecto == null ? null : porDefecto.getParentNode().getFirstChild(); nodo != null; nodo = nodo.getNextSibling())
        {
            if (esOrganizacionOElemento(nodo) && "organization".equals(nodo.getLocalName()))
            {
                OrganizacionVO organizacion = new OrganizacionVO();
                organizacion.setIdentificador(((Element) nodo).getAttribute("identifier"));
                // The title comes from a full aElementoVO conversion, which also builds the item
                // tree and then discards it.
                organizacion.setTitulo(aElementoVO((Element) nodo).getTitulo());
                organizacion.setPorDefecto(nodo == porDefecto);
                organizaciones.add(organizacion);
            }
        }
        return organizaciones.toArray(new OrganizacionVO[organizaciones.size()]);
    }

    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService#obtenerElemento(String, String)
     */
    public ElementoVO obtenerElemento(String carpetaODE, String identificador) throws Exception
    {
        Element elemento = PaqueteODE.buscarPorIdentificador(PaqueteODE.leerManifiesto(carpetaODE), identificador);
        // Unlike buscarOrganizacionOElemento, this returns null for an unknown identifier or for
        // one that names a resource, because the type check also fails on null.
        return esOrganizacionOElemento(elemento) ? aElementoVO(elemento) : null;
    }

    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService#obtenerIdentificadorPadre(String, String)
     */
    public String obtenerIdentificadorPadre(String carpetaODE, String identificador) throws Exception
    {
        // An unknown identifier throws IllegalArgumentException here, before getParentNode is
        // reached.
        Node padre = buscarOrganizacionOElemento(PaqueteODE.leerManifiesto(carpetaODE), identificador).getParentNode();
        // For an item, the parent is an item or an organization and its identifier is returned;
        // for an organization, the parent is the organizations element, which fails the check and
        // gives null.
        return esOrganizacionOElemento(padre) ? ((Element) padre).getAttribute("identifier") : null;
    }

    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService#subirElemento(String, String)
     */
    public void subirElemento(String carpetaODE, String identificador) throws Exception
    {
        Document documento = PaqueteODE.leerManifiesto(carpetaODE);
        Element elemento = buscarOrganizacionOElemento(documento, identificador);
        Node anterior = elemento.getPreviousSibling();
        // Skips text, titles and elements of another kind until it reaches the previous sibling
        // with the same local name, so an item only swaps with an item and an organization only
        // with an organization.
        while (anterior != null && !(esOrganizacionOElemento(anterior) && elemento.getLocalName().equals(anterior.getLocalName())))
        {
            anterior = anterior.getPreviousSibling();
        }
        if (anterior != null)
        {
            // insertBefore moves the node because it is already in the tree; with children title,
            // A, B, moving B gives title, B, A.
            elemento.getParentNode().insertBefore(elemento, anterior);
            // Saves only when a move happened; the first node of its kind leaves the file
            // untouched.
            PaqueteODE.guardarManifiesto(carpetaODE, documento);
        }
    }

    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService#modificarTitulo(String, String, String)
     */
    public void modificarTitulo(String carpetaODE, String identificador, String titulo) throws Exception
    {
        Document documento = PaqueteODE.leerManifiesto(carpetaODE);
        Element elemento = buscarOrganizacionOElemento(documento, identificador);
        Element title = hijoNS(elemento, PaqueteODE.NS_IMSCP, "title");
        if (title == null)
        {
            title = documento.createElementNS(PaqueteODE.NS_IMSCP, "title");
            // A missing title is inserted as the first child, ahead of nested items and
            // sequencing.
            elemento.insertBefore(title, elemento.getFirstChild());
        }
        // setTextContent replaces any existing children of the title with a single text node.
        title.setTextContent(titulo);
        PaqueteODE.guardarManifiesto(carpetaODE, documento);
    }

    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService#fijarOrganizacionPorDefecto(String, String)
     */
    public void fijarOrganizacionPorDefecto(String carpetaODE, String identificador) throws Exception
    {
        Document documento = PaqueteODE.leerManifiesto(carpetaODE);
        Element organizacion = buscarOrganizacionOElemento(documento, identificador);
        // An item identifier is rejected here; for an organization, the default attribute of its
        // parent, the organizations element, is overwritten with this identifier.
        if (!"organization".equals(organizacion.getLocalName()))
        {
            throw new IllegalArgumentException(identificador + " no es una organizacion");
        }
        ((Element) organizacion.getParentNode()).setAttribute("default", identificador);
        PaqueteODE.guardarManifiesto(carpetaODE, documento);
    }

    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService#obtenerModoControl(String, String)
     */
    public ModoControlSecuenciaVO obtenerModoControl(String carpetaODE, String identificador) throws Exception
    {
        Element elemento = buscarOrganizacionOElemento(PaqueteODE.leerManifiesto(carpetaODE), identificador);
        Element secuencia = hijoNS(elemento, PaqueteODE.NS_IMSSS, "sequencing");
        // With no sequencing or no controlMode, modo stays null and every flag takes its default:
        // choice true, choiceExit true, flow false, forwardOnly false.
        Element modo = secuencia == null ? null : hijoNS(secuencia, PaqueteODE.NS_IMSSS, "controlMode");
        ModoControlSecuenciaVO modoControl = new ModoControlSecuenciaVO();
        modoControl.setChoice(atributoControlMode(modo, "choice", true));
        modoControl.setChoiceExit(atributoControlMode(modo, "choiceExit", true));
        modoControl.setFlow(atributoControlMode(modo, "flow", false));
        modoControl.setForwardOnly(atributoControlMode(modo, "forwardOnly", false));
        return modoControl;
    }

    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService#asociarSecuencia(String, String, ModoControlSecuenciaVO)
     */
    public void asociarSecuencia(String carpetaODE, String identificador, ModoControlSecuenciaVO modoControl) throws Exception
    {
        Document documento = PaqueteODE.leerManifiesto(carpetaODE);
        Element elemento = buscarOrganizacionOElemento(documento, identificador);
        Element secuencia = hijoNS(elemento, PaqueteODE.NS_IMSSS, "sequencing");
        if (secuencia == null)
        {
            // A new sequencing element is appended last, after any nested items, with the imsss
            // prefix in its qualified name.
            secuencia = documento.createElementNS(PaqueteODE.NS_IMSSS, "imsss:sequencing");
            elemento.appendChild(secuencia);
        }
        Element modo = hijoNS(secuencia, PaqueteODE.NS_IMSSS, "controlMode");
        if (modo == null)
        {
            // controlMode es el primer hijo de sequencing
            modo = documento.createElementNS(PaqueteODE.NS_IMSSS, "imsss:controlMode");
            secuencia.insertBefore(modo, secuencia.getFirstChild());
        }
        // All four flags are always written as "true" or "false", replacing earlier values, so a
        // later obtenerModoControl reads back exactly these values.
        modo.setAttribute("choice", String.valueOf(modoControl.isChoice()));
        modo.setAttribute("choiceExit", String.valueOf(modoControl.isChoiceExit()));
        modo.setAttribute("flow", String.valueOf(modoControl.isFlow()));
        modo.setAttribute("forwardOnly", String.valueOf(modoControl.isForwardOnly()));
        PaqueteODE.guardarManifiesto(carpetaODE, documento);
    }

    /**
     * Indica si el nodo es una organizacion o un item del manifiesto.
     */
    private static boolean esOrganizacionOElemento(Node nodo)
    {
        // instanceof is false for null, which lets callers pass the unchecked result of an
        // identifier lookup.
        return nodo instanceof Element && PaqueteODE.NS_IMSCP.equals(nodo.getNamespaceURI())
            && ("organization".equals(nodo.getLocalName()) || "item".equals(nodo.getLocalName()));
    }

    /**
     * Devuelve la organizacion o el item con ese identificador; si no lo hay, lanza
     * IllegalArgumentException.
     */
    private static Element buscarOrganizacionOElemento(Document documento, String identificador)
    {
        Element elemento = PaqueteODE.buscarPorIdentificador(documento, identificador);
        if (!esOrganizacionOElemento(elemento))
        {
            throw new IllegalArgumentException("No hay ninguna organizacion ni elemento " + identificador);
        }
        return elemento;
    }

    /**
     * Lee un atributo logico de imsss:controlMode; si no esta, devuelve el valor por defecto de
     * SCORM.
     */
    private static boolean atributoControlMode(Element modo, String nombre, boolean porDefecto)
    {
        if (modo == null || !modo.hasAttribute(nombre))
        {
            return porDefecto;
        }
        // Surrounding whitespace is ignored, and only "true" or "1" give true: " 1 " is true,
        // while "TRUE" or "yes" are false.
        String valor = modo.getAttribute(nombre).trim();
        return "true".equals(valor) || "1".equals(valor);
    }

    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService#crearRecurso(String, RecursoVO)
     */
    public String crearRecurso(String carpetaODE, RecursoVO recurso) throws Exception
    {
        Document documento = PaqueteODE.leerManifiesto(carpetaODE);
        // The identifier is always generated; any identifier carried by recurso is ignored.
        String identificador = anadirRecurso(documento, recurso);
        PaqueteODE.guardarManifiesto(carpetaODE, documento);
        return identificador;
    }

    /**
     * Anade al manifiesto un recurso con un identificador nuevo y los datos de recurso; devuelve
     * el identificador.
     */
    static String anadirRecurso(Document documento, RecursoVO recurso)
    {
        // recursosDe supplies the resources element even when the manifest has none, so the first
        // resource can be added to an empty manifest.
        Element nuevo = PaqueteODE.hijo(recursosDe(documento), "resource");
        String identificador = PaqueteODE.nuevoIdentificador("RECURSO");
        nuevo.setAttribute("identifier", identificador);
        nuevo.setAttribute("type", recurso.getTipo());
        nuevo.setAttributeNS(PaqueteODE.NS_ADLCP, "adlcp:scormType", recurso.getTipoScorm());
        nuevo.setAttribute("href", recurso.getHref());
        // getFicheros and getDependencias must be non-null (empty when there are none) because
        // their lengths are read directly; each entry becomes one child, in array order.
        for (int i = 0; i < recurso.getFicheros().length; i++)
        {
            PaqueteODE.hijo(nuevo, "file").setAttribute("href", recurso.getFicheros()[i]);
        }
        for (int i = 0; i < recurso.getDependencias().length; i++)
        {
            PaqueteODE.hijo(nuevo, "dependency").setAttribute("identifierref", recurso.getDependencias()[i]);
        }
        return identificador;
    }

    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService#importarRecursos(String, String)
     */
    public void importarRecursos(String carpetaODE, String ruta) throws Exception
    {
        Document documento = PaqueteODE.leerManifiesto(carpetaODE);
        // ruta is a folder, relative to the package folder, whose manifest supplies the resources
        // to copy.
        Document importado = PaqueteODE.leerManifiesto(new java.io.File(carpetaODE, ruta).getPath());
        Element origen = recursosDe(importado);
        // The resources element's xml:base, empty when absent, is joined to ruta; with ruta "imp"
        // and xml:base "res/", the base is "imp/res/".
        String baseRecursos = ruta + "/" + origen.getAttributeNS(XML, "base");
        // Un identificador que ya esta en el paquete se cambia, tambien en las dependencias
        java.util.Map<String, String> cambiados = new java.util.HashMap<String, String>();
        List<Element> copias = new ArrayList<Element>();
        for (Node nodo = origen.getFirstChild(); nodo != null; nodo = nodo.getNextSibling())
        {
            if (nodo instanceof Element && "resource".equals(nodo.getLocalName()))
            {
                // importNode makes a deep copy owned by the target Document, so the imported
                // manifest is not changed.
                Element copia = (Element) documento.importNode(nodo, true);
                // Each resource adds its own xml:base: with a resource xml:base of "a/" and href
                // "index.html", the href becomes "imp/res/a/index.html".
                String base = baseRecursos + copia.getAttributeNS(XML, "base");
                // Dropped because its value is now folded into every href of the copy.
                copia.removeAttributeNS(XML, "base");
                if (copia.hasAttribute("href"))
                {
                    copia.setAttribute("href", conBase(base, copia.getAttribute("href")));
                }
                String identificador = copia.getAttribute("identifier");
                // Identifiers are checked against those already in the target manifest; a clash
                // gets a fresh identifier, recorded as old to new for the dependency pass.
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
        // Dependencies are rewritten in a second pass, after every rename is known, so a
        // dependency on a resource that appears later in the imported list is also updated.
        Element destino = recursosDe(documento);
        for (Element copia : copias)
        {
            for (Node hijo = copia.getFirstChild(); hijo != null; hijo = hijo.getNextSibling())
            {
                // Dependencies on identifiers that were not renamed keep their value.
                if (hijo instanceof Element && "dependency".equals(hijo.getLocalName())
                    && cambiados.containsKey(((Element) hijo).getAttribute("identifierref")))
                {
                    ((Element) hijo).setAttribute("identifierref", cambiados.get(((Element) hijo).getAttribute("identifierref")));
                }
            }
            // Copies are appended after the existing resources in source order, and the manifest
            // is saved once at the end.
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
        // Uses the first resources element in document order; when there is none, a new one is
        // made under the root, and it reaches disk only when the caller saves.
        return listas.getLength() > 0 ? (Element) listas.item(0) : PaqueteODE.hijo(documento.getDocumentElement(), "resources");
    }

    /**
     * Antepone base a un href relativo; un href absoluto (con esquema) queda igual.
     */
    private static String conBase(String base, String href)
    {
        // Any colon counts as a scheme, and the base is prefixed without adding a separator: base
        // "imp/" with "pag.html" gives "imp/pag.html", while a href containing a colon is returned
        // unchanged.
        return href.indexOf(':') >= 0 ? href : base + href;
    }

    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService#tieneSecuencia(String)
     */
    public boolean tieneSecuencia(String carpetaODE) throws Exception
    {
        Element organizacion = PaqueteODE.getOrganizacionPorDefecto(PaqueteODE.leerManifiesto(carpetaODE));
        // getElementsByTagNameNS searches all descendants, so a sequencing element on any nested
        // item makes this true.
        return organizacion != null && organizacion.getElementsByTagNameNS(PaqueteODE.NS_IMSSS, "sequencing").getLength() > 0;
    }

    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService#tieneTituloLOM(String)
     */
    public boolean tieneTituloLOM(String carpetaODE) throws Exception
    {
        // hijoNS accepts a null parent, so a manifest lacking metadata, lom or general yields null
        // here and the method returns false.
        Element titulo = hijoNS(hijoNS(lomDelManifiesto(carpetaODE), PaqueteODE.NS_LOM, "general"), PaqueteODE.NS_LOM, "title");
        // getTextContent joins the text of all descendants, such as nested string elements;
        // whitespace-only text counts as no title.
        return titulo != null && titulo.getTextContent().trim().length() > 0;
    }

    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService#tieneDerechosLOM(String)
     */
    public boolean tieneDerechosLOM(String carpetaODE) throws Exception
    {
        // rights must be a direct child of lom in the LOM namespace; as with the title, blank text
        // counts as none.
        Element derechos = hijoNS(lomDelManifiesto(carpetaODE), PaqueteODE.NS_LOM, "rights");
        return derechos != null && derechos.getTextContent().trim().length() > 0;
    }

    /**
     * Devuelve el lom de los metadatos del manifiesto, o null si no lo tiene.
     */
    private static Element lomDelManifiesto(String carpetaODE) throws Exception
    {
        Element manifiesto = PaqueteODE.leerManifiesto(carpetaODE).getDocumentElement();
        // metadata must be a direct IMS CP child of the root, and lom a direct LOM child of
        // metadata; the manifest is parsed again on every call.
        return hijoNS(hijoNS(manifiesto, PaqueteODE.NS_IMSCP, "metadata"), PaqueteODE.NS_LOM, "lom");
    }

    /**
     * Devuelve el primer hijo de padre con el espacio de nombres y el nombre dados, o null (tambien
     * si padre es null).
     */
    private static Element hijoNS(Element padre, String espacio, String nombre)
    {
        for (Node nodo = padre == null ? null : padre.getFirstChild(); nodo != null; nodo = nodo.getNextSibling())
        {
            // espacio and nombre must be non-null because equals is called on them; only the first
            // match is returned.
            if (nodo instanceof Element && espacio.equals(nodo.getNamespaceURI()) && nombre.equals(nodo.getLocalName()))
            {
                return (Element) nodo;
            }
        }
        return null;
    }
}
