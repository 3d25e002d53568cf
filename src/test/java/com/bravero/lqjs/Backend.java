/*
 * Test support: starts the backend replacement (stubs/server) on 127.0.0.1 once per class loader
 * and points the JVM's proxy setting at it, so the app's own URLs reach it unchanged; and runs the
 * main looper until an answer that a worker thread fetched has been handled; and signs a new user
 * up and in through the app's own Apis, for the jobs that need a login.
 */
package com.bravero.lqjs;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.bravero.lqjs.liequnet.api.PublicProdutApis;
import com.bravero.lqjs.liequnet.api.RegisterApis;
import com.bravero.lqjs.liequnet.api.UploadApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.lqjs.net.http.response.PublicProductPicResult;
import com.bravero.lqjs.net.http.response.PublicProductResult;
import com.bravero.lqjs.net.http.response.RegisterTokenResult;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.ProductPicTokens;
import com.bravero.lqjs.net.model.YMCtoCArea;
import com.bravero.lqjs.thread.PreuploadThreadPool;
import com.bravero.ymsdk.net.HttpManager;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.server.BackendServer;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
        // Each test is a fresh start of the app: a worker pool that an earlier test's publish
        // screen shut down is dropped, as a new process would not have it.
        Field pool = PreuploadThreadPool.class.getDeclaredField("instance");
        pool.setAccessible(true);
        pool.set(null, null);
        // Nor would it have a code countdown that an earlier test's screen left on AsyncTask's
        // serial queue, where it holds later tasks (the contacts upload) back for a minute.
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return server;
    }

    /**
     * Calls an Apis method with a callback of the given result type and returns the answer once
     * it has been handled on the main looper; fails on a network failure or an error code.
     */
    public static <T extends BaseResponse> T call(final Class<T> type, Consumer<ResponseCallbackImpl<T>> api)
            throws InterruptedException {
        Object got = answer(type, api);
        if (!type.isInstance(got) || !((BaseResponse) got).isSucceeded()) {
            throw new AssertionError("call failed: " + got);
        }
        return type.cast(got);
    }

    /**
     * Calls an Apis method (or posts) with a callback that parses into the given type, and returns
     * what the callback got once it has been handled on the main looper: the answer, whatever its
     * error code, or the failure.
     */
    public static <T> Object answer(final Type type, Consumer<ResponseCallbackImpl<T>> api) throws InterruptedException {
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
        return got.get();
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

    /**
     * Publishes a product as the signed-in user through the app's Apis (one uploaded 400x400
     * picture, category 101, in 北京); answers the product's id.
     */
    public static String publish(String title, double price, int count) throws Exception {
        ProductPicTokens tokens = uploadedPicture(400, "jpg");
        return call(PublicProductResult.class,
                cb -> PublicProdutApis.publicProduct(tokens, price, title, "101", null, null, null,
                        1, count, "北京", "北京", "东城区", 39.9, 116.4, false, title, null, -1, null, null, 0, cb)).product.id;
    }

    /**
     * Publishes a product as the logged-in user through the app's own Apis: uploads a small PNG
     * picture with UploadApis, then sends PublicProdutApis.publicProduct (brand may be null).
     */
    public static BaseProduct publish(String title, double price, String categoryId, String brandId, String brandName)
            throws Exception {
        ProductPicTokens tokens = uploadedPicture(8, "png");
        return call(PublicProductResult.class, cb -> PublicProdutApis.publicProduct(tokens, price, title, categoryId, null,
                brandId, brandName, 1, 1, "北京市", "北京市", "朝阳区", 39.92, 116.46, false, title, null, -1, null, null, 0, cb)).product;
    }

    /** Uploads a blank square picture of the size and format through UploadApis: its image token. */
    private static ProductPicTokens uploadedPicture(int size, String format) throws Exception {
        java.io.ByteArrayOutputStream picture = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(size, size, java.awt.image.BufferedImage.TYPE_INT_RGB), format, picture);
        ProductPicTokens tokens = new ProductPicTokens();
        tokens.tokens = new ArrayList<>();
        tokens.tokens.add(call(PublicProductPicResult.class,
                cb -> UploadApis.publicPic(new java.io.ByteArrayInputStream(picture.toByteArray()), cb)).imageToken);
        return tokens;
    }

    /**
     * Test-only: marks the order paid in the backend replacement's in-memory store (payment never
     * completes here, and no server command pays).
     */
    @SuppressWarnings("unchecked")
    public static void markPaid(String orderId) throws Exception {
        Object store = start().getStore();
        java.lang.reflect.Field f = store.getClass().getDeclaredField("orders");
        f.setAccessible(true);
        synchronized (store) {
            java.util.Map<String, Object> o = ((java.util.Map<String, java.util.Map<String, Object>>) f.get(store)).get(orderId);
            o.put("state", "READY_TO_SEND_GOODS");
            o.put("paidAt", System.currentTimeMillis());
        }
    }

    /** An address area with this id, named by its id. */
    public static YMCtoCArea area(String id) {
        YMCtoCArea a = new YMCtoCArea();
        a.id = id;
        a.name = id;
        return a;
    }

    /**
     * Runs the main looper until every request that the app has sent is answered and handled (and
     * those that the answers send in turn), as a user who waits for a screen to load would.
     */
    public static void settle() throws Exception {
        Field field = HttpManager.class.getDeclaredField("requests");
        field.setAccessible(true);
        List<?> pending = (List<?>) field.get(HttpManager.getInstance());
        waitFor(() -> {
            synchronized (pending) {
                if (!pending.isEmpty()) {
                    return false;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (pending) {
                return pending.isEmpty();
            }
        });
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
