/*
 * Sequence page controller. Through SrvGestorManifestService it reads and writes the control mode
 * of one item, named by the ODE folder and the sequence identifier stored in the
 * EmpaquetadorSession. recuperarDatos wraps the value object's flags with Boolean.valueOf, and
 * asociarSecuencia turns each form Boolean into true only when it is Boolean.TRUE. selectAction
 * and tipoEmpaquetador just return the strings that EditarSecuenciaAceptar branches on.
 */
package es.elrovan.empaquetador.presentacion.secuencia;

import es.elrovan.empaquetador.negocio.servicio.ModoControlSecuenciaVO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionMapping;

/**
 * @see es.elrovan.empaquetador.presentacion.secuencia.SecuenciaController
 */
public class SecuenciaControllerImpl extends SecuenciaController {

    /**
     * Devuelve el boton pulsado: "Aceptar", "Por defecto" o "Cancelar".
     */
    public final String selectAction( ActionMapping mapping,
            SelectActionForm form,
            HttpServletRequest request,
            HttpServletResponse response )
            throws Exception {
        // Returns the submitted value as is, possibly null; EditarSecuenciaAceptar treats anything
        // but "Aceptar" and "Por defecto" as cancel.
        return form.getAction();
    }

    /**
     * Muestra el modo de control (IMSSS controlMode) del elemento registrado para la secuencia.
     */
    public final void recuperarDatos( ActionMapping mapping,
            RecuperarDatosForm form,
            HttpServletRequest request,
            HttpServletResponse response )
            throws Exception {
        ModoControlSecuenciaVO modoControl = this.getSrvGestorManifestService().obtenerModoControl(
                this.getEmpaquetadorSession( request ).getCarpetaODE(),
                this.getEmpaquetadorSession( request ).getIdentificadorSecuencia() );
        form.setChoice( Boolean.valueOf( modoControl.isChoice() ) );
        form.setChoiceExit( Boolean.valueOf( modoControl.isChoiceExit() ) );
        form.setFlow( Boolean.valueOf( modoControl.isFlow() ) );
        form.setForwardOnly( Boolean.valueOf( modoControl.isForwardOnly() ) );
    }

    /**
     * Pone en el formulario los valores por defecto de SCORM: choice y choiceExit si, flow y
     * forwardOnly no.
     */
    public final void fijarPorDefecto( ActionMapping mapping,
            FijarPorDefectoForm form,
            HttpServletRequest request,
            HttpServletResponse response )
            throws Exception {
        // Only the form changes here; the stored control mode is untouched until asociarSecuencia
        // runs.
        form.setChoice( Boolean.TRUE );
        form.setChoiceExit( Boolean.TRUE );
        form.setFlow( Boolean.FALSE );
        form.setForwardOnly( Boolean.FALSE );
    }

    /**
     * Escribe el modo de control del formulario en el elemento; una casilla sin marcar es false.
     */
    public final void asociarSecuencia( ActionMapping mapping,
            AsociarSecuenciaForm form,
            HttpServletRequest request,
            HttpServletResponse response )
            throws Exception {
        ModoControlSecuenciaVO modoControl = new ModoControlSecuenciaVO();
        // A form flag that was never set yields false here rather than a NullPointerException from
        // unboxing.
        modoControl.setChoice( Boolean.TRUE.equals( form.getChoice() ) );
        modoControl.setChoiceExit( Boolean.TRUE.equals( form.getChoiceExit() ) );
        modoControl.setFlow( Boolean.TRUE.equals( form.getFlow() ) );
        modoControl.setForwardOnly( Boolean.TRUE.equals( form.getForwardOnly() ) );
        // Sends all four flags together, for the folder and sequence identifier taken from the
        // session.
        this.getSrvGestorManifestService().asociarSecuencia( this.getEmpaquetadorSession( request ).getCarpetaODE(),
                this.getEmpaquetadorSession( request ).getIdentificadorSecuencia(), modoControl );
    }

    /**
     * Devuelve el empaquetador desde el que se llego a la secuencia: "basico" o "avanzado".
     */
    public final String tipoEmpaquetador( ActionMapping mapping,
            TipoEmpaquetadorForm form,
            HttpServletRequest request,
            HttpServletResponse response )
            throws Exception {
        // Returns the session value unchecked; EditarSecuenciaAceptar treats any value other than
        // "basico" as the advanced manager.
        return this.getEmpaquetadorSession( request ).getTipoEmpaquetador();
    }
}
