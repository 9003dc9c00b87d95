package com.priveria.weipa.testutil;

import static org.junit.Assert.fail;

import android.app.Application;

import com.priveria.stub.server.StubServer;
import com.priveria.weipa.http.MoneyApi;
import com.priveria.weipa.newnet.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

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

    /**
     * Calls still on their way when a test ends would answer into the next test's start (binding
     * views of this one): cancel them, as Api and MoneyApi allow, so no callback runs.
     */
    @After
    public void dropCallsInFlight() throws ReflectiveOperationException {
        for (Object api : new Object[] {Api.INSTANCE, MoneyApi.getInstance()}) {
            Field scope = api.getClass().getDeclaredField("scope");
            scope.setAccessible(true);
            JobKt.cancelChildren(((CoroutineScope) scope.get(api)).getCoroutineContext(), null);
        }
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
