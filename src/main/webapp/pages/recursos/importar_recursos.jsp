<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Importar recursos</title></head>
<body>
<h1>Importar recursos de un paquete de contenidos ZIP</h1>
<p>El ZIP se descomprime en una carpeta nueva del paquete y los recursos de su imsmanifest.xml se anaden al manifiesto.</p>
<html:form action="/LocalAceptar" method="post" enctype="multipart/form-data">
    <html:file property="fichero"/>
    <html:submit property="action" value="Aceptar"/>
</html:form>
<html:link page="/GestorRecursos.do">Cancelar</html:link>
</body>
</html>
