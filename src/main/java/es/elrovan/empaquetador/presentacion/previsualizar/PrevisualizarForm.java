package es.elrovan.empaquetador.presentacion.previsualizar;

/**
 * Form view used by the previsualizar action. It exposes only the tipoVisualizador property.
 */
public interface PrevisualizarForm
{

    public void setTipoVisualizador(String tipoVisualizador);

    public String getTipoVisualizador();

    /**
     * Resets the value for the tipoVisualizador property to null.
     * 
     */
    public void resetTipoVisualizador();
}
