<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Submanifiestos</title></head>
<body>
<h1>Submanifiestos</h1>
<p>La gestion de submanifiestos no forma parte de esta version del empaquetador.</p>
<html:link page="/">Volver al inicio</html:link>
</body>
</html>
