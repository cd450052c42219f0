<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Asociar archivos</title></head>
<body>
<h1>Asociar archivos al elemento</h1>
<jsp:include page="/pages/mensajes.jsp"/>
<html:form action="/AsociacionArchivosContinuar">
    <h2>Archivos del paquete</h2>
    <p>Carpeta: /<bean:write name="asociacionArchivosForm" property="ruta"/>
    <logic:notEmpty name="asociacionArchivosForm" property="ruta">
        <a href="AsociacionArchivosNavegar.do?nombre=..">Subir</a>
    </logic:notEmpty></p>
    <ul>
    <logic:iterate id="archivo" name="asociacionArchivosForm" property="archivos">
        <li>
        <logic:equal name="archivo" property="carpeta" value="true">
            [carpeta] <html:link action="/AsociacionArchivosNavegar" paramId="nombre" paramName="archivo" paramProperty="nombre"><bean:write name="archivo" property="nombre"/></html:link>
        </logic:equal>
        <logic:notEqual name="archivo" property="carpeta" value="true">
            <html:multibox property="archivosAsociar"><bean:write name="archivo" property="ruta"/></html:multibox>
            <a href="contenido/<bean:write name="archivo" property="ruta"/>" target="_blank"><bean:write name="archivo" property="nombre"/></a>
        </logic:notEqual>
        </li>
    </logic:iterate>
    </ul>
    <html:submit property="action" value="Asociar"/>
    <h2>Archivos elegidos</h2>
    <logic:empty name="asociacionArchivosForm" property="seleccionados"><p>Ninguno.</p></logic:empty>
    <ul>
    <logic:iterate id="fichero" name="asociacionArchivosForm" property="seleccionados">
        <li><html:multibox property="archivosDesasociar"><bean:write name="fichero"/></html:multibox> <bean:write name="fichero"/></li>
    </logic:iterate>
    </ul>
    <html:submit property="action" value="Desasociar"/>
    <p><html:submit property="action" value="Aceptar"/> <html:submit property="action" value="Cancelar"/></p>
</html:form>
</body>
</html>
