package org.weldero.jdialog;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Locale;

import org.weldero.widgets.constants.IWidgetsConstants;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.EventHandler;
import org.osgi.service.log.LogService;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Активатор.
 * Поддерживает подписку на смену локали и подключения.
 *
 */
public class JBDialogActivator implements BundleActivator,IWidgetsConstants{
    // Контекст.
    protected BundleContext context = null;
    // Подключение сервиса LogService.
    protected ServiceTracker<Object,Object> logServiceTracker = null;
    protected LogService logService = null;
    // Подписчик на смену локали.
    protected ServiceRegistration<?> service_locale = null;
    // Подписчик сервиса смены подключения.
    protected ServiceRegistration<?> service_connect = null;
    /**
     * Only the log service is opened here. The locale and connect subscribers exist only if a
     * subclass calls their create methods.
     */
    @Override
    public void start(BundleContext context) throws Exception { 
    	this.context = context; 
        // Открываем сервис логирования
    	openLogService();
    }
    @Override
    public void stop(BundleContext context) throws Exception {
        // Сохраняем параметры.
        saveComponentParams();
        // This runs after saveComponentParams, which is empty here and left for subclasses to
        // override.
        if (service_locale != null) {
            service_locale.unregister();
            service_locale = null;
        }
        if (service_connect!=null){
            service_connect.unregister();
            service_connect = null;
        }
        if (logService != null ){
            logServiceTracker.close();
            logServiceTracker = null; 
        }
    }
    private void openLogService() {
        logServiceTracker = new ServiceTracker<>(context, LogService.class.getName(), null);
        logServiceTracker.open();
        // The service is fetched once. If no LogService is registered at start, this stays null
        // and logMessage drops every message.
        logService = (LogService) logServiceTracker.getService();
    }
    /** Создание подписчика на смену локали.*/
    protected void createLocaleSubscriber(){
        Dictionary<String, Object> dict_locale = createDictionaryLocale();
        // The subscriber calls back changeLocale on this activator, which subclasses override.
        LocaleSubscriber subscriber = new LocaleSubscriber(this);
        service_locale=context.registerService(EventHandler.class.getName(),subscriber,dict_locale);
    }
    /** Подписчик на смену подключения к ядру.
     * */
    protected void createConnectSubscriber(){
        // Внимание !! DBConnect - это общий канал.
        Dictionary<String, Object> dict_dbconnect = new Hashtable<>();
        // DBConnect is a shared topic, so this handler receives every connection event;
        // ConnectSubscriber reacts only to events with a connect property.
        dict_dbconnect.put("event.topics", "weldero/DBConnect");
        ConnectSubscriber subscriber_connect = new ConnectSubscriber(this);
        service_connect = context.registerService(EventHandler.class.getName(),subscriber_connect,dict_dbconnect);        
    }
    /** Создание каркаса словаря для подписчика на LocaleEvent.*/
    protected Dictionary<String, Object> createDictionaryLocale(){
        Dictionary<String, Object> dict = new Hashtable<>();
        dict.put("event.topics", "weldero/LocaleEvent");
        return dict; 
    }
    /** Создание каркаса словаря для подписчика на DBConnect.*/
    protected Dictionary<String, Object> createDictionaryConnect(){
        Dictionary<String, Object> dict = new Hashtable<>();
        dict.put("event.topics", "weldero/DBConnect");
        return dict; 
    }
    /** Событие смены локали.
     * @param locale новая локаль.
     */
    public void changeLocale(Locale locale){
    	// Внимание !не требуется.
    }
    /** Событие смены соединения.*/
    public void changeConnect(){
    	// Внимание !не требуется.
    }
    /**
     * This does nothing when no LogService was found at start.
     */
    public void logMessage(int level,String message){
         if (logService!=null) logService.log(level,message);
    }
    public void saveComponentParams(){
    	// Внимание !не требуется.
    }
}
