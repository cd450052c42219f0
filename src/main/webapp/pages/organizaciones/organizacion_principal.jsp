<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Organizacion por defecto</title></head>
<body>
<h1>Organizacion por defecto</h1>
<jsp:include page="/pages/mensajes.jsp"/>
<form action="OrganizacionesAceptar.do" method="post">
    <logic:iterate id="organizacion" name="organizacionesPrincipalForm" property="organizaciones">
    <p>
        <input type="radio" name="identifier" value="${organizacion.identificador}" ${organizacion.identificador == organizacionesPrincipalForm.identifier ? 'checked="checked"' : ''}/>
        <bean:write name="organizacion" property="titulo"/> (<bean:write name="organizacion" property="identificador"/>)
    </p>
    </logic:iterate>
    <input type="submit" name="action" value="Aceptar"/>
    <a href="GestorOrganizaciones.do">Cancelar</a>
</form>
</body>
</html>
