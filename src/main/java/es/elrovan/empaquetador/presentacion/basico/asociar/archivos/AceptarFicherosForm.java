package es.elrovan.empaquetador.presentacion.basico.asociar.archivos;

/**
 * Formulario de aceptarFicheros; los ficheros elegidos se toman de la sesion.
 */
public interface AceptarFicherosForm
{
}
