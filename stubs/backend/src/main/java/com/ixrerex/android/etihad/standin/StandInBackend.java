/*
 * Stand-in back end (not part of the app): one local HTTP server on loopback that answers what the
 * app's network jobs call in place of the airline's services, Okta sign-in and web pages. It works
 * from its data files in standin/ (class path) and keeps what the calls change in memory.
 * Bases (see README): /aem/ /api/ /selfservice/ /assets/ /graphql/ /bmp/ /okta/ /web/.
 */
package com.ixrerex.android.etihad.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInBackend {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    final Store store;

    private StandInBackend(HttpServer server) {
        this.server = server;
        this.executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        this.store = new Store(this);
        new ContentHandlers(store).register(this);
        new AccountHandlers(store).register(this);
        new TripHandlers(store).register(this);
        new CheckInHandlers(store).register(this);
        new WebPages(store).register(this);
        new FirebaseHandlers().register(this);
        server.createContext("/", this::dispatch);
        server.setExecutor(executor);
    }

    /** Starts the server on loopback; port 0 picks a free port. */
    public static StandInBackend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        StandInBackend backend = new StandInBackend(server);
        server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The root address, e.g. http://localhost:8089 (no trailing slash). */
    public String baseUrl() {
        return "http://localhost:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StandInBackend backend = start(port);
        System.out.println("Stand-in back end listening on " + backend.baseUrl());
        System.out.println("  AEM_BASE_URL=" + backend.baseUrl() + "/aem/");
        System.out.println("  AKAMAI_BASE_URL=" + backend.baseUrl() + "/api/");
        System.out.println("  MOBILE_ASSET_BASE_URL=" + backend.baseUrl() + "/assets/");
    }

    // ------------------------------------------------------------------ routing

    interface Handler {
        Res handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean tail;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.tail = pattern.endsWith("/**");
            String p = tail ? pattern.substring(0, pattern.length() - 3) : pattern;
            this.parts = split(p);
            this.handler = handler;
        }

        Map<String, String> match(String m, String[] path) {
            if (!method.equals("*") && !method.equals(m)) return null;
            if (tail ? path.length < parts.length : path.length != parts.length) return null;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (p.startsWith("{") && p.endsWith("}")) vars.put(p.substring(1, p.length() - 1), path[i]);
                else if (!p.equalsIgnoreCase(path[i])) return null;
            }
            if (tail) vars.put("**", String.join("/", Arrays.copyOfRange(path, parts.length, path.length)));
            return vars;
        }
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(decode(s));
        return out.toArray(new String[0]);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = new Req(ex, this);
            res = null;
            for (Route r : routes) {
                Map<String, String> vars = r.match(req.method, req.parts);
                if (vars != null) {
                    req.vars = vars;
                    synchronized (store) {
                        res = r.handler.handle(req);
                    }
                    break;
                }
            }
            if (res == null) res = Res.error(404, "NOT_FOUND", "No stand-in answer for " + req.method + " " + req.path);
        } catch (HttpError e) {
            res = e.res;
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.error(500, "INTERNAL_ERROR", String.valueOf(e));
        }
        try {
            for (Map.Entry<String, String> h : res.headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
            if (res.contentType != null) ex.getResponseHeaders().set("Content-Type", res.contentType);
            byte[] body = res.body == null ? new byte[0] : res.body;
            boolean noBody = res.status == 204 || res.status == 304 || "HEAD".equals(ex.getRequestMethod());
            ex.sendResponseHeaders(res.status, noBody ? -1 : body.length);
            if (!noBody) try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } finally {
            ex.close();
        }
    }

    // ------------------------------------------------------------------ request / response

    static final class Req {
        final String method;
        final String path;
        final String[] parts;
        final Map<String, String> query;
        final HttpExchange ex;
        final byte[] body;
        final StandInBackend backend;
        Map<String, String> vars = Map.of();

        Req(HttpExchange ex, StandInBackend backend) throws IOException {
            this.ex = ex;
            this.backend = backend;
            this.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String raw = ex.getRequestURI().getRawPath();
            this.path = raw.replaceAll("/{2,}", "/");
            this.parts = split(path);
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            boolean gzip = "gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"));
            try (InputStream in = gzip ? new java.util.zip.GZIPInputStream(ex.getRequestBody()) : ex.getRequestBody()) {
                this.body = in.readAllBytes();
            }
        }

        String var(String name) {
            return vars.get(name);
        }

        String q(String name) {
            return query.get(name);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonElement json() {
            String t = text().trim();
            if (t.isEmpty()) return new JsonObject();
            try {
                return JsonParser.parseString(t);
            } catch (RuntimeException e) {
                throw new HttpError(Res.error(400, "BAD_REQUEST", "Body is not JSON"));
            }
        }

        JsonObject obj() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new HttpError(Res.error(400, "BAD_REQUEST", "JSON object expected"));
            return e.getAsJsonObject();
        }

        Map<String, String> form() {
            return parseForm(text());
        }

        /** The address this request came to, e.g. http://localhost:8089 */
        String root() {
            return backend.baseUrl();
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = decodeForm(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : decodeForm(pair.substring(i + 1));
            out.putIfAbsent(k, v);
        }
        return out;
    }

    /** Decodes a path segment: "+" stays a plus sign there. */
    static String decode(String s) {
        return decodeForm(s.replace("+", "%2B"));
    }

    /** Decodes a query or form value: "+" is a space there. */
    static String decodeForm(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static String encode(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    static final class Res {
        int status = 200;
        String contentType;
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        static Res json(Object o) {
            return json(200, o);
        }

        static Res json(int status, Object o) {
            Res r = new Res();
            r.status = status;
            r.contentType = "application/json; charset=utf-8";
            r.body = (o instanceof String ? (String) o : GSON.toJson(o)).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Res text(int status, String type, String text) {
            Res r = new Res();
            r.status = status;
            r.contentType = type;
            r.body = text.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Res html(String html) {
            return text(200, "text/html; charset=utf-8", html);
        }

        static Res bytes(String type, byte[] body) {
            Res r = new Res();
            r.contentType = type;
            r.body = body;
            return r;
        }

        static Res empty(int status) {
            Res r = new Res();
            r.status = status;
            return r;
        }

        static Res redirect(String location) {
            Res r = text(302, "text/html; charset=utf-8",
                    "<html><body><a href=\"" + location.replace("\"", "&quot;") + "\">Continue</a></body></html>");
            r.headers.put("Location", location);
            return r;
        }

        /** Error body in the shape the services use: {"errors":[{code,title,detail,status}]}. */
        static Res error(int status, String code, String message) {
            Map<String, Object> err = Json.obj("code", code, "title", message, "detail", message, "status", status);
            return json(status, Json.obj("errors", List.of(err), "status", "FAILURE", "message", message));
        }
    }

    /** Thrown by handlers to answer with an error. */
    static final class HttpError extends RuntimeException {
        final Res res;

        HttpError(Res res) {
            super("HTTP " + res.status, null, false, false);
            this.res = res;
        }

        static HttpError of(int status, String code, String message) {
            return new HttpError(Res.error(status, code, message));
        }
    }
}
