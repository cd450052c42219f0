/*
 * Keeps one DozerBeanMapper in an eagerly built, process-wide singleton, so every caller of
 * instance().getBeanMapper() shares the same mapper instance.
 */
package es.elrovan.empaquetador.presentacion;

import net.sf.dozer.util.mapping.DozerBeanMapper;
import net.sf.dozer.util.mapping.MapperIF;

/**
 * Localizador de los recursos compartidos por los controladores: el bean mapper de Dozer.
 */
public class ServiceLocator
{
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private final MapperIF beanMapper = new DozerBeanMapper();

    public static final ServiceLocator instance()
    {
        return INSTANCE;
    }

    public MapperIF getBeanMapper()
    {
        return this.beanMapper;
    }
}
