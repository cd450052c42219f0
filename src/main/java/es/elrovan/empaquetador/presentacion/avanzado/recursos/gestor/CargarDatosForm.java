/*
 * Declares accessors for a form holding a listing as a List or an array, plus a boolean flag about
 * a licence compatibility message, each with a reset.
 */
package es.elrovan.empaquetador.presentacion.avanzado.recursos.gestor;

import java.util.List;

public interface CargarDatosForm {

    public void setListado(List param);

    public List getListado();

    public void setListadoAsArray(Object[] param);

    public Object[] getListadoAsArray();

    public void resetListado();

    public void setMostradoMensajeCompatibilidadLicencia(boolean param);

    public boolean isMostradoMensajeCompatibilidadLicencia();

    public void resetMostradoMensajeCompatibilidadLicencia();

}
