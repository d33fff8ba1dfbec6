// Stands in for the app's API gateway server (which can't be had): answers the batched m.api protocol on 127.0.0.1.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A gateway on a free local port. POST a form to any path ending in {@code m.api}; {@code _mt} names the calls
 * (a name's {@code :dependency} suffix is dropped), call i's parameters come as {@code i_<name>} in a batch and
 * plain for a single call. Each call is answered from {@link #answer}; a method never set answers code 0 and
 * an empty object. Files POSTed as multipart form data to a path ending in {@code file.api} are kept under
 * {@code files/<part name>/<file name>}, where a GET fetches them; the answer's {@code content} holds one object
 * per part, {@code <part name>.url} naming that address.
 */
public class GatewayStandIn implements AutoCloseable {

    /** One call as received. */
    public static class Call {
        public String method;
        /** The call's own parameters, index prefix stripped. */
        public final Map<String, String> params = new LinkedHashMap<>();
        /** Parameters starting with '_', and in a batch any unprefixed ones shared by all calls. */
        public final Map<String, String> system = new LinkedHashMap<>();
        public String path;
    }

    private static class Answer {
        int code;
        String msg;
        JsonObject content;
    }

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private volatile int statCode;
    private volatile String rawBody;
    private HttpServer server;

    public GatewayStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /** Base URL for the {@code gateway.url} system property, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Answers the method with code 0 and the given content object. */
    public void answer(String method, String contentJson) {
        answer(method, 0, "", contentJson);
    }

    /** Answers the method with the code (positive: business failure, negative: error), message and content. */
    public void answer(String method, int code, String msg, String contentJson) {
        Answer a = new Answer();
        a.code = code;
        a.msg = msg;
        a.content = contentJson == null ? new JsonObject() : JsonParser.parseString(contentJson).getAsJsonObject();
        answers.put(method, a);
    }

    /** Makes every later answer carry this whole-answer {@code stat.code} (0 clears it). */
    public void statCode(int code) {
        statCode = code;
    }

    /** Makes every later answer this text instead of the JSON answer (null clears it). */
    public void rawBody(String body) {
        rawBody = body;
    }

    /** Calls received so far, in order. */
    public List<Call> calls() {
        return calls;
    }

    @Override
    public void close() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("file.api") || path.startsWith("/files/")) {
            handleFile(exchange, path);
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod()) || !path.endsWith("m.api")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String[] names = form.getOrDefault("_mt", "").split(",");
        List<Call> received = new ArrayList<>();
        for (String name : names) {
            Call call = new Call();
            call.method = name.split(":")[0];
            call.path = path;
            received.add(call);
        }
        for (Map.Entry<String, String> e : form.entrySet()) {
            String key = e.getKey();
            int us = key.indexOf('_');
            if (key.startsWith("_")) {
                received.forEach(c -> c.system.put(key, e.getValue()));
            } else if (names.length == 1) {
                received.get(0).params.put(key, e.getValue());
            } else if (us > 0 && key.substring(0, us).matches("\\d+")
                    && Integer.parseInt(key.substring(0, us)) < names.length) {
                received.get(Integer.parseInt(key.substring(0, us))).params.put(key.substring(us + 1), e.getValue());
            } else {
                received.forEach(c -> c.system.put(key, e.getValue()));
            }
        }
        calls.addAll(received);

        String raw = rawBody;
        String reply = raw;
        if (raw == null) {
            JsonArray states = new JsonArray();
            JsonArray content = new JsonArray();
            for (Call call : received) {
                Answer a = answers.get(call.method);
                JsonObject state = new JsonObject();
                state.addProperty("code", a == null ? 0 : a.code);
                state.addProperty("msg", a == null ? "" : a.msg);
                states.add(state);
                content.add(a == null ? new JsonObject() : a.content.deepCopy());
            }
            JsonObject stat = new JsonObject();
            stat.addProperty("code", statCode);
            stat.addProperty("systime", System.currentTimeMillis());
            stat.add("stateList", states);
            JsonObject root = new JsonObject();
            root.add("stat", stat);
            root.add("content", content);
            reply = root.toString();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                raw == null ? "application/json;charset=UTF-8" : "text/plain;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Keeps each uploaded part (a call of method "file.api", params: part name to file name) or serves one back. */
    private void handleFile(HttpExchange exchange, String path) throws IOException {
        byte[] reply = files.get(path.substring(1));
        if ("POST".equals(exchange.getRequestMethod())) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            Call call = new Call();
            call.method = "file.api";
            call.path = path;
            JsonArray content = new JsonArray();
            for (String part : body.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher m = Pattern
                        .compile("name=\"([^\"]*)\"; filename=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
                if (m.find()) {
                    String key = "files/" + m.group(1) + "/" + m.group(2);
                    files.put(key, part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                    call.params.put(m.group(1), m.group(2));
                    JsonObject item = new JsonObject();
                    item.addProperty(m.group(1) + ".url", url() + key);
                    content.add(item);
                }
            }
            call.system.put("_tk", String.valueOf(exchange.getRequestHeaders().getFirst("_tk")));
            calls.add(call);
            JsonObject root = new JsonObject();
            root.add("content", content);
            reply = root.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : reply.length);
        if (reply != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        }
        exchange.close();
    }

    /** Bytes of a file uploaded through file.api, by its path under files/ ("files/<part>/<name>"). */
    public byte[] file(String key) {
        return files.get(key);
    }
}
