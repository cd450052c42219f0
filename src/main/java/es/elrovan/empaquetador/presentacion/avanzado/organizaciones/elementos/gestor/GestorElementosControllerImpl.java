/*
 * Carries out navigation and editing of a manifest's organizations and items in the advanced
 * packager. It works on the package folder named by the session's carpetaODE. The element entered
 * is kept in the session by identifier only, and elementoActual turns it back into an ElementoVO
 * on each request. Because elementoActual falls back to the default organization, recuperarDatos
 * and prepararModificacion always have a level to show. Changes go straight to
 * SrvGestorManifestService, and nothing is cached between requests.
 */
package es.elrovan.empaquetador.presentacion.avanzado.organizaciones.elementos.gestor;

import es.elrovan.empaquetador.negocio.servicio.ElementoVO;
import es.elrovan.empaquetador.negocio.servicio.SrvGestorManifestService;

import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionMapping;

/**
 * @see es.elrovan.empaquetador.presentacion.avanzado.organizaciones.elementos.gestor.GestorElementosController
 */
public class GestorElementosControllerImpl extends GestorElementosController
{
    /**
     * Entra en la organizacion o el elemento indicado (para volver arriba se indica el que lo
     * contiene); un identificador que no existe da un mensaje de error.
     */
    public final void navegar( ActionMapping mapping, NavegarForm form, HttpServletRequest request, HttpServletResponse response )
            throws Exception
    {
        String identificador = form.getIdentifier();
        // A null or empty identifier keeps the current element and saves no message.
        if ( identificador == null || identificador.length() == 0 ) {
            return;
        }
        // The service checks the identifier before it is stored, so the session only receives
        // identifiers that existed at that moment.
        if ( this.getSrvGestorManifestService().obtenerElemento( this.getEmpaquetadorSession( request ).getCarpetaODE(), identificador ) == null ) {
            this.saveErrorMessage( request, "error.elementos.noExiste" );
        } else {
            this.getEmpaquetadorSession( request ).setElementoActual( identificador );
        }
    }

    /**
     * Carga el elemento actual, el que lo contiene y sus elementos; registra el modo avanzado.
     */
    public final void recuperarDatos( ActionMapping mapping, RecuperarDatosForm form, HttpServletRequest request, HttpServletResponse response )
            throws Exception
    {
        // Loading this page marks the session as using the advanced packager.
        this.getEmpaquetadorSession( request ).setTipoEmpaquetador( "avanzado" );
        ElementoVO elemento = this.elementoActual( request );
        // The identifier comes from the resolved element, not from the session. After a fallback
        // it is the default organization's identifier.
        form.setIdentifier( elemento.getIdentificador() );
        form.setTitle( elemento.getTitulo() );
        // The parent's identifier is what the page needs to go up, since navegar goes up by
        // entering the containing element.
        form.setIdentifierPadre( this.getSrvGestorManifestService().obtenerIdentificadorPadre(
                this.getEmpaquetadorSession( request ).getCarpetaODE(), elemento.getIdentificador() ) );
        // The children are passed on as the service returns them.
        form.setElementos( elemento.getHijos() );
    }

    /**
     * Sube el elemento elegido un puesto.
     */
    public final void subir( ActionMapping mapping, SubirForm form, HttpServletRequest request, HttpServletResponse response ) throws Exception
    {
        // The identifier goes to the service as submitted. The first item, or an unknown
        // identifier, is handled there.
        this.getSrvGestorManifestService().subirElemento( this.getEmpaquetadorSession( request ).getCarpetaODE(), form.getIdentifier() );
    }

    /**
     * Registra el elemento cuya secuencia se va a editar.
     */
    public final void prepararSecuencia( ActionMapping mapping, PrepararSecuenciaForm form, HttpServletRequest request,
            HttpServletResponse response ) throws Exception
    {
        // Only stores the identifier in the session for later use; the service is not called.
        this.getEmpaquetadorSession( request ).setIdentificadorSecuencia( form.getIdentifier() );
    }

    /**
     * Rellena la eleccion del elemento a modificar con los elementos del nivel actual.
     */
    public final void prepararModificacion( ActionMapping mapping, PrepararModificacionForm form, HttpServletRequest request,
            HttpServletResponse response ) throws Exception
    {
        // The choice list uses the child properties identificador and titulo, named as strings. A
        // change to ElementoVO's property names must be made here too.
        form.setIdentifierBackingList( Arrays.asList( this.elementoActual( request ).getHijos() ), "identificador", "titulo" );
    }

    /**
     * Guarda el titulo del elemento elegido; un titulo vacio da un mensaje de error.
     */
    public final String modificarElemento( ActionMapping mapping, ModificarElementoForm form, HttpServletRequest request,
            HttpServletResponse response ) throws Exception
    {
        // A title made only of spaces counts as empty. "Error" is returned without calling the
        // service.
        if ( form.getTitle() == null || form.getTitle().trim().length() == 0 ) {
            this.saveErrorMessage( request, "error.elementos.titulo.vacio" );
            return "Error";
        }
        // The title is saved trimmed, so "  Intro " is stored as "Intro".
        this.getSrvGestorManifestService().modificarTitulo( this.getEmpaquetadorSession( request ).getCarpetaODE(), form.getIdentifier(),
                form.getTitle().trim() );
        return "Aceptar";
    }

    /**
     * Devuelve el elemento en el que se ha entrado; si no hay ninguno (o ya no existe), la
     * organizacion por defecto.
     */
    private ElementoVO elementoActual( HttpServletRequest request ) throws Exception
    {
        // One port is fetched and used for both lookups below.
        SrvGestorManifestService servicio = this.getSrvGestorManifestService();
        String carpetaODE = this.getEmpaquetadorSession( request ).getCarpetaODE();
        String actual = this.getEmpaquetadorSession( request ).getElementoActual();
        // With no identifier stored, the lookup is skipped. A stored identifier that
        // obtenerElemento no longer finds gives null as well.
        ElementoVO elemento = actual == null ? null : servicio.obtenerElemento( carpetaODE, actual );
        // Both null cases end here, so at most two service calls are made.
        return elemento != null ? elemento : servicio.obtenerOrganizacionPorDefecto( carpetaODE );
    }
}
