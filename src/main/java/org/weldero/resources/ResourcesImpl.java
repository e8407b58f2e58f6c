package org.weldero.resources;

import java.util.Locale;

/**
 * Ресурсы программы: текущая локаль - локаль JVM по умолчанию.
 */
public class ResourcesImpl implements IResources {
    @Override
    public Locale getLocale() {
        return Locale.getDefault();
    }
}
