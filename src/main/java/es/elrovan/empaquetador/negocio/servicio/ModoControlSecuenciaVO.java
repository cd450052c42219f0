/*
 * Carries the four boolean attributes of an IMSSS controlMode between the manifest service and its
 * callers. obtenerModoControl fills it, and asociarSecuencia writes it back into the element's
 * sequencing.
 */
package es.elrovan.empaquetador.negocio.servicio;

import java.io.Serializable;

/**
 * Modo de control de la secuencia (IMSSS controlMode) de un elemento.
 */
public class ModoControlSecuenciaVO implements Serializable
{
    /** Atributo choice. */
    private boolean choice;

    /** Atributo choiceExit. */
    private boolean choiceExit;

    /** Atributo flow. */
    private boolean flow;

    /** Atributo forwardOnly. */
    private boolean forwardOnly;

    /**
     * The fields are plain booleans, so an instance always holds all four flags and has no way to
     * leave an attribute unset.
     */
    public boolean isChoice()
    {
        return this.choice;
    }

    public void setChoice(boolean choice)
    {
        this.choice = choice;
    }

    public boolean isChoiceExit()
    {
        return this.choiceExit;
    }

    public void setChoiceExit(boolean choiceExit)
    {
        this.choiceExit = choiceExit;
    }

    public boolean isFlow()
    {
        return this.flow;
    }

    public void setFlow(boolean flow)
    {
        this.flow = flow;
    }

    public boolean isForwardOnly()
    {
        return this.forwardOnly;
    }

    public void setForwardOnly(boolean forwardOnly)
    {
        this.forwardOnly = forwardOnly;
    }
}
