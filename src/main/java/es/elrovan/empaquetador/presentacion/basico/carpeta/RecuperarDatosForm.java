/*
 * View that lets recuperarDatos read the mode and identifier and write back the title.
 */
package es.elrovan.empaquetador.presentacion.basico.carpeta;

/**
 * Datos de la página de nueva carpeta: al renombrar, el título actual del elemento.
 */
public interface RecuperarDatosForm {

	public boolean isEsModificar();

	public String getIdentifier();

	public void setTitle(String title);
}
