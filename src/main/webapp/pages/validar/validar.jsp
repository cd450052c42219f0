<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Validar</title></head>
<body>
<h1>Validar el paquete</h1>
<jsp:include page="/pages/mensajes.jsp"/>
<logic:equal name="validarForm" property="hayAlgunError" value="false">
    <p>Los metadatos del paquete no tienen errores.</p>
</logic:equal>
<logic:equal name="validarForm" property="hayErrorCatalogacion" value="true">
    <h2>Errores de catalogacion</h2>
    <ul>
    <logic:iterate id="mensaje" name="validarForm" property="mensajesErrorCatalogacion">
        <li><bean:write name="mensaje"/></li>
    </logic:iterate>
    </ul>
</logic:equal>
<logic:equal name="validarForm" property="hayErrorLicencias" value="true">
    <h2>Errores de licencias</h2>
    <ul>
        <li><bean:write name="validarForm" property="mensajesErrorLicencias"/></li>
    </ul>
</logic:equal>
<p><html:link page="/">Volver</html:link></p>
</body>
</html>
