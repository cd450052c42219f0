<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Empaquetador</title></head>
<body>
<h1>Empaquetador de contenidos SCORM</h1>
<jsp:include page="/pages/mensajes.jsp"/>
<ul>
    <!-- file manager -->
    <li><html:link page="/GestorArchivosNavegar.do">Gestor de archivos</html:link></li>

    <!-- basic packager -->
    <li><html:link page="/GestorBasico.do">Empaquetador basico</html:link></li>

    <!-- organizations and sequencing -->
    <li><html:link page="/GestorOrganizaciones.do">Gestor de organizaciones</html:link></li>
    <li><html:link page="/GestorElementosNavegar.do">Gestor de elementos</html:link></li>

    <!-- resources -->
    <li><html:link page="/GestorRecursos.do">Gestor de recursos</html:link></li>

    <!-- preview and validation -->
    <li><html:link page="/Previsualizar.do">Previsualizar el paquete</html:link></li>
    <li><html:link page="/Validar.do">Validar el paquete</html:link></li>

    <li><html:link page="/pages/submanifiestos.jsp">Submanifiestos</html:link></li>
</ul>
<form action="AsistenteAyuda.do" method="post">
    <input type="checkbox" name="estadoAsistente" value="true" ${sessionScope.empaquetadorSession.estadoAsistente ? 'checked="checked"' : ''}/> Asistente de ayuda
    <input type="submit" value="Cambiar"/>
</form>
</body>
</html>
