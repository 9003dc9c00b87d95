package com.priveria.weipa.testutil;

import static org.junit.Assert.fail;

import android.app.Application;

import com.priveria.stub.server.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Base of the app's Robolectric tests: the backend stand-in (stubs/server) runs once per JVM
 * (per Robolectric sandbox) on a free loopback port, its state is back to the seed before each
 * test, and the app's host setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

    private static StubServer server;

    protected static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start();
        }
        return server;
    }

    @Before
    public void pointAppAtStubServer() {
        server().reset();
        Application app = RuntimeEnvironment.getApplication();
        com.priveria.weipa.utils.HostStorage.INSTANCE.saveHost(app, server().url());
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }
}
