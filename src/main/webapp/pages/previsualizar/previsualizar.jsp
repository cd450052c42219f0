<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Previsualizar</title></head>
<body>
<h1>Previsualizar el paquete</h1>
<jsp:include page="/pages/mensajes.jsp"/>
<logic:present name="elementos" scope="request">
<table width="100%">
<tr>
<td valign="top" width="25%">
    <logic:iterate id="elemento" name="elementos" scope="request">
        <div style="margin-left: ${elemento.nivel * 1.5}em">
        <logic:present name="elemento" property="href">
            <logic:equal name="elemento" property="eleccion" value="true">
                <html:link href="PrevisualizarAceptar.do?tipoVisualizador=${previsualizarForm.tipoVisualizador}" paramId="elemento" paramName="elemento" paramProperty="identificador"><bean:write name="elemento" property="titulo"/></html:link>
            </logic:equal>
            <logic:notEqual name="elemento" property="eleccion" value="true">
                <bean:write name="elemento" property="titulo"/>
            </logic:notEqual>
        </logic:present>
        <logic:notPresent name="elemento" property="href">
            <bean:write name="elemento" property="titulo"/>
        </logic:notPresent>
        </div>
    </logic:iterate>
</td>
<td valign="top">
    <logic:present name="actual" scope="request">
        <p>
        <logic:present name="anterior" scope="request">
            <html:link href="PrevisualizarAceptar.do?tipoVisualizador=${previsualizarForm.tipoVisualizador}" paramId="elemento" paramName="anterior" paramProperty="identificador">&lt; Anterior</html:link>
        </logic:present>
        <b><bean:write name="actual" property="titulo"/></b>
        <logic:present name="siguiente" scope="request">
            <html:link href="PrevisualizarAceptar.do?tipoVisualizador=${previsualizarForm.tipoVisualizador}" paramId="elemento" paramName="siguiente" paramProperty="identificador">Siguiente &gt;</html:link>
        </logic:present>
        </p>
        <iframe name="contenido" src="<bean:write name="actual" property="href"/>" width="100%" height="500"></iframe>
    </logic:present>
</td>
</tr>
</table>
</logic:present>
<p><html:link page="/">Volver</html:link></p>
</body>
</html>
