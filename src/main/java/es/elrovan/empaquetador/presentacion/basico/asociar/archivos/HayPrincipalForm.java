package es.elrovan.empaquetador.presentacion.basico.asociar.archivos;

/**
 * Formulario de hayPrincipal; los ficheros aceptados se toman de la sesion.
 */
public interface HayPrincipalForm
{
}
