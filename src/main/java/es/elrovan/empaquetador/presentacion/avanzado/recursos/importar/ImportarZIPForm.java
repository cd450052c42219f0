package es.elrovan.empaquetador.presentacion.avanzado.recursos.importar;

import org.apache.struts.upload.FormFile;

/**
 * Interfaz que deben implementar todos los forms que aceptan subida de ficheros ZIP
 *
 */

public interface ImportarZIPForm {
	/**
	 * LocalAceptarFormImpl implements this. ImportarRecursosFormImpl has the same methods but does
	 * not declare it.
	 */
	public void setFichero(FormFile fichero);

	public FormFile getFichero();
	
	public void resetFichero();
	
	public void setAction(String action);

	public String getAction();
	
	public void resetAction();
}
