<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Modificar elemento</title></head>
<body>
<h1>Modificar elemento</h1>
<jsp:include page="/pages/mensajes.jsp"/>
<form action="GestorElementosModificar.do" method="post">
    <p>Elemento:
    <select name="identifier">
        <logic:iterate id="opcion" name="gestorElementosModificarElementoForm" property="identifierBackingList">
        <option value="${opcion.value}" ${opcion.value == gestorElementosModificarElementoForm.identifier ? 'selected="selected"' : ''}><bean:write name="opcion" property="label"/></option>
        </logic:iterate>
    </select>
    </p>
    <p>Nuevo titulo: <input type="text" name="title" size="60"/></p>
    <input type="submit" value="Aceptar"/>
    <a href="GestorElementosNavegar.do">Cancelar</a>
</form>
</body>
</html>
