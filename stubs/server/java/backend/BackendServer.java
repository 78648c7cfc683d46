/*
 * Stand-in for the app's back-end server, which cannot be had here. A small working HTTP server on
 * 127.0.0.1 (JDK com.sun.net.httpserver + Gson) that answers every route of com.elnoren.api.ApiService
 * as POST /api/<methodName> (token in header "token", form fields or a JSON User body) with the
 * envelope {code, message, data}, and serves GET /files/<name> from the upload folder (setting
 * elnoren.upload.dir) or the seed placeholder files in stubs/server/files. Catalogue data is read
 * from the seed file (setting elnoren.server.data). No SMS gateway exists: codes are printed as
 * "SMS <phone> <code>" and can be read with lastSmsCode.
 * Start: java backend.BackendServer <port> (0 = any free port); it prints its base URL.
 */
package backend;

import backend.Model.*;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Backend backend;
    private volatile boolean down;

    private BackendServer(int port, Seed seed) throws IOException {
        backend = new Backend(seed);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                api(ex);
            }
        });
        server.createContext("/files/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                file(ex);
            }
        });
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with the seed file of elnoren.server.data. */
    public static BackendServer start(int port) throws IOException {
        File data = new File(System.getProperty("elnoren.server.data", "stubs/server/data.json"));
        try (Reader in = new InputStreamReader(Files.newInputStream(data.toPath()), "UTF-8")) {
            return new BackendServer(port, GSON.fromJson(in, Seed.class));
        }
    }

    /** The API base URL, e.g. "http://127.0.0.1:8080/api/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** The last SMS code made for a phone (any purpose), or null. */
    public String lastSmsCode(String phone) {
        return backend.lastSmsCode(phone);
    }

    /** The feedback received so far, each {account, or null for a guest; content}. */
    public List<String[]> feedback() {
        return backend.feedback();
    }

    /** Adds a released app version; the newest versionCode is what ckeckVersionInfo returns. */
    public void addVersion(String version, int versionCode, String url, String updataInfo) {
        backend.addVersion(version, versionCode, url, updataInfo);
    }

    /** While down, every API route answers 503, as a back end that fails would. */
    public void setDown(boolean down) {
        this.down = down;
    }

    private void api(HttpExchange ex) throws IOException {
        String route = ex.getRequestURI().getPath().substring("/api/".length());
        if (down) {
            send(ex, 503, "text/plain", "down".getBytes("UTF-8"));
            return;
        }
        byte[] body = readAll(ex.getRequestBody());
        Map<String, Object> reply = null;
        if (ex.getRequestMethod().equals("POST")) {
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, "UTF-8");
            JsonObject json = null;
            Map<String, String> form = new HashMap<>();
            if (type.contains("json")) {
                JsonElement e = JsonParser.parseString(text.isEmpty() ? "{}" : text);
                json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } else {
                for (String pair : text.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort()) + "/";
            reply = backend.handle(route, form, json, ex.getRequestHeaders().getFirst("token"), base);
        }
        if (reply == null) {
            send(ex, 404, "text/plain", ("no route " + route).getBytes("UTF-8"));
        } else {
            send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(reply).getBytes("UTF-8"));
        }
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        File f = new File(System.getProperty("elnoren.upload.dir", "target/uploads"), name);
        if (!f.isFile()) {
            f = new File("stubs/server/files", name);
        }
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".") || !f.isFile()) {
            send(ex, 404, "text/plain", ("no file " + name).getBytes("UTF-8"));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }
}
