<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Modificar organizacion</title></head>
<body>
<h1>Modificar organizacion</h1>
<jsp:include page="/pages/mensajes.jsp"/>
<html:form action="/GestorOrganizacionesModificarAceptar">
    <html:hidden property="identifier"/>
    <p>Titulo: <html:text property="title" size="60"/></p>
    <html:submit value="Aceptar"/>
    <a href="GestorOrganizaciones.do">Cancelar</a>
</html:form>
</body>
</html>
