/*
 * Gives the back-end tests a shared setup and shared helpers. One BackendServer serves every
 * subclass in the JVM. The helpers reach the App's own ApiService, poll the main looper until
 * asynchronous results arrive, hand out unused phone numbers and register accounts through the
 * three-step SMS flow.
 */
package com.elnoren;

import com.elnoren.api.ApiService;
import com.elnoren.api.entity.User;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;
import java.util.concurrent.atomic.AtomicLong;

import backend.BackendServer;

/**
 * Base of the app tests that talk to the back end: starts the back-end stand-in
 * (stubs/server) once on a free loopback port and points the setting elnoren.api.base at it
 * before Robolectric creates the App, so the App's own ApiService reaches it.
 */
public abstract class BackendTest {
    protected static BackendServer server;
    /**
     * Counter behind newPhone: each call adds one before returning, so the first number is the
     * start value plus one and no number repeats in a run.
     */
    private static final AtomicLong PHONES = new AtomicLong(13900000000L);

    @BeforeClass
    public static void startBackend() throws IOException {
        // The lock and null check keep a single server for all subclasses; later test classes
        // reuse it and only set the property again.
        synchronized (BackendTest.class) {
            if (server == null) {
                // Port 0 lets the system choose a free port; baseUrl reports the one it chose.
                server = BackendServer.start(0);
            }
        }
        System.setProperty("elnoren.api.base", server.baseUrl());
    }

    /**
     * Lets the main looper run what a test's last click queued (ButterKnife re-enables clicks
     * there, for every later test of the run), and brings a back end that a test took down up again.
     */
    @After
    public void idleAfterTest() {
        ShadowLooper.idleMainLooper();
        server.setDown(false);
    }

    /**
     * Runs the paused main looper until the condition holds (rx results from io threads arrive
     * there), failing after ten seconds.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline, checked only after a failed poll, so a condition that already holds
        // returns without sleeping.
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper.idleMainLooper();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // Sleeping 20 ms between polls gives the io threads time; the idle after each
                // sleep delivers whatever they posted to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** Waits for the message that a failed request shows, then clears the toasts for the next one. */
    protected static void waitForNetworkError() {
        waitFor(() -> "网络在出小猜,请稍等!".equals(ShadowToast.getTextOfLatestToast()));
        // Without the reset, the next waitForNetworkError would find this same toast and return at
        // once.
        ShadowToast.reset();
    }

    /** The ApiService of the App's Dagger graph. */
    protected static ApiService api() {
        return App.get(RuntimeEnvironment.getApplication()).getAppComponent().getApiService();
    }

    /** A phone number not used before in this run. */
    protected static String newPhone() {
        return String.valueOf(PHONES.incrementAndGet());
    }

    /** Registers phone with password (an MD5 hex string, as the app sends) and returns its session token. */
    protected static String register(String phone, String password) {
        User user = new User();
        user.setAccount(phone);
        api().userRegisterSMS(user).toBlocking().single();
        // The SMS code is read from the server's own record for this phone, and the check step
        // trades it for a token.
        user.setCode(server.lastSmsCode(phone));
        user.setToken(api().userRegisterCheckCode(user).toBlocking().single().getData().getToken());
        // The code is cleared before the last step, which sends the check token together with the
        // password instead.
        user.setCode(null);
        user.setPassword(password);
        return api().userRegister(user).toBlocking().single().getData().getToken();
    }
}
