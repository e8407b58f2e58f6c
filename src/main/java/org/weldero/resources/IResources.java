package org.weldero.resources;

import java.util.Locale;

/**
 * Ресурсы программы.
 */
public interface IResources {
    /** Текущая локаль программы.
     * @return локаль.
     */
    Locale getLocale();
}
