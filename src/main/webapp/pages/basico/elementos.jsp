<%@ include file="/pages/taglibs.jspf" %>
<%-- Hijos del elemento que esta en la peticion como "elemento"; se incluye a si misma para cada hijo. --%>
<logic:notEmpty name="elemento" property="hijos" scope="request">
<ul>
<logic:iterate id="hijo" name="elemento" property="hijos" scope="request">
    <li>
        <bean:write name="hijo" property="titulo"/>
        <logic:empty name="hijo" property="identificadorRecurso">
            (carpeta)
            <a href="CrearCarpetaBasico.do?identifier=${hijo.identificador}">Nueva carpeta</a>
        </logic:empty>
        <logic:notEmpty name="hijo" property="identificadorRecurso">
            (recurso <bean:write name="hijo" property="identificadorRecurso"/>)
        </logic:notEmpty>
        <a href="GestorBasicoRenombrar.do?identifier=${hijo.identificador}">Renombrar</a>
        <a href="GestorBasicoBajar.do?identifier=${hijo.identificador}">Bajar</a>
        <a href="GestorBasicoAsociar.do?identifier=${hijo.identificador}">Asociar archivos</a>
        <a href="GestorElementosSecuencia.do?identifier=${hijo.identificador}">Secuencia</a>
        <a href="GestorBasicoCatalogar.do?identifier=${hijo.identificador}&amp;returnURL=GestorBasico.do">Catalogar</a>
        <bean:define id="elemento" name="hijo" toScope="request"/>
        <jsp:include page="/pages/basico/elementos.jsp"/>
    </li>
</logic:iterate>
</ul>
</logic:notEmpty>
