package org.weldero.jdialog;

import org.weldero.widgets.constants.IWidgetsConstants;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Подписчик событий на сменой соединения с ядром.
 *
 */
public class ConnectSubscriber implements EventHandler,IWidgetsConstants {
    // Активатор.
    private JBDialogActivator activator;
    /** Конструктор */
    public ConnectSubscriber(JBDialogActivator activator) {
        super();
        this.activator=activator;
    }
    /** Обработчик */
    public void handleEvent(Event event) {
        // Реагируем на наличие свойства connect в событии.
         for (String propertyName:event.getPropertyNames()) {
              // The property value is ignored. Only a property named "connect", in any letter
              // case, matters, and the break keeps it to one changeConnect call per event.
              if (propertyName.equalsIgnoreCase("connect")){
                  activator.changeConnect();
                  break;
              }
          }
    }
}
