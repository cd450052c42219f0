<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Secuencia</title></head>
<body>
<h1>Secuencia del elemento <bean:write name="empaquetadorSession" scope="session" property="identificadorSecuencia"/></h1>
<jsp:include page="/pages/mensajes.jsp"/>
<html:form action="/EditarSecuenciaAceptar">
    <p>Modo de control:</p>
    <p><html:checkbox property="choice" value="true"/> choice</p>
    <p><html:checkbox property="choiceExit" value="true"/> choiceExit</p>
    <p><html:checkbox property="flow" value="true"/> flow</p>
    <p><html:checkbox property="forwardOnly" value="true"/> forwardOnly</p>
    <html:submit property="action" value="Aceptar"/>
    <html:submit property="action" value="Por defecto"/>
    <html:submit property="action" value="Cancelar"/>
</html:form>
</body>
</html>
