// Stand-in for the bike-sharing back end (auth, identities, contracts/accounts/offers/subscriptions
// API, open data) that the app talks to; it cannot be had here. Plain JDK HTTP server on loopback.
package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small working back end with real state: client and access tokens are issued and refreshed,
 * an account created by sign-up can sign in, processes received are recorded and listed, a
 * subscription bought shows in the subscriptions list. Stations, parks, offers and contents come
 * from the JSON files of the data folder, read at start. Payments answer unpaid unless the test
 * itself calls {@link State#setPaid}.
 *
 * Start: {@code java standin.server.StandInServer [port] [dataDir]} (defaults 8080 and
 * stubs/server/data, or the system properties standin.port and standin.data).
 */
public final class StandInServer {

    /** One route: method, path pattern (groups are the path parameters), handler. */
    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** An answer: status, JSON body (or null), extra headers. */
    static final class Reply {
        final int status;
        final JsonNode body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, JsonNode body) {
            this.status = status;
            this.body = body;
        }

        /** part: content: a body that is not JSON (the news feed is RSS), sent as it is. */
        String text;

        static Reply text(String contentType, String text) {
            Reply reply = new Reply(200, null);
            reply.text = text;
            reply.headers.put("Content-Type", contentType);
            return reply;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** The request as the handlers see it. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> query;
        final JsonNode body;
        final HttpExchange exchange;
        String[] params;

        Call(HttpExchange exchange, JsonNode body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getRawPath();
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
            this.body = body;
        }

        String param(int i) {
            return params[i];
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String regex, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.handler = handler;
        }
    }

    final ObjectMapper json = new ObjectMapper();
    final State state;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public StandInServer(File dataDir) throws IOException {
        this.state = new State(dataDir, json);
        Routes.install(this);
    }

    void route(String method, String regex, Handler handler) {
        routes.add(new Route(method, regex, handler));
    }

    /** The server's state, for a test's own calls (e.g. {@link State#setPaid}). */
    public State state() {
        return state;
    }

    /** Listens on 127.0.0.1:port (0 picks a free port); returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::dispatch);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
            server = null;
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            JsonNode body = readBody(exchange);
            Call call = new Call(exchange, body);
            State.answering.accept(call.path);
            reply = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(call.path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!route.method.equals(call.method)) continue;
                call.params = new String[m.groupCount()];
                for (int i = 0; i < m.groupCount(); i++) {
                    call.params[i] = URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8);
                }
                reply = route.handler.handle(call);
                break;
            }
            if (reply == null) {
                reply = pathKnown ? error(405, "server.exception.method", "Method not allowed")
                        : error(404, "server.exception.not.found", "No such resource: " + call.path);
            }
        } catch (Exception e) {
            reply = error(500, "server.exception.internal", String.valueOf(e));
        }
        byte[] bytes = reply.body == null ? new byte[0] : json.writeValueAsBytes(reply.body);
        if (reply.text != null) bytes = reply.text.getBytes(StandardCharsets.UTF_8);
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        if (reply.body != null) {
            exchange.getResponseHeaders().add("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(reply.status, reply.status == 204 || bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonNode readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            byte[] bytes = in.readAllBytes();
            if (bytes.length == 0) return null;
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                ObjectNode form = json.createObjectNode();
                parseQuery(new String(bytes, StandardCharsets.UTF_8)).forEach(form::put);
                return form;
            }
            if (type != null && type.contains("json")) {
                return json.readTree(bytes);
            }
            return json.getNodeFactory().textNode(new String(bytes, StandardCharsets.UTF_8));
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    Reply ok(JsonNode body) {
        return new Reply(200, body);
    }

    /** An error answer in the app's ApiError shape: {code, message, defaultMessage}. */
    Reply error(int status, String code, String message) {
        ObjectNode node = json.createObjectNode();
        node.put("code", code);
        node.put("message", message);
        node.put("defaultMessage", message);
        return new Reply(status, node);
    }

    ArrayNode array() {
        return json.createArrayNode();
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "8080"));
        File data = new File(args.length > 1 ? args[1] : System.getProperty("standin.data", "stubs/server/data"));
        StandInServer server = new StandInServer(data);
        int bound = server.start(port);
        System.out.println("stand-in server listening on http://127.0.0.1:" + bound + "/ (data " + data + ")");
    }
}
