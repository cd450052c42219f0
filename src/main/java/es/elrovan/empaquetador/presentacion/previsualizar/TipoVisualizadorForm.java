package es.elrovan.empaquetador.presentacion.previsualizar;

/**
 * Form view for the tipoVisualizador action. It has the same members as PrevisualizarForm.
 */
public interface TipoVisualizadorForm
{

    public void setTipoVisualizador(String tipoVisualizador);

    public String getTipoVisualizador();

    /**
     * Resets the value for the tipoVisualizador property to null.
     * 
     */
    public void resetTipoVisualizador();
}
