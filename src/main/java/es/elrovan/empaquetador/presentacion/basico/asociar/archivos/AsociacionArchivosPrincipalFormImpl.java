/*
 * Struts validator form bean for the main-file choice page, typed through five form interfaces so
 * each controller call sees only its own part. It holds the file list, the chosen main file and an
 * action value, and each field has a reset method that sets it back to null.
 */
package es.elrovan.empaquetador.presentacion.basico.asociar.archivos;

import es.elrovan.empaquetador.presentacion.basico.asociar.asociar.CrearRecursoForm;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.apache.struts.validator.ValidatorForm;

/**
 * Formulario de la pagina de eleccion del fichero principal; sirve a sus dos acciones.
 */
public class AsociacionArchivosPrincipalFormImpl
    extends ValidatorForm
    implements Serializable, RecuperarFicherosForm, SubmitPrincipalForm, BorrarSesionForm, CrearRecursoForm
{
    private List ficheros;

    private String principal;

    private String action;

    public List getFicheros()
    {
        return this.ficheros;
    }

    public void setFicheros(List ficheros)
    {
        this.ficheros = ficheros;
    }

    public Object[] getFicherosAsArray()
    {
        // A null list gives null, not an empty array.
        return this.ficheros == null ? null : this.ficheros.toArray();
    }

    public void setFicherosAsArray(Object[] ficheros)
    {
        // Arrays.asList returns a fixed-size list backed by the given array, so a later add or
        // remove on ficheros throws UnsupportedOperationException.
        this.ficheros = ficheros == null ? null : Arrays.asList(ficheros);
    }

    public void resetFicheros()
    {
        this.ficheros = null;
    }

    public String getPrincipal()
    {
        return this.principal;
    }

    public void setPrincipal(String principal)
    {
        this.principal = principal;
    }

    public void resetPrincipal()
    {
        this.principal = null;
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
