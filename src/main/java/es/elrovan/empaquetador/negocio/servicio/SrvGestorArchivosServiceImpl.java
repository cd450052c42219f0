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
        File[] ficheros = carpeta.listFiles();
        if (ficheros == null)
        {
            throw new FileNotFoundException(ruta);
        }
        Arrays.sort(ficheros, new Comparator<File>()
        {
            public int compare(File a, File b)
            {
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
            listado[i].setRuta(ruta.length() == 0 ? ficheros[i].getName() : ruta + "/" + ficheros[i].getName());
            listado[i].setCarpeta(ficheros[i].isDirectory());
        }
        return listado;
    }

    // --- file manager (issue 3) ---
    /**
     * @see es.elrovan.empaquetador.negocio.servicio.SrvGestorArchivosService#obtenerArbolCarpetas(String)
     */
    public ArchivoVO obtenerArbolCarpetas(String carpetaODE) throws Exception
    {
        ArchivoVO raiz = new ArchivoVO();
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
        while (carpetas < listado.length && listado[carpetas].isCarpeta())
        {
            rellenarArbol(carpetaODE, listado[carpetas]);
            carpetas++;
        }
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
            java.nio.file.Files.copy(origen.toPath(), copia.toPath());
        }
    }

    // --- basic packager (issue 4) ---

    // --- file association (issue 5) ---

    // --- organizations and sequencing (issue 6) ---

    // --- resources (issue 7) ---

    // --- preview and validation (issue 8) ---
}
