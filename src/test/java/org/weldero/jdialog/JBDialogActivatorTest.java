/*
 * Checks the activator's event and log wiring against the real service registry. Each subscription
 * test starts an activator, finds the registered EventHandler by its topic, and delivers events by
 * hand. It then stops the activator and expects the handler to be gone. The log test registers a
 * recording LogService before start and checks the one call that reaches it.
 */
package org.weldero.jdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;
import org.osgi.service.log.LogService;

public class JBDialogActivatorTest extends FrameworkTestBase {

    /** Активатор бандла-наследника: запоминает, что до него дошло. */
    static class RecordingActivator extends JBDialogActivator {
        Locale locale = null;
        int connects = 0;
        @Override
        public void changeLocale(Locale locale) {
            this.locale = locale;
        }
        @Override
        public void changeConnect() {
            connects++;
        }
    }

    private static EventHandler handlerFor(String topic) throws Exception {
        // The filter matches the handler's event.topics registration property. More than one match
        // fails the test.
        ServiceReference<?>[] refs = context.getServiceReferences(EventHandler.class.getName(), "(event.topics=" + topic + ")");
        // No reference means no handler for the topic. The tests expect this once stop has run.
        if (refs == null) return null;
        assertEquals(1, refs.length);
        return (EventHandler) context.getService(refs[0]);
    }

    private static Event event(String topic, String property, Object value) {
        return new Event(topic, Collections.singletonMap(property, value));
    }

    @Test
    public void localeEventReachesChangeLocaleUntilStop() throws Exception {
        RecordingActivator activator = new RecordingActivator();
        activator.start(context);
        activator.createLocaleSubscriber();
        EventHandler handler = handlerFor("weldero/LocaleEvent");

        // An event without a "locale" property must not reach changeLocale.
        handler.handleEvent(event("weldero/LocaleEvent", "language", "ru"));
        assertNull(activator.locale);
        handler.handleEvent(event("weldero/LocaleEvent", "locale", new Locale("ru")));
        assertEquals(new Locale("ru"), activator.locale);

        activator.stop(context);
        assertNull(handlerFor("weldero/LocaleEvent"));
    }

    @Test
    public void connectEventReachesChangeConnectUntilStop() throws Exception {
        RecordingActivator activator = new RecordingActivator();
        activator.start(context);
        activator.createConnectSubscriber();
        EventHandler handler = handlerFor("weldero/DBConnect");

        // An event carrying only "database" leaves the counter at 0. Only a "connect" property
        // makes it reach changeConnect.
        handler.handleEvent(event("weldero/DBConnect", "database", "main"));
        assertEquals(0, activator.connects);
        handler.handleEvent(event("weldero/DBConnect", "connect", Boolean.TRUE));
        assertEquals(1, activator.connects);

        activator.stop(context);
        assertNull(handlerFor("weldero/DBConnect"));
    }

    @Test
    public void logMessageReachesLogServiceRegisteredBeforeStart() throws Exception {
        List<String> logged = new ArrayList<>();
        // The proxy records every call as name:level:message, using only the first two arguments.
        LogService log = (LogService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {LogService.class},
                (proxy, method, args) -> logged.add(method.getName() + ":" + args[0] + ":" + args[1]));
        // The service is registered before start, so the activator can find it when it starts.
        ServiceRegistration<?> registration = context.registerService(LogService.class.getName(), log, null);
        RecordingActivator activator = new RecordingActivator();
        activator.start(context);
        activator.logMessage(LogService.LOG_WARNING, "connected");
        activator.stop(context);
        registration.unregister();

        // Exactly one entry is expected, which rules out duplicate or extra log calls.
        assertEquals(Collections.singletonList("log:" + LogService.LOG_WARNING + ":connected"), logged);
    }
}
