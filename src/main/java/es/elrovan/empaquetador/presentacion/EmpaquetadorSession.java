/*
 * Carries one user's editor state as a serializable bean kept in the HTTP session; the file
 * servlet and the controllers read it under "empaquetadorSession" and create it when it is
 * missing. The package folder is fixed at construction as the absolute path of PaqueteODE's
 * configured folder, and it is the folder from which ContenidoODEServlet serves files. The other
 * fields start as false or null until the use cases that switch editor, sequence or current
 * element set them.
 */
package es.elrovan.empaquetador.presentacion;

import es.elrovan.empaquetador.negocio.servicio.PaqueteODE;

import java.io.Serializable;

/**
 * Estado del empaquetador que comparten los casos de uso, guardado en la sesion HTTP con la
 * clave "empaquetadorSession".
 */
public class EmpaquetadorSession implements Serializable
{
    /**
     * Carpeta del paquete (ODE) que se edita, tomada de la configuracion al crear la sesion.
     */
    private String carpetaODE = PaqueteODE.getCarpetaConfigurada().getAbsolutePath();

    /**
     * Indica si el asistente de ayuda esta activado.
     */
    private boolean estadoAsistente;

    /**
     * Empaquetador en uso: "basico" o "avanzado"; al terminar la secuencia se vuelve a el.
     */
    private String tipoEmpaquetador;

    /**
     * Identificador del elemento (item) cuya secuencia se edita.
     */
    private String identificadorSecuencia;

    /**
     * Identificador de la organizacion o el elemento cuyos elementos muestra el gestor de
     * elementos (null: la organizacion por defecto).
     */
    private String elementoActual;

    public String getCarpetaODE()
    {
        return this.carpetaODE;
    }

    /**
     * Changing it points every later use of this session, including the files served, at the new
     * folder; the path is not checked.
     */
    public void setCarpetaODE(String carpetaODE)
    {
        this.carpetaODE = carpetaODE;
    }

    public boolean isEstadoAsistente()
    {
        return this.estadoAsistente;
    }

    public void setEstadoAsistente(boolean estadoAsistente)
    {
        this.estadoAsistente = estadoAsistente;
    }

    public String getTipoEmpaquetador()
    {
        return this.tipoEmpaquetador;
    }

    public void setTipoEmpaquetador(String tipoEmpaquetador)
    {
        this.tipoEmpaquetador = tipoEmpaquetador;
    }

    public String getIdentificadorSecuencia()
    {
        return this.identificadorSecuencia;
    }

    public void setIdentificadorSecuencia(String identificadorSecuencia)
    {
        this.identificadorSecuencia = identificadorSecuencia;
    }

    public String getElementoActual()
    {
        return this.elementoActual;
    }

    public void setElementoActual(String elementoActual)
    {
        this.elementoActual = elementoActual;
    }
}
