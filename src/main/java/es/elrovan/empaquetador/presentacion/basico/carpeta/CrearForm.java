/*
 * Read-only view of the form that crear uses to choose between renaming and creating.
 */
package es.elrovan.empaquetador.presentacion.basico.carpeta;

/**
 * Datos con los que se crea la carpeta (bajo el elemento identifier, o en la raíz) o se
 * renombra el elemento identifier, según esModificar.
 */
public interface CrearForm {

	public boolean isEsModificar();

	public String getIdentifier();

	public String getTitle();
}
