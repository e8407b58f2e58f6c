package org.weldero.jdialog;

/**
 * Сохраняемые параметры компоненты рабочего стола (ключ - класс и имя).
 *   JSplitPane -> location (положение разделителя)
 *   JTable -> columns (ширины колонок "w1;w2;...")
 */
public class ComponentParams {
    // Класс компоненты.
    private String clazz = null;
    // Имя компоненты.
    private String name = null;
    // Положение разделителя.
    private int location = -1;
    // Ширины колонок.
    private String columns = null;
    /** Конструктор */
    public ComponentParams(String clazz,String name) {
        this.clazz = clazz;
        this.name = name;
    }
    public String getClazz() {
        return clazz;
    }
    public String getName() {
        return name;
    }
    public int getLocation() {
        return location;
    }
    public void setLocation(int location) {
        this.location = location;
    }
    public String getColumns() {
        return columns;
    }
    public void setColumns(String columns) {
        this.columns = columns;
    }
}
