<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Previsualizar</title></head>
<body>
<h1>Previsualizar el paquete</h1>
<jsp:include page="/pages/mensajes.jsp"/>
<p>La organizacion del paquete tiene secuencia. Elija como previsualizarlo:</p>
<html:form action="/PrevisualizarAceptar">
    <p><html:radio property="tipoVisualizador" value="secuencia"/> Con secuencia: los elementos se eligen y se recorren como permite su modo de control.</p>
    <p><html:radio property="tipoVisualizador" value="arbol"/> Sin secuencia: el arbol completo de elementos.</p>
    <html:submit value="Previsualizar"/>
</html:form>
<p><html:link page="/">Volver</html:link></p>
</body>
</html>
