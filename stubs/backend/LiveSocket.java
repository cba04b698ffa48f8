/*
 * Stand-in for the app's REST back end, for tests and the start command; in memory, seeded from seed/*.json.
 *
 * The live WebSocket (RFC 6455, text frames) that the app's RxWebSocketClient opens. Messages are
 * {"action": ..., "data": ...} as SocketMessage writes and reads them: "authenticate" with the access token and
 * "settings" are answered "ok"; "subscribe.investment.updates" / "subscribe.investment.trades" make the socket
 * push "subscribe.portfolio.updates" (Portfolio: equity, floating commission and, for trade subscriptions, the
 * live orders of the user's investments); "subscribe.manager.trades" pushes {account: {order: {profit, price}}}
 * for strategies. Pushes repeat every push_millis of settings.json; prices move as in Store.Strategy.price.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Backend.obj;
import static backend.Store.round;

final class LiveSocket {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private final Store store;
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-live");
        t.setDaemon(true);
        return t;
    });

    private static final class Session {
        final String id = java.util.UUID.randomUUID().toString();
        final Socket socket;
        final OutputStream out;
        volatile Store.User user;
        final Set<Long> investments = ConcurrentHashMap.newKeySet(), tradeInvestments = ConcurrentHashMap.newKeySet(),
                strategies = ConcurrentHashMap.newKeySet();

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }
    }

    LiveSocket(Store store) {
        this.store = store;
        long every = store.settings().get("push_millis").getAsLong();
        ticker.scheduleAtFixedRate(() -> sessions.forEach(this::push), every, every, TimeUnit.MILLISECONDS);
    }

    void close() {
        ticker.shutdownNow();
        for (Session s : sessions) {
            try {
                s.socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Answers the upgrade, then reads frames until the client closes. */
    void serve(Socket socket, String head, InputStream in) throws IOException {
        // Only the Sec-WebSocket-Key header is checked here. The Upgrade, Connection and
        // Sec-WebSocket-Version headers are not, whereas RFC 6455 has a server abort the handshake
        // when they are absent or the version is not 13.
        Matcher key = Pattern.compile("(?im)^sec-websocket-key:\\s*(\\S+)").matcher(head);
        OutputStream out = socket.getOutputStream();
        if (!key.find()) {
            out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            return;
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key.group(1) + GUID).getBytes(StandardCharsets.ISO_8859_1)));
        } catch (Exception e) {
            throw new IOException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + accept + "\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        Session session = new Session(socket);
        sessions.add(session);
        try {
            DataInputStream data = new DataInputStream(in);
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            while (true) {
                // The three reserved bits of the first byte are never looked at. RFC 6455 fails
                // the connection when one of them is set and no extension was negotiated; this
                // stub reads such a frame like any other.
                int b0 = data.readUnsignedByte(), b1 = data.readUnsignedByte();
                int opcode = b0 & 0x0f;
                long length = b1 & 0x7f;
                if (length == 126) length = data.readUnsignedShort();
                else if (length == 127) length = data.readLong();
                byte[] mask = new byte[4];
                // A client frame without the mask bit is still accepted and its payload used
                // unchanged, whereas RFC 6455 has a server close the connection on any unmasked
                // frame from a client.
                if ((b1 & 0x80) != 0) data.readFully(mask);
                byte[] payload = new byte[(int) length];
                data.readFully(payload);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                if (opcode == 8) {
                    send(session, 8, payload);
                    break;
                } else if (opcode == 9) {
                    send(session, 10, payload);
                } else if (opcode == 1 || opcode == 0) {
                    message.write(payload);
                    if ((b0 & 0x80) != 0) {
                        // The text is decoded with malformed UTF-8 sequences replaced rather than
                        // rejected, whereas RFC 6455 fails the connection on a text message that
                        // is not valid UTF-8.
                        handle(session, message.toString(StandardCharsets.UTF_8));
                        message.reset();
                    }
                }
            }
        } catch (IOException ignored) {
        } finally {
            sessions.remove(session);
        }
    }

    /** One unmasked final frame, written in one piece. */
    private void send(Session s, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream(payload.length + 10);
        frame.write(0x80 | opcode);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else if (payload.length < 65536) {
            frame.write(126);
            frame.write(payload.length >>> 8);
            frame.write(payload.length & 0xff);
        } else {
            frame.write(127);
            for (int i = 7; i >= 0; i--) frame.write((int) ((long) payload.length >>> (8 * i)) & 0xff);
        }
        frame.write(payload);
        synchronized (s.out) {
            frame.writeTo(s.out);
            s.out.flush();
        }
    }

    private void send(Session s, String action, Object data) {
        try {
            send(s, 1, Backend.GSON.toJson(obj("action", action, "data", data)).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            sessions.remove(s);
        }
    }

    private static List<Long> ids(JsonObject data, String key) {
        List<Long> ids = new ArrayList<>();
        JsonElement e = data == null ? null : data.get(key);
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> ids.add(x.getAsLong()));
        else if (e != null && e.isJsonPrimitive()) ids.add(e.getAsLong());
        return ids;
    }

    private void handle(Session s, String text) {
        JsonObject msg;
        try {
            msg = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            send(s, "error", "malformed message");
            return;
        }
        String action = msg.has("action") ? msg.get("action").getAsString() : "";
        JsonObject data = msg.has("data") && msg.get("data").isJsonObject() ? msg.getAsJsonObject("data") : null;
        switch (action) {
            case "authenticate" -> {
                String token = data == null || !data.has("token") || data.get("token").isJsonNull() ? null : data.get("token").getAsString();
                synchronized (store) {
                    s.user = store.userForTokenOrNull(token);
                }
                send(s, action, s.user != null ? "ok" : "unauthorized");
            }
            case "settings" -> send(s, action, "ok");
            case "subscribe.investment.updates" -> {
                s.investments.addAll(ids(data, "accounts"));
                push(s);
            }
            case "subscribe.investment.trades" -> {
                s.tradeInvestments.addAll(ids(data, "account"));
                push(s);
            }
            case "unsubscribe.investment.updates" -> {
                ids(data, "accounts").forEach(s.investments::remove);
                send(s, action, "ok");
            }
            case "unsubscribe.investment.trades" -> {
                s.tradeInvestments.clear();
                send(s, action, "ok");
            }
            case "subscribe.manager.trades" -> {
                s.strategies.addAll(ids(data, "accounts"));
                push(s);
            }
            case "unsubscribe.manager.trades" -> {
                ids(data, "accounts").forEach(s.strategies::remove);
                send(s, action, "ok");
            }
            default -> send(s, action, "unknown action");
        }
    }

    /** Sends the current state of everything the session subscribed to. */
    private void push(Session s) {
        Instant now = Instant.now();
        Map<String, Object> portfolio = null, trades = null;
        synchronized (store) {
            store.checkLimits();
            if (s.user != null && (!s.investments.isEmpty() || !s.tradeInvestments.isEmpty())) {
                List<Object> live = new ArrayList<>();
                double equity = 0, amount = 0;
                for (Store.Investment i : store.investmentsOf(s.user)) {
                    if (i.status != Store.COPYING || !(s.investments.contains(i.id) || s.tradeInvestments.contains(i.id))) continue;
                    double e = i.equity(now);
                    equity += e;
                    amount += i.amount;
                    List<Object> orders = null;
                    if (s.tradeInvestments.contains(i.id)) {
                        orders = new ArrayList<>();
                        for (Store.Trade t : i.strategy.openTrades) {
                            double price = i.strategy.price(t, now);
                            orders.add(obj("id", t.orderId, "state", 1, "swap", round(t.swap * i.units, 2),
                                    "profit", round(i.strategy.profit(t, price) * i.units, 2), "volume", round(t.size * i.units, 2),
                                    "close_price", round(price, 5)));
                        }
                    }
                    live.add(obj("id", i.id, "state", i.status, "equity", round(e, 2), "commission_floating", round(i.commissionFloating(e), 2), "orders", orders));
                }
                portfolio = obj("session_id", s.id, "total_equity", round(equity, 2), "investment_amount", round(amount, 2),
                        "investment_count", live.size(), "investments", live);
            }
            if (!s.strategies.isEmpty()) {
                trades = new LinkedHashMap<>();
                for (long account : s.strategies) {
                    Store.Strategy st = store.strategies.get(account);
                    if (st == null) continue;
                    Map<String, Object> orders = new LinkedHashMap<>();
                    for (Store.Trade t : st.openTrades) {
                        double price = st.price(t, now);
                        orders.put(String.valueOf(t.orderId), obj("profit", round(st.profit(t, price), 2), "price", round(price, 5)));
                    }
                    trades.put(String.valueOf(account), orders);
                }
            }
        }
        if (portfolio != null) send(s, "subscribe.portfolio.updates", portfolio);
        if (trades != null) send(s, "subscribe.manager.trades", trades);
    }
}
