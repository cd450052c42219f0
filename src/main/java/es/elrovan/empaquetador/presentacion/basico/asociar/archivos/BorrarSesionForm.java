package es.elrovan.empaquetador.presentacion.basico.asociar.archivos;

/**
 * Formulario de borrarSesion; no lleva datos.
 */
public interface BorrarSesionForm
{
}
