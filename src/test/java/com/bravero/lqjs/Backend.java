/*
 * Test support: starts the backend replacement (stubs/server) on 127.0.0.1 once per class loader
 * and points the JVM's proxy setting at it, so the app's own URLs reach it unchanged; and runs the
 * main looper until an answer that a worker thread fetched has been handled; and signs a new user
 * up and in through the app's own Apis, for the jobs that need a login.
 */
package com.bravero.lqjs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bravero.lqjs.liequnet.api.RegisterApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.lqjs.net.http.response.RegisterTokenResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.server.BackendServer;

import java.lang.reflect.Type;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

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

    /**
     * Calls an Apis method with a callback of the given result type and returns the answer once
     * it has been handled on the main looper; fails on a network failure or an error code.
     */
    public static <T extends BaseResponse> T call(final Class<T> type, Consumer<ResponseCallbackImpl<T>> api)
            throws InterruptedException {
        final AtomicReference<Object> got = new AtomicReference<>();
        api.accept(new ResponseCallbackImpl<T>() {
            @Override
            public Type getClazz() {
                return type;
            }

            @Override
            public void onSuccess(T response) {
                got.set(response);
            }

            @Override
            public void onFailed(Throwable error, int errorCode) {
                got.set(error);
            }
        });
        waitFor(() -> got.get() != null);
        if (!type.isInstance(got.get()) || !((BaseResponse) got.get()).isSucceeded()) {
            throw new AssertionError("call failed: " + got.get());
        }
        return type.cast(got.get());
    }

    private static final AtomicInteger PHONES = new AtomicInteger();

    /** A phone number that no test has used yet in this run. */
    public static String newPhone() {
        return String.format("139%08d", (System.nanoTime() / 1000 + PHONES.incrementAndGet()) % 100000000);
    }

    /** Registers a new user with the SMS code and stores the login, as the register screens do. */
    public static LoginUserResult signUp(String phone, String password) throws Exception {
        start();
        call(BaseResponse.class, cb -> RegisterApis.registerSendPhoneNum(phone, cb));
        String code = BackendServer.lastSmsCode(phone);
        String token = call(RegisterTokenResult.class,
                cb -> RegisterApis.registerSendVerificationCode(phone, code, cb)).token;
        LoginUserResult login = call(LoginUserResult.class,
                cb -> RegisterApis.registerCompleteInfo(phone, "", password, token, cb));
        LoginUserManager.getInstance().setUserToken(login.token);
        LoginUserManager.getInstance().setCurrentUser(login.user);
        return login;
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
