package org.weldero.example;

import java.awt.BorderLayout;
import java.util.Locale;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.osgi.framework.BundleContext;
import org.weldero.jdialog.ComponentParams;
import org.weldero.jdialog.JBDialog;

/**
 * Диалог примера: разделённый рабочий стол с таблицей и панель кнопок.
 */
public class ExampleDialog extends JBDialog {
    private static final long serialVersionUID = 1L;
    private JTable table = null;
    private JButton btnAbout = null;
    private JButton btnClose = null;
    // Надписи для текущей локали.
    private Properties texts = null;
    public ExampleDialog(BundleContext context) {
        super(context);
        readComponentParams();
        table = new JTable(new Object[][] {{"1", "T-joint", "MIG"}, {"2", "Butt", "TIG"}, {"3", "Lap", "MMA"}},
                new Object[] {"#", "Joint", "Process"});
        table.setName("joints");
        createSplitDesk(250);
        splitDesk.setName("desk");
        // Разделитель двигается руками: его положение сохраняется.
        splitDesk.setEnabled(true);
        splitDesk.setLeftComponent(new JScrollPane(table));
        splitDesk.setRightComponent(new JPanel());
        btnAbout = new JButton();
        btnAbout.addActionListener(e -> dialogMessage(this, JOptionPane.INFORMATION_MESSAGE,
                texts.getProperty("about.title"), texts.getProperty("about.text")));
        btnClose = new JButton();
        btnClose.addActionListener(e -> {
            if (dialogConfirm(this, texts.getProperty("close.title"), texts.getProperty("close.text"),
                    texts.getProperty("yes"), texts.getProperty("no"))) dispose();
        });
        JPanel buttons = createButtonsPanel();
        pnlButtons.add(btnAbout);
        pnlButtons.add(btnClose);
        getContentPane().add(splitDesk, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        ImageIcon icon = getImage("example/icon.png");
        if (icon != null) setIconImage(icon.getImage());
        setTexts();
        // Сохранённые размер формы, разделитель и ширины колонок.
        if (form_dim != null) formCentering(form_dim.width, form_dim.height);
        else formCentering(600, 300);
        ComponentParams cp = extractComponentParams("JSplitPane", "desk");
        if (cp != null) splitDesk.setDividerLocation(cp.getLocation());
        cp = extractComponentParams("JTable", "joints");
        if (cp != null) {
            String[] widths = cp.getColumns().split(";");
            for (int i = 0; i < widths.length && i < table.getColumnCount(); i++) {
                table.getColumnModel().getColumn(i).setPreferredWidth(Integer.parseInt(widths[i]));
            }
        }
    }
    @Override
    public void changeLocale(Locale locale) {
        super.changeLocale(locale);
        setTexts();
    }
    /** Надписи на текущем языке. */
    private void setTexts() {
        texts = loadProperties("example/dialog", locale);
        setTitle(texts.getProperty("title"));
        btnAbout.setText(texts.getProperty("about"));
        btnClose.setText(texts.getProperty("close"));
    }
}
