<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Crear recurso</title></head>
<body>
<h1>Crear recurso (${sessionScope.crearRecursoAvanzadoSession.tipo})</h1>
<jsp:include page="/pages/mensajes.jsp"/>
<html:form action="/RecursoCrear" method="post">
    <h2>Ficheros</h2>
    <logic:iterate id="archivo" name="crearRecursoAvanzadoElementosForm" property="archivos">
        <input type="checkbox" name="hrefRowSelectionAsArray" value="${archivo}"/>
        <a href="contenido/${archivo}">${archivo}</a>
        <logic:equal name="crearRecursoAvanzadoElementosForm" property="principal" value="${archivo}">(principal)</logic:equal><br/>
    </logic:iterate>
    <logic:empty name="crearRecursoAvanzadoElementosForm" property="archivos"><p>El recurso aun no tiene ficheros.</p></logic:empty>
    <p>
        <button type="submit" name="action" value="Anadir">Anadir ficheros del paquete</button>
        <button type="submit" name="action" value="Quitar">Quitar los marcados</button>
        <button type="submit" name="action" value="Principal">Hacer principal el marcado</button>
    </p>
    <p>Fichero principal: <bean:write name="crearRecursoAvanzadoElementosForm" property="principal" ignore="true"/></p>
    <h2>Dependencias</h2>
    <logic:iterate id="identificador" name="crearRecursoAvanzadoElementosForm" property="dependenciasValueList">
        <input type="checkbox" name="identificadoresAsArray" value="${identificador}"<logic:iterate id="dependencia" name="crearRecursoAvanzadoElementosForm" property="dependencias"><logic:equal name="dependencia" value="${identificador}"> checked="checked"</logic:equal></logic:iterate>/> ${identificador}<br/>
    </logic:iterate>
    <logic:empty name="crearRecursoAvanzadoElementosForm" property="dependenciasValueList"><p>El manifiesto no tiene otros recursos.</p></logic:empty>
    <p><button type="submit" name="action" value="Dependencias">Guardar las dependencias marcadas</button></p>
    <hr/>
    <button type="submit" name="action" value="Crear">Crear recurso</button>
    <button type="submit" name="action" value="Cancelar">Cancelar</button>
</html:form>
</body>
</html>
