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

    // --- basic packager (issue 4) ---

    // --- file association (issue 5) ---

    // --- organizations and sequencing (issue 6) ---

    // --- resources (issue 7) ---

    // --- preview and validation (issue 8) ---
}
