/*
 * Stand-in for the app's REST back end, for tests and the start command; in memory, seeded from seed/*.json.
 *
 * One port on 127.0.0.1 serves every API the app's Retrofit interfaces declare. A small front door reads the
 * head of each connection: a WebSocket upgrade goes to LiveSocket, anything else is passed on (one request per
 * connection) to a JDK HttpServer, whose single handler dispatches on method and path. The first path segment may
 * name the API (api/, payments/, calendar-news/, amplitude/, ip-api/, functions/); it is dropped before routing, so each
 * Retrofit interface gets its own base URL while the paths stay the ones the interfaces declare.
 * Areas: Accounts (auth, user, wallet, payments), Strategies, Investments, Info (settings, remote config,
 * countries, calendar, news, ip look-up, analytics user, test hooks); Store holds the data.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    /** Dates as the app's Gson reads them (GsonUtcDateAdapter): UTC, no zone suffix. */
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC);
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .registerTypeAdapter(Instant.class, (JsonSerializer<Instant>) (t, type, c) -> new JsonPrimitive(DATE_TIME.format(t)))
            .create();
    private static final Pattern API_PREFIX = Pattern.compile("^(api|payments|calendar-news|amplitude|ip-api|functions)/");

    final Store store;
    final LiveSocket live;
    private final ServerSocket front;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private final List<Route> routes = new ArrayList<>();
    private volatile boolean running = true;

    public static Backend start() throws IOException {
        return start(0);
    }

    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    private Backend(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        front = new ServerSocket(port, 50, loopback);
        store = new Store(this);
        live = new LiveSocket(store);
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 50);
        http.createContext("/", this::dispatch);
        http.setExecutor(pool);
        new Accounts(this);
        new Investments(this, new Strategies(this));
        new Info(this);
        new PaymentsFrame(this);
        http.start();
        pool.execute(this::acceptLoop);
    }

    public int port() {
        return front.getLocalPort();
    }

    /** Root of the server; the ip-api look-up (IpApi, CountryApi) is its path "json". */
    public String rootUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Base URL of InvestmentApi (v1/..., v2/...); the premier-program and remote-config paths live here too. */
    public String baseUrl() {
        return rootUrl() + "api/";
    }

    /** Base URL of PaymentApi (groups/, invoice/..., exchange/convert/). */
    public String paymentsUrl() {
        return rootUrl() + "payments/";
    }

    /** Base URL of CalendarNewsService (calendar/..., news/...). */
    public String calendarUrl() {
        return rootUrl() + "calendar-news/";
    }

    /** Base URL of AmplitudeUserApi (2/usersearch/, 2/useractivity/). */
    public String amplitudeUrl() {
        return rootUrl() + "amplitude/";
    }

    /** Base URL of IpApi; CountryApi's absolute URL maps to ipApiUrl() + "json". */
    public String ipApiUrl() {
        return rootUrl() + "ip-api/";
    }

    /** Remote-config entries ({"entries": {key: string}, "state": "UPDATE"}), for the remote config stand-in. */
    public String remoteConfigUrl() {
        return baseUrl() + "remote-config/";
    }

    /** The live income/trade socket. */
    public String webSocketUrl() {
        return "ws://127.0.0.1:" + port() + "/ws/";
    }

    /** Test hook: the verification code generated for a withdrawal invoice (0: the latest one), or null. */
    public String verificationCode(long invoiceId) {
        synchronized (store) {
            return store.verificationCode(invoiceId);
        }
    }

    /** Test hook: the push tokens that the devices of the user with [email] registered. */
    public List<String> deviceTokens(String email) {
        synchronized (store) {
            List<String> tokens = new ArrayList<>();
            for (JsonObject device : store.usersByEmail.get(email).devices) tokens.add(device.get("token").getAsString());
            return tokens;
        }
    }

    /** Test hook: the strategies that the user with [email] has starred. */
    public List<Long> starred(String email) {
        synchronized (store) {
            return new ArrayList<>(store.usersByEmail.get(email).starred);
        }
    }

    /** Test hook: the strategies that the user with [email] copies now. */
    public List<Long> copying(String email) {
        synchronized (store) {
            List<Long> accounts = new ArrayList<>();
            for (Store.Investment i : store.investmentsOf(store.usersByEmail.get(email))) if (i.status == Store.COPYING) accounts.add(i.strategy.account);
            return accounts;
        }
    }

    /** Test hook: the target equities of the alerts on the investments of the user with [email]. */
    public List<Double> alerts(String email) {
        synchronized (store) {
            List<Double> equities = new ArrayList<>();
            for (Store.Investment i : store.investmentsOf(store.usersByEmail.get(email))) for (Store.Alert a : i.alerts) equities.add(a.targetEquity);
            return equities;
        }
    }

    /** Test hook: the feedback that the user with [email] sent through the sendFeedback callable (what the app sent, each). */
    public List<JsonObject> feedback(String email) {
        synchronized (store) {
            return new ArrayList<>(store.usersByEmail.get(email).feedback);
        }
    }

    /** Test hook: the texts of the feed messages of the strategy [account], newest first. */
    public List<String> messages(long account) {
        synchronized (store) {
            List<String> texts = new ArrayList<>();
            for (Store.Message m : store.strategies.get(account).messages) texts.add(m.message);
            return texts;
        }
    }

    /** Test hook: every access token issued so far now counts as expired. */
    public void expireTokens() {
        synchronized (store) {
            store.expireTokens();
        }
    }

    /** Test hook: overrides one remote-config entry until stop. */
    public void setRemoteConfig(String key, Object value) {
        synchronized (store) {
            store.remoteConfigOverrides.put(key, GSON.toJsonTree(value));
        }
    }

    public void stop() {
        running = false;
        http.stop(0);
        live.close();
        try {
            front.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 0);
        Backend b = start(port);
        System.out.println("Back-end stand-in on " + b.rootUrl());
        System.out.println("  InvestmentApi        " + b.baseUrl());
        System.out.println("  PaymentApi           " + b.paymentsUrl());
        System.out.println("  CalendarNewsService  " + b.calendarUrl());
        System.out.println("  AmplitudeUserApi     " + b.amplitudeUrl());
        System.out.println("  IpApi / CountryApi   " + b.ipApiUrl() + " (json)");
        System.out.println("  WebSocket            " + b.webSocketUrl());
        System.out.println("  Remote config        " + b.remoteConfigUrl());
        System.out.println("  Callable functions   " + b.rootUrl() + "functions/");
        System.out.println("  Seed users: investor@example.com / Investor1, trader@example.com / Trader123, holder@example.com / Holder123, somchai@example.com / Somchai1");
    }

    // ---- routing ----

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    private record Route(String method, Pattern path, Handler handler) {
    }

    /** A reply with another status than 200; a null body sends none. */
    record Reply(int status, Object body) {
    }

    void on(String method, String pathRegex, Handler h) {
        routes.add(new Route(method, Pattern.compile(pathRegex), h));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        int status;
        Object body;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            path = API_PREFIX.matcher(path).replaceFirst("");
            if (!path.isEmpty() && !path.endsWith("/") && !path.contains(".") && !path.equals("json")) path += "/";
            Route route = null;
            Matcher m = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher candidate = r.path.matcher(path);
                if (candidate.matches()) {
                    pathKnown = true;
                    if (r.method.equals(ex.getRequestMethod())) {
                        route = r;
                        m = candidate;
                        break;
                    }
                }
            }
            if (route == null) {
                throw pathKnown ? ApiError.of(405, "method_not_allowed", "Method " + ex.getRequestMethod() + " not allowed.")
                        : ApiError.of(404, "not_found", "Not found.");
            }
            Call call = new Call(ex, m, store);
            Object result;
            synchronized (store) {
                result = route.handler.handle(call);
            }
            if (result instanceof Reply r) {
                status = r.status;
                body = r.body;
            } else if (result == null) {
                status = 204;
                body = null;
            } else {
                status = 200;
                body = result;
            }
        } catch (ApiError e) {
            status = e.status;
            body = e.body;
        } catch (NumberFormatException | IllegalStateException | UnsupportedOperationException | ClassCastException
                 | java.time.format.DateTimeParseException e) {
            // A value of the wrong type or form in the query or body (Gson's getAs* throws these).
            status = 400;
            body = obj("code", "invalid", "message", "Malformed request: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = obj("code", "server_error", "message", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Connection", "close");
        byte[] bytes;
        if (body instanceof Raw raw) {
            ex.getResponseHeaders().set("Content-Type", raw.type);
            bytes = raw.bytes;
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            bytes = body == null ? new byte[0] : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        }
        if (status == 204 || bytes.length == 0) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
        }
        ex.close();
    }

    /** A non-JSON body (images, the stand-in payment page). */
    record Raw(String type, byte[] bytes) {
    }

    /** One request: path groups, query, JSON body and the signed-in user. */
    static final class Call {
        final HttpExchange ex;
        final Matcher path;
        final Map<String, String> query = new LinkedHashMap<>();
        private final Store store;
        private JsonObject body;

        Call(HttpExchange ex, Matcher path, Store store) {
            this.ex = ex;
            this.path = path;
            this.store = store;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    query.put(k, v);
                }
            }
        }

        long id(int group) {
            return Long.parseLong(path.group(group));
        }

        String q(String key) {
            String v = query.get(key);
            return v == null || v.isEmpty() ? null : v;
        }

        int qInt(String key, int fallback) {
            try {
                String v = q(key);
                return v == null ? fallback : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw ApiError.of(400, "invalid", "Query parameter " + key + " must be a number.");
            }
        }

        JsonObject body() throws IOException {
            if (body == null) {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                try {
                    JsonElement e = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
                    body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    throw ApiError.of(400, "parse_error", "Malformed JSON body.");
                }
            }
            return body;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The signed-in user; 401 without a valid token. */
        Store.User user() {
            Store.User u = userOrNull();
            if (u == null) throw ApiError.of(401, "not_authenticated", "Authentication credentials were not provided.");
            return u;
        }

        /** The signed-in user, or null when no token is sent; a bad or expired token is still refused. */
        Store.User userOrNull() {
            String auth = header("Authorization");
            if (auth == null || auth.isBlank()) return null;
            String token = auth.replaceFirst("^(JWT|Bearer)\\s+", "").trim();
            return store.userForToken(token);
        }
    }

    /** An error reply in one of the bodies the app's ApiErrorFactory parses. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Object body;

        ApiError(int status, Object body) {
            super(String.valueOf(body), null, false, false);
            this.status = status;
            this.body = body;
        }

        /** {"code", "message"}: ApiException carrying both (NotFoundException for 404). */
        static ApiError of(int status, String code, String message) {
            return new ApiError(status, obj("code", code, "message", message));
        }

        /** {"code", "message", "details"}: ApiException with field details. */
        static ApiError of(int status, String code, String message, String field) {
            return new ApiError(status, obj("code", code, "message", message, "details", obj(field, List.of(message))));
        }

        /** 403 {"code", "detail"}: ApiErrorException, whose type and detailErrorMessage come from these keys. */
        static ApiError denied(String code, String detail) {
            return new ApiError(403, obj("code", code, "detail", detail));
        }

        /** 400 {"message": {field: [text]}}: ErrorResponse with its per-field errors. */
        static ApiError field(String field, String text) {
            return new ApiError(400, obj("message", obj(field, List.of(text))));
        }
    }

    /** A LinkedHashMap from key/value pairs; null values are left out of the JSON. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** DataResponse<T>: {"result": T}. */
    static Map<String, Object> result(Object value) {
        return obj("result", value);
    }

    /** PagedList<T>: {"total": n, "result": page} from limit/offset of the query (30 and 0 by default). */
    static Map<String, Object> page(Call c, List<?> all) {
        int offset = Math.max(0, c.qInt("offset", 0));
        int limit = Math.max(0, c.qInt("limit", 30));
        List<?> slice = offset >= all.size() ? List.of() : all.subList(offset, Math.min(all.size(), offset + limit));
        return obj("total", all.size(), "result", new ArrayList<>(slice));
    }

    // ---- front door: WebSocket upgrades stay here, other requests go to the HttpServer ----

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = front.accept();
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                if (running) e.printStackTrace();
            }
        }
    }

    private void serve(Socket client) {
        try (client) {
            InputStream in = new BufferedInputStream(client.getInputStream());
            String head = readHead(in);
            if (head == null) return;
            if (head.toLowerCase().matches("(?s).*\r\nupgrade:\\s*websocket.*")) {
                live.serve(client, head, in);
                return;
            }
            // One request per connection: the HttpServer closes after its reply, and so does the client.
            String forwarded = head.replaceAll("(?im)^connection:.*\r\n", "").replaceFirst("\r\n\r\n$", "\r\nConnection: close\r\n\r\n");
            try (Socket inner = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort())) {
                OutputStream innerOut = inner.getOutputStream();
                innerOut.write(forwarded.getBytes(StandardCharsets.ISO_8859_1));
                innerOut.flush();
                pool.execute(() -> pipe(in, innerOut));
                pipe(inner.getInputStream(), client.getOutputStream());
            }
        } catch (IOException ignored) {
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b, state = 0; // how much of CR LF CR LF has been seen
        while ((b = in.read()) != -1) {
            head.write(b);
            state = b == '\r' ? (state == 2 ? 3 : 1) : b == '\n' && (state == 1 || state == 3) ? state + 1 : 0;
            if (state == 4) return head.toString(StandardCharsets.ISO_8859_1);
            if (head.size() > 65536) return null;
        }
        return null;
    }

    private static void pipe(InputStream from, OutputStream to) {
        byte[] buf = new byte[8192];
        try {
            int n;
            while ((n = from.read(buf)) != -1) {
                to.write(buf, 0, n);
                to.flush();
            }
        } catch (IOException ignored) {
        }
    }
}
