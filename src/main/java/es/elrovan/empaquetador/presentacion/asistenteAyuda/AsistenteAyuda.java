/*
 * Handles the Struts request that switches the help assistant on or off. execute stores the form
 * in the session under "form". It then passes control through _recuperarDatos and
 * _activarAsistente to the shared controller from asistenteAyudaControllerFactory. If that chain
 * throws, the stored form is refilled from the request parameters before the exception propagates.
 */
package es.elrovan.empaquetador.presentacion.asistenteAyuda;

public final class AsistenteAyuda extends org.apache.struts.action.Action
{
    public org.apache.struts.action.ActionForward execute(org.apache.struts.action.ActionMapping mapping, org.apache.struts.action.ActionForm form, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws java.lang.Exception
    {
        // The cast runs before the try block, so a form of another type fails with
        // ClassCastException and no repopulation happens.
        AsistenteAyudaFormImpl specificForm = (AsistenteAyudaFormImpl)form;
        request.getSession().setAttribute("form", form);
        org.apache.struts.action.ActionForward forward = null;
        try
        {
            forward = _recuperarDatos(mapping, form, request, response);
        }
        catch (java.lang.Exception ex)
        {
            // Reads back the form stored in the session. The request attribute "form" is used only
            // when the session holds none.
            Object currentForm = request.getSession().getAttribute("form");
            if (currentForm == null)
            {
                currentForm = request.getAttribute("form");
            }
            if (currentForm != null)
            {
                // --------------------------------------------------
                // Try to repopulate the form
                // --------------------------------------------------
                java.util.Enumeration enumeration = request.getParameterNames();
                java.util.Map map = new java.util.HashMap();
                while (enumeration.hasMoreElements())
                {
                    // getParameter keeps only the first value of a multi-valued parameter, so
                    // a=1&a=2 puts a=1 in the map.
                    String paramName = String.valueOf(enumeration.nextElement());
                    String paramValue = request.getParameter(paramName);
                    map.put(paramName, paramValue);
                }
                try
                {
                    // Failures while copying parameters are swallowed so they never replace the
                    // original exception.
                    org.apache.commons.beanutils.BeanUtils.populate(currentForm, map);
                }
                catch (java.lang.Exception exception)
                {
                    // --------------------------------------------------
                    // We can do nothing with this exception
                    // --------------------------------------------------
                }
            }
            // The original exception is rethrown after repopulation.
            throw ex;
        }
        // The form is stored under "form" before the run, so a failing request repopulates it.
        request.getSession().setAttribute("form", form);
        return forward;
    }

    private org.apache.struts.action.ActionForward _activarAsistente(org.apache.struts.action.ActionMapping mapping, org.apache.struts.action.ActionForm form, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws Exception
    {
        org.apache.struts.action.ActionForward forward = null;
        // The controller works only through the form, request and response; nothing is returned
        // from it.
        es.elrovan.empaquetador.presentacion.asistenteAyuda.asistenteAyudaControllerFactory.getasistenteAyudaControllerInstance().activarDesactivar(mapping, (es.elrovan.empaquetador.presentacion.asistenteAyuda.AsistenteAyudaFormImpl)form, request, response);
        forward = null;
        // This is always null, so Struts performs no forward after this action.
        return forward;
    }

    private org.apache.struts.action.ActionForward _recuperarDatos(org.apache.struts.action.ActionMapping mapping, org.apache.struts.action.ActionForm form, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws Exception
    {
        org.apache.struts.action.ActionForward forward = null;
        forward = _activarAsistente(mapping, form, request, response);
        return forward;
    }
}
