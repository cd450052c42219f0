<%@ include file="/pages/taglibs.jspf" %>
<html:messages id="mensaje" message="true" property="org.andromda.bpm4struts.errormessages">
    <p class="error"><bean:write name="mensaje"/></p>
</html:messages>
<html:messages id="mensaje" message="true" property="org.andromda.bpm4struts.warningmessages">
    <p class="aviso"><bean:write name="mensaje"/></p>
</html:messages>
<html:messages id="mensaje" message="true" property="org.andromda.bpm4struts.successmessages">
    <p class="exito"><bean:write name="mensaje"/></p>
</html:messages>
