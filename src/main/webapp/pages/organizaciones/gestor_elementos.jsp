<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Gestor de elementos</title></head>
<body>
<h1>Gestor de elementos</h1>
<jsp:include page="/pages/mensajes.jsp"/>
<p>
    <bean:write name="form" scope="session" property="title"/>
    (<bean:write name="form" scope="session" property="identifier"/>)
    <logic:notEmpty name="form" scope="session" property="identifierPadre">
        <a href="GestorElementosNavegar.do?identifier=${sessionScope.form.identifierPadre}">Subir de nivel</a>
    </logic:notEmpty>
</p>
<table border="1">
    <tr><th>Titulo</th><th>Identificador</th><th>Recurso</th><th></th></tr>
    <logic:iterate id="elemento" name="form" scope="session" property="elementos">
    <tr>
        <td><a href="GestorElementosNavegar.do?identifier=${elemento.identificador}"><bean:write name="elemento" property="titulo"/></a></td>
        <td><bean:write name="elemento" property="identificador"/></td>
        <td><bean:write name="elemento" property="identificadorRecurso"/></td>
        <td>
            <a href="GestorElementosSubir.do?identifier=${elemento.identificador}">Subir</a>
            <a href="GestorElementosModificarElemento.do?identifier=${elemento.identificador}">Modificar titulo</a>
            <a href="GestorElementosSecuencia.do?identifier=${elemento.identificador}">Secuencia</a>
        </td>
    </tr>
    </logic:iterate>
</table>
<p>
    <a href="GestorOrganizaciones.do">Organizaciones</a>
    <html:link page="/">Inicio</html:link>
</p>
</body>
</html>
