/*
 * Starts one embedded Felix framework per test class and exposes its bundle context to subclasses,
 * then stops it after the last test. Every test in a class shares the same framework and context.
 */
package org.weldero.jdialog;

import java.util.HashMap;
import java.util.Map;

import org.apache.felix.framework.Felix;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.osgi.framework.BundleContext;

/** Встроенный Felix: тесты работают с контекстом настоящего фреймворка. */
public abstract class FrameworkTestBase {
    protected static Felix framework;
    protected static BundleContext context;

    @BeforeClass
    public static void startFramework() throws Exception {
        Map<String, String> config = new HashMap<>();
        config.put("org.osgi.framework.storage", "target/felix-cache");
        // The cache in target/felix-cache is cleared on the framework's first init, so earlier
        // runs leave no installed bundles behind.
        config.put("org.osgi.framework.storage.clean", "onFirstInit");
        framework = new Felix(config);
        framework.start();
        context = framework.getBundleContext();
    }

    @AfterClass
    public static void stopFramework() throws Exception {
        framework.stop();
        // Waits up to 10 seconds for shutdown, so the next class can start its own framework.
        framework.waitForStop(10000);
    }
}
