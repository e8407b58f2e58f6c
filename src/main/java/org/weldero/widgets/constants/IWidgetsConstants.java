package org.weldero.widgets.constants;

/**
 * Константы виджетов программы.
 * Классы бандла ни одной из них не читают: членов здесь нет.
 */
public interface IWidgetsConstants {
}
