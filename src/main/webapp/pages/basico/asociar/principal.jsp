<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Archivo principal</title></head>
<body>
<h1>Elegir el archivo principal</h1>
<jsp:include page="/pages/mensajes.jsp"/>
<html:form action="/AsociacionArchivosPrincipalContinuar">
    <ul>
    <logic:iterate id="fichero" name="asociacionArchivosPrincipalForm" property="ficheros" indexId="i">
        <li><input type="radio" name="principal" value="<bean:write name="fichero"/>" <logic:equal name="i" value="0">checked="checked"</logic:equal>/> <bean:write name="fichero"/></li>
    </logic:iterate>
    </ul>
    <html:submit property="action" value="Aceptar"/> <html:submit property="action" value="Cancelar"/>
</html:form>
</body>
</html>
