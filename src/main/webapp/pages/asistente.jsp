<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Asistente de ayuda</title></head>
<body>
<h1>Asistente de ayuda</h1>
<logic:present name="form" property="consultaAsistente" scope="session">
    <p><bean:message key="asistente.${sessionScope.form.consultaAsistente}"/></p>
</logic:present>
<logic:notPresent name="form" property="consultaAsistente" scope="session">
    <p><bean:message key="asistente.inicio"/></p>
</logic:notPresent>
<logic:present name="form" property="returnURL" scope="session">
    <a href="${sessionScope.form.returnURL}">Volver</a>
</logic:present>
<logic:notPresent name="form" property="returnURL" scope="session">
    <html:link page="/">Volver</html:link>
</logic:notPresent>
</body>
</html>
