<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Gestor de organizaciones</title></head>
<body>
<h1>Gestor de organizaciones</h1>
<jsp:include page="/pages/mensajes.jsp"/>
<table border="1">
    <tr><th>Titulo</th><th>Identificador</th><th>Por defecto</th><th></th></tr>
    <logic:iterate id="organizacion" name="gestorOrganizacionesForm" property="organizaciones">
    <tr>
        <td><bean:write name="organizacion" property="titulo"/></td>
        <td><bean:write name="organizacion" property="identificador"/></td>
        <td><logic:equal name="organizacion" property="porDefecto" value="true">Si</logic:equal></td>
        <td>
            <a href="GestorElementosNavegar.do?identifier=${organizacion.identificador}">Elementos</a>
            <a href="GestorOrganizacionesSubir.do?identifier=${organizacion.identificador}">Subir</a>
            <form action="GestorOrganizacionesModificar.do" method="post" style="display:inline">
                <input type="hidden" name="identifier" value="<bean:write name="organizacion" property="identificador"/>"/>
                <input type="hidden" name="title" value="<bean:write name="organizacion" property="titulo"/>"/>
                <input type="submit" value="Modificar titulo"/>
            </form>
            <a href="GestorOrganizacionesMetadatos.do?identifier=${organizacion.identificador}&amp;returnURL=GestorOrganizaciones.do">Metadatos</a>
        </td>
    </tr>
    </logic:iterate>
</table>
<p>
    <a href="OrganizacionesPrincipal.do">Organizacion por defecto</a>
    <html:link page="/">Inicio</html:link>
</p>
</body>
</html>
