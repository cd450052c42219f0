<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Nueva carpeta</title></head>
<body>
<logic:equal name="crearCarpetaBasicoForm" property="esModificar" value="true">
    <h1>Renombrar</h1>
</logic:equal>
<logic:notEqual name="crearCarpetaBasicoForm" property="esModificar" value="true">
    <h1>Nueva carpeta</h1>
</logic:notEqual>
<jsp:include page="/pages/mensajes.jsp"/>
<html:form action="/CrearCarpetaBasicoCrear">
    Titulo: <html:text property="title" size="60"/>
    <html:hidden property="identifier"/>
    <html:hidden property="esModificar"/>
    <html:submit value="Aceptar"/>
</html:form>
<p><a href="GestorBasico.do">Cancelar</a></p>
</body>
</html>
