<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Gestor de recursos</title></head>
<body>
<h1>Gestor de recursos</h1>
<p>
    <a href="GestorRecursosArchivos.do">Archivos</a> |
    <a href="GestorRecursosGuardar.do?returnURL=GestorRecursos.do">Guardar</a> |
    <a href="GestorRecursosAsistente.do">Asistente</a> |
    <logic:present name="empaquetadorSession" scope="session"><logic:equal name="empaquetadorSession" property="estadoAsistente" value="true"><a href="GestorRecursosConsultarAsistente.do?consultaAsistente=gestor.recursos&amp;returnURL=GestorRecursos.do">Ayuda</a> |</logic:equal></logic:present>
    <html:link page="/">Inicio</html:link>
</p>
<jsp:include page="/pages/mensajes.jsp"/>
<table border="1">
    <tr><th>Identificador</th><th>Tipo</th><th>Tipo SCORM</th><th>Fichero principal</th><th>Ficheros</th><th>Dependencias</th><th></th></tr>
    <logic:iterate id="recurso" name="gestorRecursosForm" property="listado">
    <tr>
        <td><bean:write name="recurso" property="identificador"/></td>
        <td><bean:write name="recurso" property="tipo"/></td>
        <td><bean:write name="recurso" property="tipoScorm"/></td>
        <td><logic:notEmpty name="recurso" property="href"><a href="contenido/${recurso.href}"><bean:write name="recurso" property="href"/></a></logic:notEmpty></td>
        <td><logic:iterate id="fichero" name="recurso" property="ficheros"><a href="contenido/${fichero}"><bean:write name="fichero"/></a><br/></logic:iterate></td>
        <td><logic:iterate id="dependencia" name="recurso" property="dependencias"><bean:write name="dependencia"/><br/></logic:iterate></td>
        <td><a href="GestorRecursosCatalogar.do?identificador=${recurso.identificador}&amp;returnURL=GestorRecursos.do">Catalogar</a></td>
    </tr>
    </logic:iterate>
</table>
<logic:empty name="gestorRecursosForm" property="listado"><p>El manifiesto no tiene recursos.</p></logic:empty>
<p>
    <a href="CrearRecursoAvanzado.do">Crear recurso</a> |
    <html:link page="/pages/recursos/importar_recursos.jsp">Importar recursos de un ZIP</html:link>
</p>
</body>
</html>
