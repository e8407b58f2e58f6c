/*
 * Receives event-admin events and, when a property named "locale" (matched ignoring case) holds a
 * value, passes it to the activator's changeLocale.
 */
package org.weldero.jdialog;

import java.util.Locale;

import org.weldero.widgets.constants.IWidgetsConstants;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Подписчик
 * событий на сменой локали.
 *
 */
public class LocaleSubscriber implements EventHandler,IWidgetsConstants {
  // Активатор.
  private JBDialogActivator activator;
  // Конструктор
  public LocaleSubscriber(JBDialogActivator activator) {
      super();
	  this.activator=activator;
  }
  // Обработчик
  public void handleEvent(Event event) {
      Locale locale=null;
      // Поиск свойства locale в событии.
      for (String propertyName:event.getPropertyNames()) {
           if (propertyName.equalsIgnoreCase("locale")){
              // The value is cast to Locale, so a property of another type throws
              // ClassCastException; a missing or null value means the activator is not called.
              locale = (Locale)event.getProperty(propertyName);
              break;
           }
      }
      // Фиксация локали.
      if (activator!=null && locale!=null) activator.changeLocale(locale);
  }
}
