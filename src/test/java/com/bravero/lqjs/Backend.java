/*
 * Test support: starts the backend replacement (stubs/server) on 127.0.0.1 once per class loader
 * and points the JVM's proxy setting at it, so the app's own URLs reach it unchanged; and runs the
 * main looper until an answer that a worker thread fetched has been handled.
 */
package com.bravero.lqjs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bravero.server.BackendServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        System.setProperty("http.nonProxyHosts", "");
        return server;
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }
}
