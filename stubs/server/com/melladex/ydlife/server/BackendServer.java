/*
 * Backend stand-in: the app's real backend (http://service.example/api/<Path>) can't be had, so this small HTTP server
 * answers the calls the app makes, doing the work on an in-memory store that starts from the seed files in
 * stubs/server/seed/. It is not part of the app; tests and the start example run it in-process and point the app at it
 * with the JVM's proxy properties (http.proxyHost / http.proxyPort), so the app's URLs stay as they are.
 */
package com.melladex.ydlife.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class BackendServer {

    /** The host the app's URLs name; requests reach this server through the proxy properties. */
    public static final String HOST = "service.example";

    /** One endpoint: reads the request, returns the reply's bdata (or a {@link Reply}), or throws {@link Refused}. */
    public interface Endpoint {
        Object handle(Request r) throws Refused;
    }

    /** A refused request: answered with a non-"0" errcode and a readable errmessage, which the app shows. */
    public static class Refused extends Exception {
        final String errcode;

        public Refused(String message) {
            this("1", message);
        }

        public Refused(String errcode, String message) {
            super(message);
            this.errcode = errcode;
        }
    }

    /** A reply with more than bdata (paging). */
    public static class Reply {
        final Object bdata;
        final Boolean hasNext;

        public Reply(Object bdata, Boolean hasNext) {
            this.bdata = bdata;
            this.hasNext = hasNext;
        }
    }

    /** What the app sent: form fields (or a raw JSON body for upJson) and uploaded files. */
    public static class Request {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final List<String> files = new ArrayList<>();
        public String body = "";

        public String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public String need(String key, String message) throws Refused {
            String v = get(key);
            if (v.isEmpty()) {
                throw new Refused(message);
            }
            return v;
        }

        public int getInt(String key, int def) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create();

    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;
    private final File seedDir;

    public BackendServer() {
        this(new File("stubs/server/seed"));
    }

    public BackendServer(File seedDir) {
        this.seedDir = seedDir;
        CoreApi.register(this);
        for (String area : new String[]{"ShopApi", "GoodsApi", "OrdersApi", "PropertyApi", "SocialApi", "MyInfoApi", "ServicesApi"}) {
            try {
                java.lang.reflect.Method register = Class.forName("com.melladex.ydlife.server." + area)
                        .getDeclaredMethod("register", BackendServer.class);
                register.setAccessible(true);
                register.invoke(null, this);
            } catch (ClassNotFoundException e) {
                // that area's endpoints are not written yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // ---- store -------------------------------------------------------------------------------------------------

    /** Loads stubs/server/seed/<name>.json ({"table": [rows...]}) into the tables. */
    public void seed(String name) {
        File f = new File(seedDir, name + ".json");
        try (Reader in = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, Object>>> data = GSON.fromJson(in,
                    new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
            for (Map.Entry<String, List<Map<String, Object>>> e : data.entrySet()) {
                table(e.getKey()).addAll(e.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed " + f, e);
        }
    }

    public List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> t = tables.get(name);
        if (t == null) {
            t = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
            List<Map<String, Object>> old = tables.putIfAbsent(name, t);
            if (old != null) {
                t = old;
            }
        }
        return t;
    }

    /** Rows of a table whose field equals the value (compared as text). */
    public List<Map<String, Object>> where(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (table(table)) {
            for (Map<String, Object> row : table(table)) {
                if (String.valueOf(row.get(field)).equals(String.valueOf(value))) {
                    out.add(row);
                }
            }
        }
        return out;
    }

    public Map<String, Object> first(String table, String field, Object value) {
        List<Map<String, Object>> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public Map<String, Object> need(String table, String field, Object value, String message) throws Refused {
        Map<String, Object> row = first(table, field, value);
        if (row == null) {
            throw new Refused(message);
        }
        return row;
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** A copy of a row, so replies don't hand out the stored map. */
    public static Map<String, Object> copy(Map<String, Object> row) {
        return row == null ? null : new LinkedHashMap<>(row);
    }

    /** One page of a list; pages count from 1. */
    public static Reply page(List<?> all, int pageIndex, int pageSize) {
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        List<Object> part = from >= to ? new ArrayList<>() : new ArrayList<Object>(all.subList(from, to));
        return new Reply(part, to < all.size());
    }

    /** The URL of an image this server serves (a placeholder PNG, or an upload). */
    public static String image(String name) {
        return "http://" + HOST + "/img/" + name + ".png";
    }

    public List<String> log() {
        return log;
    }

    // ---- HTTP --------------------------------------------------------------------------------------------------

    public void on(String path, Endpoint e) {
        endpoints.put(path, e);
    }

    /** Starts on a free loopback port and routes the app's http:// calls here through the JVM's proxy properties. */
    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("http.nonProxyHosts", "");
        return port;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                String name = path.substring(5).replace(".png", "");
                byte[] png = uploads.containsKey(name) ? uploads.get(name) : Png.solid(name);
                send(ex, 200, "image/png", png);
                return;
            }
            String name = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
            Request r = read(ex);
            log.add(name + " " + r.params);
            Endpoint e = endpoints.get(name);
            Map<String, Object> reply = new LinkedHashMap<>();
            if (e == null) {
                reply.put("errcode", "404");
                reply.put("errmessage", "未知接口 " + name);
                reply.put("bdata", null);
            } else {
                try {
                    Object out = e.handle(r);
                    reply.put("errcode", "0");
                    reply.put("errmessage", "");
                    if (out instanceof Reply) {
                        reply.put("bdata", ((Reply) out).bdata);
                        Map<String, Object> page = new LinkedHashMap<>();
                        page.put("hasNext", ((Reply) out).hasNext);
                        reply.put("page", page);
                    } else {
                        reply.put("bdata", out);
                    }
                } catch (Refused refused) {
                    reply.put("errcode", refused.errcode);
                    reply.put("errmessage", refused.getMessage());
                    reply.put("bdata", null);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Request read(HttpExchange ex) throws IOException {
        Request r = new Request();
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, r.params);
        }
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), r);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        } else {
            r.body = new String(body, StandardCharsets.UTF_8);
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> out) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String boundary, Request r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String sep = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(sep))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String data = part.substring(headEnd + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            String field = m.find() ? m.group(1) : "";
            if (head.contains("filename=")) {
                String id = "upload" + newId();
                uploads.put(id, data.getBytes(StandardCharsets.ISO_8859_1));
                r.files.add(image(id));
            } else {
                r.params.put(field, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
