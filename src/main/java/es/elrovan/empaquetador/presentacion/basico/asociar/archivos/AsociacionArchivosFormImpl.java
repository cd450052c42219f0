/*
 * Carries all the data of the file-choice page for every action on it. This covers the item
 * identifier on entry; the folder, its listing and the selection on display; the folder name for
 * navigation; and the marked checkboxes and the pressed button.
 */
package es.elrovan.empaquetador.presentacion.basico.asociar.archivos;

import es.elrovan.empaquetador.negocio.servicio.ArchivoVO;
import es.elrovan.empaquetador.presentacion.basico.asociar.asociar.CrearRecursoForm;

import java.io.Serializable;
import java.util.List;

import org.apache.struts.validator.ValidatorForm;

/**
 * Formulario de la pagina de eleccion de ficheros; sirve a todas sus acciones (empezar, navegar y
 * los botones), por eso implementa sus formularios.
 */
public class AsociacionArchivosFormImpl
    extends ValidatorForm
    implements Serializable, CargarPathForm, RecuperarDatosForm, NavegarForm, AsociarForm, DesasociarForm,
        SubmitForm, AceptarFicherosForm, HayPrincipalForm, BorrarSesionForm, CrearRecursoForm
{
    private String identifier;

    private String ruta;

    private ArchivoVO[] archivos;

    /**
     * Raw List that recuperarDatos fills with the session's selection list itself, so it reflects
     * later asociar and desasociar calls.
     */
    private List seleccionados;

    /**
     * Folder to enter, or ".." for the parent, as read by navegar.
     */
    private String nombre;

    /**
     * Starts as an empty array, so on a new form asociar and desasociar loop zero times when no
     * checkbox is sent.
     */
    private String[] archivosAsociar = new String[0];

    private String[] archivosDesasociar = new String[0];

    /**
     * Read by submit. A null value, as left by resetAction, makes the dispatcher redisplay the
     * page.
     */
    private String action;

    public String getIdentifier()
    {
        return this.identifier;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getRuta()
    {
        return this.ruta;
    }

    public void setRuta(String ruta)
    {
        this.ruta = ruta;
    }

    public ArchivoVO[] getArchivos()
    {
        return this.archivos;
    }

    public void setArchivos(ArchivoVO[] archivos)
    {
        this.archivos = archivos;
    }

    public List getSeleccionados()
    {
        return this.seleccionados;
    }

    public void setSeleccionados(List seleccionados)
    {
        this.seleccionados = seleccionados;
    }

    public String getNombre()
    {
        return this.nombre;
    }

    public void setNombre(String nombre)
    {
        this.nombre = nombre;
    }

    public String[] getArchivosAsociar()
    {
        return this.archivosAsociar;
    }

    public void setArchivosAsociar(String[] archivosAsociar)
    {
        this.archivosAsociar = archivosAsociar;
    }

    public String[] getArchivosDesasociar()
    {
        return this.archivosDesasociar;
    }

    public void setArchivosDesasociar(String[] archivosDesasociar)
    {
        this.archivosDesasociar = archivosDesasociar;
    }

    public String getAction()
    {
        return this.action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public void resetAction()
    {
        this.action = null;
    }
}
