package com.telvitor.cn;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telvitor.cn.viewmodel.LoginNetRepository;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stub.server.BackendServer;

/**
 * The backend stand-in for tests: one server per test JVM, with the app's base URL pointed at it
 * (call server() before the app starts, e.g. in @BeforeClass); and waiting on the main looper for
 * the answers that the app receives on worker threads.
 */
public final class TestBackend {
    private static BackendServer server;

    public static synchronized BackendServer server() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("app.baseUrl", server.baseUrl());
        System.setProperty("app.soundsUrl", server.baseUrl() + "changeVoice/sounds/");
        return server;
    }

    /** Runs the main looper until done holds, failing after 20 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Logs phone in as the app does: the SMS code the server logged, then the login request. */
    public static void login(String phone) throws InterruptedException {
        LoginNetRepository repo = new LoginNetRepository();
        repo.getPhoneCode(phone);
        idleUntil(() -> repo.smsSuccessData.getValue() != null);
        repo.loginByPhone(RuntimeEnvironment.getApplication(), phone, server.state().lastSmsCode(phone));
        idleUntil(() -> repo.loginSuccessData.getValue() != null);
    }

    /** The next activity the app starts. */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
