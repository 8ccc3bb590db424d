package com.u8e.ejg.pgu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import butterknife.internal.DebouncingOnClickListener;

import dictserver.DictServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in dictionary server once per JVM, points RxService at it, and waits for the
 * answers that arrive on the main looper.
 */
public final class TestSupport {

    private static DictServer server;

    public static void startServer() throws IOException {
        // utilcode keeps the first test's Application (its provider does not run again): hand it
        // this test's, or its toasts, permissions and top activity refer to a stale one.
        Utils.init(RuntimeEnvironment.getApplication());
        // ButterKnife drops every click until a runnable it posts has run; a test that ends right
        // after a click leaves it unrun (the looper is cleared), so later tests' clicks would be lost.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (server == null) {
            server = DictServer.start(0);
            System.setProperty("dict.server.url", server.baseUrl());
        }
    }

    /**
     * Runs the action while the server is down, so that requests fail as they do offline.
     */
    public static void withServerDown(Runnable action) throws IOException {
        int port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
        server.stop();
        try {
            action.run();
        } finally {
            server = DictServer.start(port);
        }
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in 10 s");
    }
}
