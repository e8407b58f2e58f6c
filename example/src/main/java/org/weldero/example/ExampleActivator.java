/*
 * Builds the example bundle's dialog on the Swing event thread and ties it to the inherited locale
 * and connection subscriptions. start subscribes to both event kinds and then creates and shows
 * the dialog. Locale changes are passed to the dialog on the event thread, and connection changes
 * are only logged. saveComponentParams stores the dialog layout and disposes the dialog, also on
 * the event thread.
 */
package org.weldero.example;

import java.util.Locale;

import javax.swing.SwingUtilities;

import org.osgi.framework.BundleContext;
import org.osgi.service.log.LogService;
import org.weldero.jdialog.JBDialogActivator;

/**
 * Активатор примера: подписка на смену локали и подключения, диалог на экране.
 */
public class ExampleActivator extends JBDialogActivator {
    // Диалог примера.
    private ExampleDialog dialog = null;
    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        createLocaleSubscriber();
        createConnectSubscriber();
        // invokeAndWait blocks until the dialog exists and is visible, so start returns only after
        // the window is on screen.
        SwingUtilities.invokeAndWait(() -> {
            dialog = new ExampleDialog(context);
            dialog.setVisible(true);
        });
    }
    @Override
    public void changeLocale(Locale locale) {
        logMessage(LogService.LOG_INFO, "Example: locale " + locale);
        // Dialog updates are posted to the event thread because Swing components must be changed
        // there.
        SwingUtilities.invokeLater(() -> dialog.changeLocale(locale));
    }
    @Override
    public void changeConnect() {
        logMessage(LogService.LOG_INFO, "Example: connection changed");
    }
    /** Сохранение параметров диалога и его закрытие (вызывается из stop).*/
    @Override
    public void saveComponentParams() {
        try {
            // Waiting here means the layout is written and the window disposed before this method
            // returns to its caller.
            SwingUtilities.invokeAndWait(() -> {
                dialog.saveComponentParams();
                dialog.dispose();
            });
        } catch (Exception e) {
            // Interruption, or an exception thrown inside the task, is logged instead of rethrown,
            // so the caller continues.
            logMessage(LogService.LOG_ERROR, "Example: " + e);
        }
    }
}
