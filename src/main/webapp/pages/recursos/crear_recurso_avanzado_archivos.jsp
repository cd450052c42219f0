<%@ include file="/pages/taglibs.jspf" %>
<html>
<head><title>Crear recurso: ficheros</title></head>
<body>
<h1>Crear recurso: ficheros del paquete</h1>
<p>
    <a href="ArchivosArchivos.do">Archivos</a>
    <logic:present name="empaquetadorSession" scope="session"><logic:equal name="empaquetadorSession" property="estadoAsistente" value="true"> | <a href="ArchivosConsultarAsistente.do?consultaAsistente=crear.recurso.archivos&amp;returnURL=CrearRecursoAvanzadoArchivos.do">Ayuda</a></logic:equal></logic:present>
</p>
<p>Estos ficheros se anadiran al recurso. Marque los que no quiera y quitelos de la lista.</p>
<html:form action="/ArchivosEliminar" method="post">
    <logic:iterate id="archivo" name="archivosEliminarForm" property="archivos">
        <input type="checkbox" name="seleccion" value="${archivo}"/> <a href="contenido/${archivo}">${archivo}</a><br/>
    </logic:iterate>
    <logic:empty name="archivosEliminarForm" property="archivos"><p>No queda ningun fichero que anadir.</p></logic:empty>
    <html:submit value="Quitar los marcados de la lista"/>
</html:form>
<form action="ArchivosAAdir.do" method="post">
    <input type="submit" value="Anadir al recurso"/>
</form>
</body>
</html>
