<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Error</title></head>
<body>
<h1>Error</h1>
<p><bean:message key="error.general"/></p>
<form action="${pageContext.request.contextPath}/ErrorAceptar.do" method="post">
    <input type="submit" value="Aceptar"/>
</form>
</body>
</html>
