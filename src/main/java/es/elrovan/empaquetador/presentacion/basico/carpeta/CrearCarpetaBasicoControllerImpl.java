/*
 * Controller for the basic manager's new-folder page, which also renames an existing element when
 * esModificar is set. recuperarDatos prefills the title on rename by searching the default
 * organization tree of the package folder. crear checks the title and then either renames the
 * element or creates a folder through the service.
 */
package es.elrovan.empaquetador.presentacion.basico.carpeta;

import es.elrovan.empaquetador.negocio.servicio.ElementoVO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionMapping;

/**
 * @see es.elrovan.empaquetador.presentacion.basico.carpeta.CrearCarpetaBasicoController
 */
public class CrearCarpetaBasicoControllerImpl extends CrearCarpetaBasicoController
{
	/**
	 * Al renombrar, pone en el formulario el título actual del elemento.
	 */
	public final void recuperarDatos(ActionMapping mapping, RecuperarDatosForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		if (form.isEsModificar())
		{
			ElementoVO organizacion = this.getSrvGestorManifestService().obtenerOrganizacionPorDefecto(this.getEmpaquetadorSession(request).getCarpetaODE());
			// If no element in the tree has this identifier, the title is set to null.
			form.setTitle(buscarTitulo(organizacion, form.getIdentifier()));
		}
	}

	/**
	 * Crea la carpeta bajo el elemento indicado (en la raíz si no hay ninguno) o, al modificar,
	 * renombra el elemento. Un título vacío solo deja un mensaje de error.
	 */
	public final void crear(ActionMapping mapping, CrearForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		// Null counts as empty and outer spaces are dropped, so "  Tema 1 " is saved as "Tema 1"
		// and "   " is rejected.
		String titulo = form.getTitle() == null ? "" : form.getTitle().trim();
		if (titulo.length() == 0)
		{
			this.saveErrorMessage(request, "error.basico.carpeta.titulo");
			return;
		}
		String carpetaODE = this.getEmpaquetadorSession(request).getCarpetaODE();
		if (form.isEsModificar())
		{
			this.getSrvGestorManifestService().modificarTitulo(carpetaODE, form.getIdentifier(), titulo);
		}
		else
		{
			this.getSrvEmpaquetadorBasicoService().crearCarpeta(carpetaODE, form.getIdentifier(), titulo);
		}
	}

	/**
	 * Busca en el árbol el título del elemento con ese identificador, o null.
	 */
	private static String buscarTitulo(ElementoVO elemento, String identificador)
	{
		if (elemento == null)
		{
			return null;
		}
		if (elemento.getIdentificador().equals(identificador))
		{
			return elemento.getTitulo();
		}
		String titulo = null;
		// The titulo == null condition stops the depth-first search at the first match. Each
		// visited element needs a non-null getHijos array. Example: root R with children A and B,
		// where B holds C; searching C finds nothing under A, then matches C inside B.
		for (int i = 0; titulo == null && i < elemento.getHijos().length; i++)
		{
			titulo = buscarTitulo(elemento.getHijos()[i], identificador);
		}
		return titulo;
	}
}
