<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Empaquetador basico</title></head>
<body>
<h1>Empaquetador basico</h1>
<jsp:include page="/pages/mensajes.jsp"/>
<logic:present name="form" property="arbol" scope="session">
    <h2><bean:write name="form" property="arbol.titulo" scope="session"/></h2>
    <p><a href="CrearCarpetaBasico.do">Nueva carpeta</a></p>
    <logic:empty name="form" property="arbol.hijos" scope="session">
        <p>La organizacion no tiene elementos.</p>
    </logic:empty>
    <bean:define id="elemento" name="form" property="arbol" scope="session" toScope="request"/>
    <jsp:include page="/pages/basico/elementos.jsp"/>
</logic:present>
<p>
    <logic:present name="empaquetadorSession" scope="session"><logic:equal name="empaquetadorSession" property="estadoAsistente" value="true"><a href="GestorBasicoConsultarAsistente.do?consultaAsistente=gestor.basico&amp;returnURL=GestorBasico.do">Ayuda</a></logic:equal></logic:present>
    <html:link page="/">Inicio</html:link>
</p>
</body>
</html>
