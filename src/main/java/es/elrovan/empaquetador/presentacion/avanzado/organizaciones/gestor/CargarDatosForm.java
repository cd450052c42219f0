/*
 * The cargarDatos step stores the organizations as an Object array, and the getter lets the page
 * read them back.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.gestor;

/**
 * Form contract of the cargarDatos use case: the organizations listed on the page.
 */
public interface CargarDatosForm
{
    public void setOrganizacionesAsArray(Object[] array);
    public Object[] getOrganizacionesAsArray();
}
