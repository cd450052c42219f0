<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Error</title></head>
<body>
<h1>Error</h1>
<p><bean:message key="error.general"/></p>
<html:form action="/ErrorAceptar" method="post">
    <html:submit value="Aceptar"/>
</html:form>
</body>
</html>
