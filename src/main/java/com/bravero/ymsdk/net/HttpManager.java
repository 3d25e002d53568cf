/*
 * Each call to get, post or download wraps its arguments in a Request, registers it and queues
 * execute on the pool. execute opens the connection and writes any POST body, then either streams
 * the body to a file or reads, parses and caches it. Every callback reaches the main thread
 * through post, which rechecks the cancelled flag and the owner at the moment it runs. The
 * requests list is the state shared by callers, workers and cancelRequests, and every access to it
 * locks on the list itself.
 */
package com.bravero.ymsdk.net;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bravero.ymsdk.net.callback.ResponseCallback;
import com.bravero.ymsdk.net.http.RequestParams;
import com.bravero.ymsdk.utility.YmLog;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/**
 * Runs every HTTP request on a small thread pool through HttpURLConnection (so the JVM's
 * http.proxyHost/http.proxyPort settings apply) and calls the callback back on the main thread.
 * GET sends the fields as a query string; POST as a form, or as multipart/form-data when the
 * params hold a file. A request is tied to the context given, else to the callback's
 * getContextOrFragment(): cancelRequests(context) drops its results, and results for a finishing
 * activity or a detached fragment are dropped too.
 */
public class HttpManager {
    private static final String TAG = "HttpManager";
    /**
     * Timeouts are in milliseconds. When one expires, the connection throws, and execute turns
     * that into onFailed with code 0.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;
    private static HttpManager instance;

    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever worker posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * At most four requests run at once and the rest wait in the executor's queue; the threads are
     * daemons, so they never keep the JVM alive.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "YmHttp");
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * Requests that are submitted but not yet finished or cancelled; cancelRequests searches this
     * list.
     */
    private final List<Request> requests = new ArrayList<Request>();

    private HttpManager() {
    }

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /**
     * Cancels every request tied to context; their callbacks are not called any more.
     */
    public static void cancelRequests(Context context, boolean mayInterruptIfRunning) {
        HttpManager manager = getInstance();
        synchronized (manager.requests) {
            // Iterates over a copy so that removing matches from the live list does not break the
            // loop. Matching is by identity, so a request with a null tag is never cancelled here.
            for (Request request : new ArrayList<Request>(manager.requests)) {
                if (request.tag != null && request.tag == context) {
                    // The flag also silences a worker that has already posted its callbacks,
                    // because post checks it when each Runnable runs.
                    request.cancelled = true;
                    if (request.future != null) {
                        request.future.cancel(mayInterruptIfRunning);
                    }
                    manager.requests.remove(request);
                }
            }
        }
    }

    public void get(String url, RequestParams params, ResponseCallback callback) {
        get(null, url, params, callback);
    }

    public void get(Context context, String url, RequestParams params, ResponseCallback callback) {
        String query = params == null ? "" : params.getParamString();
        if (query.length() > 0) {
            url = url + (url.indexOf('?') < 0 ? "?" : "&") + query;
        }
        // The fields are already in the URL, so the request carries no params and open writes no
        // body.
        submit(new Request(context, "GET", url, null, callback, null));
    }

    public void post(String url, RequestParams params, ResponseCallback callback) {
        post(null, url, params, callback);
    }

    public void post(Context context, String url, RequestParams params, ResponseCallback callback) {
        submit(new Request(context, "POST", url, params, callback, null));
    }

    /**
     * Saves the body of url to filePath; onProgress reports the bytes so far, onSuccess gets the
     * file path.
     */
    public void download(String filePath, String url, ResponseCallback<String> callback) {
        // A non-null filePath makes execute stream the body to that file instead of parsing it;
        // with no context, the request is tagged with the callback's owner.
        submit(new Request(null, "GET", url, null, callback, filePath));
    }

