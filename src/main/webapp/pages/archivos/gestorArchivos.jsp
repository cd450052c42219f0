<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Gestor de archivos</title></head>
<body>
<h1>Gestor de archivos</h1>
<p>
    <a href="GestorArchivosOrganizaciones.do">Organizaciones</a> |
    <a href="GestorArchivosRecursos.do">Recursos</a> |
    <a href="GestorArchivosSubmanifiestos.do">Submanifiestos</a> |
    <a href="GestorArchivosPrevisualizar.do">Previsualizar</a> |
    <a href="GestorArchivosCatalogar.do?returnURL=GestorArchivosNavegar.do">Catalogar</a> |
    <a href="GestorArchivosSalir.do">Salir</a>
    <logic:present name="empaquetadorSession" scope="session"><logic:equal name="empaquetadorSession" property="estadoAsistente" value="true">| <a href="GestorArchivosConsultarAsistente.do?consultaAsistente=gestor.archivos&amp;returnURL=GestorArchivosNavegar.do">Ayuda</a></logic:equal></logic:present>
</p>
<jsp:include page="/pages/mensajes.jsp"/>

<h2>Carpeta actual: /<logic:iterate id="carpeta" name="form" property="path" scope="session"><bean:write name="carpeta"/>/</logic:iterate></h2>
<logic:notEmpty name="form" property="path" scope="session">
    <p><a href="GestorArchivosNavegar.do?nombre=..">Subir</a></p>
</logic:notEmpty>
<table>
<logic:iterate id="archivo" name="form" property="listado" scope="session">
    <tr>
        <td>
            <logic:equal name="archivo" property="carpeta" value="true">
                <html:link action="/GestorArchivosNavegar" paramId="nombre" paramName="archivo" paramProperty="nombre"><bean:write name="archivo" property="nombre"/>/</html:link>
            </logic:equal>
            <logic:equal name="archivo" property="carpeta" value="false">
                <a href="${sessionScope.form.href}<bean:write name="archivo" property="ruta"/>"><bean:write name="archivo" property="nombre"/></a>
            </logic:equal>
        </td>
        <td><html:link action="/GestorArchivosCopiar" paramId="nombre" paramName="archivo" paramProperty="nombre">Copiar</html:link></td>
    </tr>
</logic:iterate>
</table>

<h2>Portapapeles</h2>
<logic:empty name="form" property="portapapeles" scope="session">
    <p>El portapapeles esta vacio.</p>
</logic:empty>
<logic:notEmpty name="form" property="portapapeles" scope="session">
    <ul>
    <logic:iterate id="entrada" name="form" property="portapapeles" scope="session">
        <li><bean:write name="entrada"/> <html:link action="/GestorArchivosPortapapelesEliminar" paramId="ruta" paramName="entrada">Quitar</html:link></li>
    </logic:iterate>
    </ul>
    <p><html:link action="/GestorArchivosPegar">Pegar aqui</html:link></p>
</logic:notEmpty>

<h2>Carpetas del paquete</h2>
<p>/</p>
<bean:define id="nodoArbol" name="form" property="arbol" scope="session" toScope="request"/>
<jsp:include page="/pages/archivos/arbol.jsp"/>
</body>
</html>
