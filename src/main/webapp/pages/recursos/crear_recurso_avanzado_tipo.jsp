<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Crear recurso</title></head>
<body>
<h1>Crear recurso: tipo</h1>
<p>
    <a href="TipoRecursoArchivos.do">Archivos</a> |
    <a href="TipoRecursoOrganizaciones.do">Organizaciones</a> |
    <a href="TipoRecursoSubmanifiestos.do">Submanifiestos</a>
</p>
<html:form action="/TipoRecursoContinuar" method="post">
    <p>
        <html:radio name="crearRecursoAvanzadoForm" property="tipo" value="asset"/> asset (recurso sin comunicacion con la plataforma)<br/>
        <html:radio name="crearRecursoAvanzadoForm" property="tipo" value="sco"/> sco (recurso que se comunica con la plataforma)
    </p>
    <html:submit property="action" value="Continuar"/>
    <html:submit property="action" value="Cancelar"/>
</html:form>
</body>
</html>