    private void submit(final Request request) {
        synchronized (requests) {
            // Registered before the task is queued, so cancelRequests can find it before a worker
            // picks it up.
            requests.add(request);
        }
        // onStart is posted to the main queue before the task is queued, so it runs ahead of every
        // callback that the worker posts later.
        post(request, new Runnable() {
            @Override
            public void run() {
                request.callback.onStart();
            }
        });
        request.future = executor.submit(new Runnable() {
            @Override
            public void run() {
                execute(request);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void execute(final Request request) {
        final ResponseCallback callback = request.callback;
        try {
            // The cache is read and its result posted before the network call, so a cached copy
            // can show while the request is still in flight.
            loadCache(request);
            HttpURLConnection connection = open(request);
            int status = connection.getResponseCode();
            // Any status outside 200–299, such as 404, reaches onFailed with that status as
            // errorCode, and the body is not read.
            if (status < 200 || status >= 300) {
                connection.disconnect();
                fail(request, new IOException("HTTP " + status + " for " + request.url), status);
                return;
            }
            final Object result;
            if (request.filePath != null) {
                result = saveTo(request, connection);
            } else {
                String body = readText(connection.getInputStream());
                // The body is cached only after it parses, so when Gson rejects a body the
                // exception goes to the catch below and the old cache stays.
                result = parse(callback, body);
                writeCache(callback, body);
            }
            connection.disconnect();
            post(request, new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(result);
                    callback.onFinish();
                }
            });
        } catch (Exception e) {
            // Connection, timeout, I/O and parse errors all end here and reach onFailed with
            // errorCode 0.
            YmLog.e(TAG, "request failed: " + request.url, e);
            fail(request, e, 0);
        } finally {
            // Runs on every outcome, so a finished request no longer matches cancelRequests.
            synchronized (requests) {
                requests.remove(request);
            }
        }
    }

    private void fail(Request request, final Throwable error, final int errorCode) {
        final ResponseCallback callback = request.callback;
        post(request, new Runnable() {
            @Override
            public void run() {
                callback.onFailed(error, errorCode);
                callback.onFinish();
            }
        });
    }

    private HttpURLConnection open(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);
        connection.setRequestMethod(request.method);
        connection.setRequestProperty("Accept-Charset", "UTF-8");
        if ("POST".equals(request.method)) {
            connection.setDoOutput(true);
            // A POST with null params still sends an empty form.
            RequestParams params = request.params == null ? new RequestParams() : request.params;
            if (params.hasFiles()) {
                writeMultipart(connection, params);
            } else {
                // The length is taken from the UTF-8 bytes, not the string, because a Chinese
                // character takes three bytes; this keeps the declared fixed length equal to what
                // is written.
                byte[] form = params.getParamString().getBytes("UTF-8");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                connection.setFixedLengthStreamingMode(form.length);
                OutputStream out = connection.getOutputStream();
                out.write(form);
                out.close();
            }
        }
        return connection;
    }

    private static void writeMultipart(HttpURLConnection connection, RequestParams params) throws IOException {
        // The dashes of a random UUID are stripped, leaving a 32-hex-digit suffix that makes the
        // boundary unlikely to occur inside any part.
        String boundary = "----YmBoundary" + UUID.randomUUID().toString().replace("-", "");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // Chunk length 0 selects the default chunk size, so file parts stream without knowing the
        // body length in advance.
        connection.setChunkedStreamingMode(0);
        DataOutputStream out = new DataOutputStream(connection.getOutputStream());
        for (Map.Entry<String, String> field : params.getUrlParams().entrySet()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
                    + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n").getBytes("UTF-8"));
            out.write(field.getValue().getBytes("UTF-8"));
            out.write("\r\n".getBytes("UTF-8"));
        }
        for (Map.Entry<String, RequestParams.FilePart> entry : params.getFileParams().entrySet()) {
            RequestParams.FilePart part = entry.getValue();
            // The part's own content type comes first, then a guess from the file name (image/jpeg
            // for a.jpg), then application/octet-stream.
            String type = part.contentType != null ? part.contentType
                    : URLConnection.guessContentTypeFromName(part.fileName);
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                    + "\"; filename=\"" + part.fileName + "\"\r\nContent-Type: "
                    + (type == null ? "application/octet-stream" : type) + "\r\n\r\n").getBytes("UTF-8"));
            InputStream in = part.open();
            try {
                copy(in, out);
            } finally {
                in.close();
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        out.close();
    }

    private String saveTo(final Request request, HttpURLConnection connection) throws IOException {
        // getContentLength is -1 when the server sends no length, so the max passed to onProgress
        // can be -1.
        final int total = connection.getContentLength();
        File file = new File(request.filePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        InputStream in = connection.getInputStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int count;
            int done = 0;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                done += count;
                final int current = done;
                // One progress post is made per read. For a 20000-byte body read in full 8192-byte
                // buffers, current goes 8192, 16384, 20000; the final copy is needed because done
                // keeps changing.
                post(request, new Runnable() {
                    @Override
                    public void run() {
                        request.callback.onProgress(current, total);
                    }
                });
            }
        } finally {
            out.close();
            in.close();
        }
        return request.filePath;
    }

