/*
 * Works on the files of the package folder. It lists a folder, builds the folder tree by repeated
 * listing, copies files or folders inside the package, and unpacks an uploaded ZIP content package
 * into a new folder. Caller paths are relative to carpetaODE and use '/' separators. Because
 * listarCarpeta puts folders first, rellenarArbol can stop at the first file. Nothing is cached,
 * so every call reads the disk.
 */
package es.elrovan.empaquetador.negocio.servicio;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Implementacion del servicio sobre los ficheros y carpetas del paquete.
 */
public class SrvGestorArchivosServiceImpl implements SrvGestorArchivosService
{
    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorArchivosService#listarCarpeta(String, String)
     */
    public ArchivoVO[] listarCarpeta(String carpetaODE, String ruta) throws Exception
    {
        File carpeta = new File(carpetaODE, ruta);
        // listFiles gives null both for a missing path and for a plain file, and either case
        // becomes the FileNotFoundException.
        File[] ficheros = carpeta.listFiles();
        if (ficheros == null)
        {
            throw new FileNotFoundException(ruta);
        }
        Arrays.sort(ficheros, new Comparator<File>()
        {
            public int compare(File a, File b)
            {
                // Within each group, names compare ignoring case, so img, Lecciones, a.html and
                // B.js come out in that order.
                if (a.isDirectory() != b.isDirectory())
                {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        ArchivoVO[] listado = new ArchivoVO[ficheros.length];
        for (int i = 0; i < ficheros.length; i++)
        {
            listado[i] = new ArchivoVO();
            listado[i].setNombre(ficheros[i].getName());
            // At the root, paths are bare names; otherwise the folder css and the file a.css give
            // css/a.css.
            listado[i].setRuta(ruta.length() == 0 ? ficheros[i].getName() : ruta + "/" + ficheros[i].getName());
            listado[i].setCarpeta(ficheros[i].isDirectory());
        }
        return listado;
    }

    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorArchivosService#obtenerArbolCarpetas(String)
     */
    public ArchivoVO obtenerArbolCarpetas(String carpetaODE) throws Exception
    {
        ArchivoVO raiz = new ArchivoVO();
        // An empty name and path make rellenarArbol list carpetaODE itself.
        raiz.setNombre("");
        raiz.setRuta("");
        raiz.setCarpeta(true);
        rellenarArbol(carpetaODE, raiz);
        return raiz;
    }

    /**
     * Pone en contenidos las subcarpetas de la carpeta dada, cada una con las suyas.
     */
    private void rellenarArbol(String carpetaODE, ArchivoVO carpeta) throws Exception
    {
        // listarCarpeta devuelve primero las carpetas
        ArchivoVO[] listado = listarCarpeta(carpetaODE, carpeta.getRuta());
        int carpetas = 0;
        // The loop stops at the first file, and each subfolder is filled depth first before the
        // next one.
        while (carpetas < listado.length && listado[carpetas].isCarpeta())
        {
            rellenarArbol(carpetaODE, listado[carpetas]);
            carpetas++;
        }
        // copyOf keeps only the folder prefix of the listing, so a folder with no subfolders gets
        // an empty array.
        carpeta.setContenidos(Arrays.copyOf(listado, carpetas));
    }

    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorArchivosService#copiarArchivos(String, String[], String)
     */
    public void copiarArchivos(String carpetaODE, String[] rutas, String destino) throws Exception
    {
        File carpetaDestino = new File(carpetaODE, destino);
        for (int i = 0; i < rutas.length; i++)
        {
            File origen = new File(carpetaODE, rutas[i]);
            // Copying stops at the first failure, and earlier copies stay in place.
            copiar(origen, new File(carpetaDestino, origen.getName()));
        }
    }

    /**
     * Copia un fichero, o una carpeta con todo su contenido; no sobrescribe nada.
     */
    private void copiar(File origen, File copia) throws Exception
    {
        if (origen.isDirectory())
        {
            if (!copia.mkdir())
            {
                throw new java.nio.file.FileAlreadyExistsException(copia.getPath());
            }
            File[] hijos = origen.listFiles();
            for (int i = 0; i < hijos.length; i++)
            {
                copiar(hijos[i], new File(copia, hijos[i].getName()));
            }
        }
        else
        {
            // Files.copy without options refuses an existing target with
            // FileAlreadyExistsException, which matches the folder case.
            java.nio.file.Files.copy(origen.toPath(), copia.toPath());
        }
    }

    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorArchivosService#descomprimirZIP(String, String, byte[])
     */
    public String descomprimirZIP(String carpetaODE, String nombre, byte[] contenido) throws Exception
    {
        // Primero se lee todo el ZIP, para no escribir nada si no es un paquete de contenidos
        java.util.Map<String, byte[]> entradas = new java.util.LinkedHashMap<String, byte[]>();
        java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(contenido));
        try
        {
            for (java.util.zip.ZipEntry entrada = zip.getNextEntry(); entrada != null; entrada = zip.getNextEntry())
            {
                java.io.ByteArrayOutputStream datos = new java.io.ByteArrayOutputStream();
                byte[] bloque = new byte[8192];
                for (int leidos = zip.read(bloque); leidos > 0; leidos = zip.read(bloque))
                {
                    datos.write(bloque, 0, leidos);
                }
                if (!entrada.isDirectory())
                {
                    // A repeated entry name keeps the last content but its first position in the
                    // map.
                    entradas.put(entrada.getName(), datos.toByteArray());
                }
            }
        }
        catch (java.util.zip.ZipException e)
        {
            // Data that is not a valid ZIP returns null before anything is written.
            return null;
        }
        finally
        {
            zip.close();
        }
        // The manifest must sit at the ZIP root with exactly this name; a copy inside a subfolder
        // does not count.
        if (!entradas.containsKey(PaqueteODE.MANIFIESTO))
        {
            return null;
        }
        try
        {
            javax.xml.parsers.DocumentBuilderFactory factoria = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            factoria.setNamespaceAware(true);
            org.w3c.dom.Document manifiesto = factoria.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(entradas.get(PaqueteODE.MANIFIESTO)));
            // Only the local name of the root is checked, so any namespace is accepted.
            if (!"manifest".equals(manifiesto.getDocumentElement().getLocalName()))
            {
                return null;
            }
        }
        catch (org.xml.sax.SAXException e)
        {
            return null;
        }
        // La carpeta nueva se llama como el fichero, sin la extension ni la ruta del cliente
        String base = nombre.substring(Math.max(nombre.lastIndexOf('/'), nombre.lastIndexOf('\\')) + 1)
            .replaceAll("(?i)\\.zip$", "").replaceAll("[^A-Za-z0-9._-]", "_");
        // For example, the client name C:\cursos\Tema 1.ZIP gives Tema_1. A name that is empty
        // after stripping becomes importado.
        if (base.length() == 0)
        {
            base = "importado";
        }
        String ruta = base;
        // Suffixes start at 2, so an existing Tema_1 leads to Tema_1_2, then Tema_1_3, until a
        // free name is found.
        for (int i = 2; new File(carpetaODE, ruta).exists(); i++)
        {
            ruta = base + "_" + i;
        }
        // Canonical paths on both sides let the prefix test compare resolved locations.
        File destino = new File(carpetaODE, ruta).getCanonicalFile();
        for (java.util.Map.Entry<String, byte[]> entrada : entradas.entrySet())
        {
            File fichero = new File(destino, entrada.getKey()).getCanonicalFile();
            // Una entrada que saldria de la carpeta nueva (../) no se escribe
            if (fichero.getPath().startsWith(destino.getPath() + File.separator))
            {
                fichero.getParentFile().mkdirs();
                java.io.FileOutputStream salida = new java.io.FileOutputStream(fichero);
                try
                {
                    salida.write(entrada.getValue());
                }
                finally
                {
                    salida.close();
                }
            }
        }
        // The returned path is relative to carpetaODE, which is the form importarRecursos takes as
        // ruta.
        return ruta;
    }
}
