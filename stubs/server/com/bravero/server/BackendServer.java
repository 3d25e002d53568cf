package com.bravero.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

/**
 * Backend replacement: stands for the app's backend at http://mobileapi.shop.example/c2c/<command>.
 * An HTTP server on the JDK's com.sun.net.httpserver that reads the form (or multipart) fields the
 * app sends, checks the md5 sign and the login (user_id + token, else errorCode 88888), routes by
 * the path's last segment to one handler per command and answers the JSON
 * {errorCode, serverMsg, command, unReadMsgCount?, ...}. Uploaded files come back under /media/.
 * The app reaches it through the JVM's http.proxyHost/http.proxyPort.
 */
public class BackendServer {
    /** The host the app's URLs name; links to stored files use it too. */
    public static final String HOST = "http://mobileapi.shop.example";
    public static final int LOGIN_EXPIRED = 88888;

    /** One command's work: reads the request, answers the fields beside the common header. */
    public interface Handler {
        Map<String, Object> handle(Req r) throws Exception;
    }

    /** An answer with errorCode != 0. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this(1, msg);
        }
    }

    /** The fields and files of one request, and the user it is signed in as (or null). */
    public static class Req {
        public final String cmd;
        public final Map<String, String> p;
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileTypes = new HashMap<>();
        Store.User user;

        Req(String cmd, Map<String, String> p) {
            this.cmd = cmd;
            this.p = p;
        }

        public String s(String k) {
            String v = p.get(k);
            return v == null || v.equals("null") ? null : v;
        }

        public String s(String k, String def) {
            String v = s(k);
            return v == null || v.isEmpty() ? def : v;
        }

        /** A field that must hold text, else the answer is an error with msg. */
        public String need(String k, String msg) {
            String v = s(k);
            if (v == null || v.trim().isEmpty()) throw new Fail(msg);
            return v.trim();
        }

        public int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k, "" + def));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double d(String k, double def) {
            try {
                return Double.parseDouble(s(k, "" + def));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public boolean b(String k) {
            String v = s(k, "0");
            return v.equals("1") || v.equalsIgnoreCase("true");
        }

        /** The signed-in user, or the login-expired answer. */
        public Store.User me() {
            if (user == null) throw new Fail(LOGIN_EXPIRED, "登录已过期，请重新登录");
            return user;
        }

        public Store.User viewer() {
            return user;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> handlers = new HashMap<>();
    final Store store;
    private HttpServer http;
    private java.util.concurrent.ExecutorService pool;

    public BackendServer() {
        store = new Store();
        Accounts.register(this);
        Goods.register(this);
        Trade.register(this);
        Talk.register(this);
    }

    public void on(String cmd, Handler h) {
        handlers.put(cmd, h);
    }

    public Store getStore() {
        return store;
    }

    /** Starts a server on 127.0.0.1 at the port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.pool = Executors.newFixedThreadPool(4, job -> {
            Thread t = new Thread(job, "backend-replacement");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdown();
    }

    /** The SMS code last "sent" to the phone (no SMS can go out), or null. */
    public static String lastSmsCode(String phone) {
        return Store.lastSms.get(phone);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = start(port);
        System.out.println("Backend replacement on 127.0.0.1:" + s.getPort()
                + " (set http.proxyHost=127.0.0.1 http.proxyPort=" + s.getPort() + ")");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                Store.Media m = store.media.get(path.substring(7));
                if (m == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, m.type, m.data);
                }
                return;
            }
            if (path.startsWith("/pay/")) {
                // the web payment page: no payment channel can be reached from here, so it never completes
                send(ex, 200, "text/html; charset=utf-8", ("<html><body><p>支付通道不可用，订单未支付。</p><p>"
                        + path.substring(5) + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/c2c/banner/")) {
                // a campaign's H5 page: its name and introduction
                Map<String, Object> b = Goods.banner(store, path.substring(12).split("/")[0]);
                send(ex, 200, "text/html; charset=utf-8", ("<html><body><h1>" + b.get("bannerName") + "</h1><p>"
                        + b.get("content") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            String cmd = path.substring(path.lastIndexOf('/') + 1);
            Req r = new Req(cmd, new LinkedHashMap<>());
            parseQuery(ex.getRequestURI().getRawQuery(), r.p);
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/form-data")) {
                parseMultipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), r);
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8), r.p);
            }
            Map<String, Object> out = answer(r);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Runs the command's handler and wraps its fields in the common header. */
    Map<String, Object> answer(Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("errorCode", 0);
        out.put("serverMsg", "");
        out.put("command", r.cmd);
        try {
            Handler h = handlers.get(r.cmd);
            if (h == null) throw new Fail(404, "未知的命令: " + r.cmd);
            if (!signOk(r.p)) throw new Fail(401, "签名错误");
            synchronized (store) {
                r.user = store.signedIn(r.s("user_id"), r.s("token"));
                Map<String, Object> fields = h.handle(r);
                if (fields != null) out.putAll(fields);
                if (r.user != null && r.user.token != null) {
                    Map<String, Object> unread = store.unread(r.user);
                    if (unread != null) out.put("unReadMsgCount", unread);
                }
            }
        } catch (Fail f) {
            out.put("errorCode", f.code);
            out.put("serverMsg", f.getMessage());
        } catch (com.google.gson.JsonParseException | IllegalStateException | UnsupportedOperationException | ClassCastException e) {
            out.put("errorCode", 2);
            out.put("serverMsg", "请求数据格式错误");
        } catch (Exception e) {
            e.printStackTrace();
            out.put("errorCode", 500);
            out.put("serverMsg", "服务器错误: " + e);
        }
        return out;
    }

    /**
     * The sign rule of the app's AuthUtils.addMd5Sign: when a "sign" field is sent it must be the
     * md5 of the other text fields as name=value, sorted by name and joined with "&". Requests
     * without one (the app signs only its POSTs) pass.
     */
    static boolean signOk(Map<String, String> p) {
        String sign = p.get("sign");
        if (sign == null) return true;
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (e.getKey().equals("sign")) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sign.equalsIgnoreCase(md5(sb.toString()));
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> marks = new ArrayList<>();
        for (int i = 0; i <= body.length - delim.length; i++) {
            int j = 0;
            while (j < delim.length && body[i + j] == delim[j]) j++;
            if (j == delim.length) {
                marks.add(i);
                i += delim.length - 1;
            }
        }
        for (int m = 0; m + 1 < marks.size(); m++) {
            int start = marks.get(m) + delim.length + 2, end = marks.get(m + 1) - 2;
            String part = new String(body, start, Math.max(0, end - start), StandardCharsets.ISO_8859_1);
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String name = attr(head, "name"), file = attr(head, "filename");
            byte[] data = java.util.Arrays.copyOfRange(body, start + headEnd + 4, end);
            if (file != null) {
                r.files.put(name, data);
                String type = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                }
                r.fileTypes.put(name, type);
            } else if (name != null) {
                r.p.put(name, new String(data, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = head.indexOf('"', i) + 1;
        return new String(head.substring(s, head.indexOf('"', s)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    /** A small map builder for answers: m("k1", v1, "k2", v2 ...). */
    public static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) out.put((String) kv[i], kv[i + 1]);
        }
        return out;
    }
}
