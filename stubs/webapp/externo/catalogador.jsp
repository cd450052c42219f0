<%-- Stand-in for the cataloguer (metadata editor), a separate program not available here.
     Served by mvn jetty:run only; it shows what it was handed and links back. --%>
<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Catalogador</title></head>
<body>
<h1>Catalogador (sustituto)</h1>
<p>Identificador: ${param.identifier}${param.identificador}</p>
<p><a href="${empty param.returnURL ? '/' : param.returnURL}">Volver</a></p>
</body>
</html>
