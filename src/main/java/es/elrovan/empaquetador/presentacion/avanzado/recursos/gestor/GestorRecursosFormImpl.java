/*
 * Form bean of the resource manager page, holding the listed resources and the
 * mostradoMensajeCompatibilidadLicencia flag. The list can be set as a List or as an array. An
 * array is wrapped with Arrays.asList into a fixed-size list, and each reset method returns its
 * field to null or false.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.gestor;

import java.util.Arrays;
import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * Form bean de la pagina del gestor de recursos: el listado de los recursos del manifiesto.
 */
public class GestorRecursosFormImpl extends ActionForm implements CargarDatosForm
{
    private List listado;

    /**
     * Starts false and returns to false on resetMostradoMensajeCompatibilidadLicencia.
     */
    private boolean mostradoMensajeCompatibilidadLicencia;

    public void setListado(List listado)
    {
        this.listado = listado;
    }

    public List getListado()
    {
        return this.listado;
    }

    public void setListadoAsArray(Object[] listado)
    {
        this.listado = (listado == null) ? null : Arrays.asList(listado);
    }

    public Object[] getListadoAsArray()
    {
        return (this.listado == null) ? null : this.listado.toArray();
    }

    public void resetListado()
    {
        this.listado = null;
    }

    public void setMostradoMensajeCompatibilidadLicencia(boolean mostradoMensajeCompatibilidadLicencia)
    {
        this.mostradoMensajeCompatibilidadLicencia = mostradoMensajeCompatibilidadLicencia;
    }

    public boolean isMostradoMensajeCompatibilidadLicencia()
    {
        return this.mostradoMensajeCompatibilidadLicencia;
    }

    public void resetMostradoMensajeCompatibilidadLicencia()
    {
        this.mostradoMensajeCompatibilidadLicencia = false;
    }
}
