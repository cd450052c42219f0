<%@ include file="/pages/taglibs.jspf" %>
<%-- Una rama del arbol de carpetas: las subcarpetas de la carpeta "nodoArbol" de la peticion, cada
     una con su rama (esta pagina se incluye a si misma). --%>
<bean:define id="nodo" name="nodoArbol" scope="request" type="es.elrovan.empaquetador.negocio.servicio.ArchivoVO"/>
<logic:notEmpty name="nodo" property="contenidos">
<ul>
<logic:iterate id="hijo" name="nodo" property="contenidos">
    <li><bean:write name="hijo" property="nombre"/>
        <bean:define id="nodoArbol" name="hijo" toScope="request"/>
        <jsp:include page="/pages/archivos/arbol.jsp"/>
    </li>
</logic:iterate>
</ul>
</logic:notEmpty>