    private static Object parse(ResponseCallback callback, String body) {
        Type type = callback.getClazz();
        if (type == null) {
            return body;
        }
        Gson gson = callback.getGson() != null ? callback.getGson() : GsonManager.getGson();
        return gson.fromJson(body, type);
    }

    /**
     * Hands the cached body, parsed like a fresh one, to onCacheLoaded with the file's time.
     */
    @SuppressWarnings("unchecked")
    private void loadCache(Request request) {
        final ResponseCallback callback = request.callback;
        String name = callback.getCacheFileName();
        final File file = name == null ? null : new File(name);
        // With no cache name or no such file, nothing is posted and onCacheLoaded is never called.
        if (file == null || !file.isFile()) {
            return;
        }
        try {
            final Object cached = parse(callback, readText(new FileInputStream(file)));
            post(request, new Runnable() {
                @Override
                public void run() {
                    // The date is the file's last-modified time in milliseconds, as left by
                    // writeCache after the last successful request.
                    callback.onCacheLoaded(cached, file.lastModified());
                }
            });
        } catch (Exception e) {
            // A cache that cannot be read or parsed is only logged, and the network request still
            // goes ahead.
            YmLog.e(TAG, "unreadable cache " + name, e);
        }
    }

    private static void writeCache(ResponseCallback callback, String body) {
        String name = callback.getCacheFileName();
        if (name == null) {
            return;
        }
        // The whole file is replaced with the latest body; a write error is only logged and does
        // not fail the request.
        File file = new File(name);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(body.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            YmLog.e(TAG, "cache not written " + name, e);
        }
    }

    private static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(in, out);
        } finally {
            in.close();
        }
        // Always decoded as UTF-8, whatever charset the server declares.
        return out.toString("UTF-8");
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
    }

    /**
     * Runs r on the main thread unless the request was cancelled or its owner is gone.
     */
    private void post(final Request request, final Runnable r) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked when r runs, not when it is posted, so a cancel or a finishing activity
                // between the two still suppresses it.
                if (!request.cancelled && isAlive(request.callback.getContextOrFragment())) {
                    r.run();
                }
            }
        });
    }

    /**
     * Owners that are neither an activity nor a fragment, including null, count as alive.
     */
    private static boolean isAlive(Object owner) {
        if (owner instanceof Activity) {
            return !((Activity) owner).isFinishing();
        }
        if (owner instanceof android.support.v4.app.Fragment) {
            return ((android.support.v4.app.Fragment) owner).getActivity() != null;
        }
        if (owner instanceof android.app.Fragment) {
            return ((android.app.Fragment) owner).getActivity() != null;
        }
        return true;
    }

    private static class Request {
        final Object tag;
        final String method;
        final String url;
        final RequestParams params;
        final ResponseCallback callback;
        final String filePath;
        /**
         * volatile because cancelRequests may set it on any thread while the main thread reads it
         * in post.
         */
        volatile boolean cancelled;
        Future<?> future;

        Request(Context context, String method, String url, RequestParams params,
                ResponseCallback callback, String filePath) {
            // An explicit context takes priority as the cancel tag, but the liveness check in post
            // always uses the callback's owner.
            this.tag = context != null ? context : callback.getContextOrFragment();
            this.method = method;
            this.url = url;
            this.params = params;
            this.callback = callback;
            this.filePath = filePath;
        }
    }
}
