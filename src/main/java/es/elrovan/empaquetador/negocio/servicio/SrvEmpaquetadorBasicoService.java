package es.elrovan.empaquetador.negocio.servicio;

/**
 * Servicio de negocio sobre las operaciones del empaquetador basico sobre los elementos de la organizacion por defecto.
 */
public interface SrvEmpaquetadorBasicoService
{
    /**
     * Intercambia el elemento (item) indicado con el siguiente de sus hermanos; el ultimo se
     * queda donde esta.
     */
    public void bajarElemento(String carpetaODE, String identificador) throws Exception;

    /**
     * Anade un elemento (carpeta) con el titulo dado al final de los hijos del elemento
     * indicado, o de la organizacion por defecto si no se indica ninguno.
     */
    public void crearCarpeta(String carpetaODE, String identificadorPadre, String titulo) throws Exception;

    /**
     * Anade al manifiesto un recurso cuyo href es el fichero principal, con una entrada file por
     * cada fichero, y hace que el elemento (item) indicado apunte a el con identifierref.
     */
    public void asociarFicheros(String carpetaODE, String identificador, String principal, String[] ficheros) throws Exception;
}
