/*
 * Saves dialog layouts to an XML file, then reads them into a fresh dialog to check what was kept.
 * Before each test the layout file is deleted and a dialog is opened and sized 420x310. Each test
 * fills a desk and calls saveComponentParams. reopen then reads the file into a new dialog, whose
 * form_dim and cparams the test inspects. Other tests cover files that restore nothing and loading
 * properties by locale.
 */
package org.weldero.jdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class JBDialogTest extends FrameworkTestBase {
    // Файл раскладки: gui/<последняя часть имени бандла>-<версия>.xml
    private File layout;
    private JBDialog dialog;

    @Before
    public void openDialog() {
        // The file is named from the last dot-separated part of the bundle's symbolic name. For
        // example "a.b.desk" at version 1.0.0 gives gui/desk-1.0.0.xml.
        String[] sn = context.getBundle().getSymbolicName().split("\\.");
        layout = new File("gui/" + sn[sn.length - 1] + "-" + context.getBundle().getVersion() + ".xml");
        layout.getParentFile().mkdirs();
        // Deleting the file first means each test starts with no saved layout.
        layout.delete();
        dialog = new JBDialog(context);
        dialog.readComponentParams();
        dialog.setSize(420, 310);
    }

    @After
    public void closeDialog() {
        dialog.dispose();
    }

    private static JTable table(String name, int... widths) {
        JTable table = new JTable(3, widths.length);
        table.setName(name);
        for (int i = 0; i < widths.length; i++) table.getColumnModel().getColumn(i).setWidth(widths[i]);
        return table;
    }

    /**
     * The dialog is disposed right after reading, so a test sees only what readComponentParams
     * restored.
     */
    private JBDialog reopen() {
        JBDialog restored = new JBDialog(context);
        restored.readComponentParams();
        restored.dispose();
        return restored;
    }

    @Test
    public void splitDeskLayoutIsSavedAndRestored() {
        dialog.createSplitDesk(150);
        dialog.splitDesk.setName("desk");
        dialog.splitDesk.setLeftComponent(new JScrollPane(table("orders", 60, 90)));
        dialog.splitDesk.setRightComponent(new JPanel());
        dialog.add(dialog.splitDesk);
        dialog.saveComponentParams();
        assertTrue(layout.exists());

        JBDialog restored = reopen();
        // The restored size equals the 420x310 set before saving.
        assertEquals(new Dimension(420, 310), restored.form_dim);
        assertEquals(150, restored.extractComponentParams("JSplitPane", "desk").getLocation());
        assertEquals("60;90", restored.extractComponentParams("JTable", "orders").getColumns());
    }

    @Test
    public void plainDeskSavesOnlyNamedComponents() {
        dialog.createDesk();
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(table("lines", 40, 50, 70)), new JPanel());
        split.setName("inner");
        split.setDividerLocation(80);
        dialog.pnlDesk.add(split);
        // This table has no name, so it is not saved. Only "inner" and "lines" end up in cparams,
        // which gives the size of 2.
        dialog.pnlDesk.add(new JScrollPane(table(null, 30)));
        dialog.add(dialog.pnlDesk);
        dialog.saveComponentParams();

        JBDialog restored = reopen();
        assertEquals(new Dimension(420, 310), restored.form_dim);
        assertEquals(80, restored.extractComponentParams("JSplitPane", "inner").getLocation());
        assertEquals("40;50;70", restored.extractComponentParams("JTable", "lines").getColumns());
        assertEquals(2, restored.cparams.size());
    }

    @Test
    public void missingOrDoctypeFileRestoresNothing() throws Exception {
        JBDialog restored = reopen();
        assertNull(restored.form_dim);
        assertTrue(restored.cparams.isEmpty());

        // A layout file with a DOCTYPE declaration must restore nothing, just like a missing file.
        // form_dim stays null and cparams stays empty.
        Files.write(layout.toPath(), ("<?xml version=\"1.0\"?><!DOCTYPE Components [<!ENTITY w \"500\">]>"
                + "<Components><Form><width>&w;</width><height>400</height></Form></Components>").getBytes(StandardCharsets.UTF_8));
        restored = reopen();
        assertNull(restored.form_dim);
        assertTrue(restored.cparams.isEmpty());
    }

    @Test
    public void propertiesAreLoadedForTheLocaleLanguage() {
        // Texts are chosen by the locale's language, so ru_RU gets the Russian title. German has
        // no texts and yields empty properties.
        assertEquals("Layout", dialog.loadProperties("jdialog/texts", Locale.ENGLISH).getProperty("title"));
        assertEquals("Разметка", dialog.loadProperties("jdialog/texts", new Locale("ru", "RU")).getProperty("title"));
        assertTrue(dialog.loadProperties("jdialog/texts", Locale.GERMAN).isEmpty());
    }
}
