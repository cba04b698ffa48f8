/*
 * Stand-in for the app's REST back end, for tests and the start command; in memory, seeded from seed/*.json.
 *
 * The data of the stand-in and the sums over it: users, tokens, wallets, strategies with their daily series and
 * trades, investments, invoices and transactions. Seed times are relative ("days ago"), anchored at start-up, and
 * each strategy's daily growth series ends yesterday. Callers hold the Store's lock (Backend.dispatch, LiveSocket).
 */
package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static backend.Backend.ApiError;
import static backend.Backend.obj;

final class Store {

    static final Gson SEED = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    static final int COPYING = 1, ARCHIVE = 0;

    final Backend backend;
    final Instant started = Instant.now();
    final LocalDate today = LocalDate.now(ZoneOffset.UTC);
    final SecureRandom random = new SecureRandom();
    private final byte[] jwtKey = new byte[32];
    private long nextId = 100_000;

    final Map<String, Instrument> instruments;
    final Map<Long, Strategy> strategies = new LinkedHashMap<>();
    final List<JsonObject> countries = new ArrayList<>();
    final Map<Long, Method> methods = new LinkedHashMap<>();
    final Map<String, Double> rates = new HashMap<>();
    final JsonObject calendar;

    final Map<String, User> usersByEmail = new LinkedHashMap<>();
    final Map<String, User> usersByUid = new HashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    final Map<Long, Investment> investments = new LinkedHashMap<>();
    final Map<Long, Invoice> invoices = new LinkedHashMap<>();
    final Map<String, JsonElement> remoteConfigOverrides = new LinkedHashMap<>();
    final Map<String, String> amplitudeStartVersions = new HashMap<>();

    Store(Backend backend) {
        this.backend = backend;
        random.nextBytes(jwtKey);
        JsonObject s = read("strategies.json").getAsJsonObject();
        instruments = SEED.fromJson(s.get("instruments"), new com.google.gson.reflect.TypeToken<Map<String, Instrument>>() {}.getType());
        for (JsonElement e : s.getAsJsonArray("strategies")) {
            Strategy st = SEED.fromJson(e, Strategy.class);
            st.init(this);
            strategies.put(st.account, st);
        }
        read("countries.json").getAsJsonArray().forEach(e -> countries.add(e.getAsJsonObject()));
        JsonObject p = read("payments.json").getAsJsonObject();
        p.getAsJsonObject("rates").entrySet().forEach(e -> rates.put(e.getKey(), e.getValue().getAsDouble()));
        for (JsonElement e : p.getAsJsonArray("methods")) {
            Method m = SEED.fromJson(e, Method.class);
            m.raw = e.getAsJsonObject();
            methods.put(m.id, m);
        }
        calendar = read("calendar.json").getAsJsonObject();
        for (JsonElement e : read("users.json").getAsJsonObject().getAsJsonArray("users")) replay(SEED.fromJson(e, SeedUser.class));
    }

    // ---- seed files ----

    /** A seed file: from -Dbackend.seed.dir / BACKEND_SEED_DIR when that folder has it, else from the class path. */
    static JsonElement read(String name) {
        String dir = System.getProperty("backend.seed.dir", System.getenv("BACKEND_SEED_DIR"));
        try {
            if (dir != null && Files.isRegularFile(Path.of(dir, name))) {
                try (Reader r = Files.newBufferedReader(Path.of(dir, name))) {
                    return JsonParser.parseReader(r);
                }
            }
            InputStream in = Backend.class.getResourceAsStream("/backend/seed/" + name);
            if (in == null) throw new IllegalStateException("seed file missing from the class path: backend/seed/" + name);
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + name, e);
        }
    }

    /** settings.json, read on each use so its values can change while the stand-in runs. */
    JsonObject settings() {
        return read("settings.json").getAsJsonObject();
    }

    long newId() {
        return ++nextId;
    }

    Instant ago(double days) {
        return started.minusSeconds(Math.round(days * 86400));
    }

    static double round(double v, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(v * f) / f;
    }

    /** Replays a seed user: registration, deposits through their methods, investments (some stopped). */
    private void replay(SeedUser su) {
        User u = createUser(su.email, su.password, su.country, su.language, ago(su.registeredDaysAgo));
        usersByUid.remove(u.uid);
        u.uid = su.uid;
        usersByUid.put(u.uid, u);
        u.firstName = su.firstName;
        u.lastName = su.lastName;
        u.phone = su.phone;
        u.kycApproved = su.kycApproved;
        u.trader = su.trader;
        if (u.trader) u.partner = new Account(newId(), "USD", 0, u.created);
        for (SeedUser.Deposit d : su.deposits) {
            Invoice inv = newInvoice(u, methods.get(d.method), "deposit", d.amount, "USD", d.amount, 0, new JsonObject());
            inv.created = ago(d.daysAgo);
            inv.card = d.card;
            settleDeposit(inv, inv.created);
        }
        for (SeedUser.Invest i : su.investments) {
            Investment inv = invest(u, strategies.get(i.strategy), i.amount, ago(i.daysAgo));
            if (i.stoppedDaysAgo != null) stop(inv, "1", ago(i.stoppedDaysAgo));
        }
    }

    // ---- users and tokens ----

    User createUser(String email, String password, String country, String language, Instant created) {
        User u = new User();
        u.id = newId();
        u.uid = HexFormat.of().formatHex(randomBytes(16));
        u.email = email.toLowerCase();
        u.salt = HexFormat.of().formatHex(randomBytes(8));
        u.passwordHash = hash(u.salt, password);
        u.country = country;
        u.language = language;
        u.created = created;
        u.wallet = new Account(7_000_000 + u.id, "USD", 0, created);
        for (String channel : List.of("PROTECTION_LEVEL", "FEED", "COPYING_ORDERS", "STRATEGIES")) u.subscriptions.put(channel, true);
        usersByEmail.put(u.email, u);
        usersByUid.put(u.uid, u);
        return u;
    }

    boolean passwordMatches(User u, String password) {
        return password != null && hash(u.salt, password).equals(u.passwordHash);
    }

    private static String hash(String salt, String password) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    /** Issues an access token (a signed JWT whose "sub" is the user's uid, as AuthorizedUser.uuid reads it) and a refresh token. */
    Map<String, Object> issueTokens(User u) {
        long now = Instant.now().getEpochSecond();
        long ttl = settings().get("token_ttl_seconds").getAsLong();
        Session s = new Session();
        s.user = u;
        s.expiresAt = now + ttl;
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String header = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String claims = b64.encodeToString(Backend.GSON.toJson(obj("token_type", "access", "sub", u.uid, "email", u.email,
                "iat", now, "exp", s.expiresAt, "jti", HexFormat.of().formatHex(randomBytes(8)))).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
            s.access = header + "." + claims + "." + b64.encodeToString(mac.doFinal((header + "." + claims).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        s.refresh = HexFormat.of().formatHex(randomBytes(24));
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
        return obj("access_token", s.access, "refresh_token", s.refresh, "token_type", "JWT", "expires_in", ttl);
    }

    /** The user of a valid access token; 401 with the codes TokenAuthInterceptor refreshes on. */
    User userForToken(String token) {
        Session s = byAccess.get(token);
        if (s == null) throw ApiError.of(401, "INVALID_TOKEN", "Token is invalid.");
        if (s.revoked) throw ApiError.of(401, "REVOKED_TOKEN", "Token has been revoked.");
        if (Instant.now().getEpochSecond() >= s.expiresAt) throw ApiError.of(401, "INVALID_TOKEN", "Token expired.");
        return s.user;
    }

    /** Like userForToken, but null for any token that is not valid. */
    User userForTokenOrNull(String token) {
        try {
            return token == null ? null : userForToken(token);
        } catch (ApiError e) {
            return null;
        }
    }

    void revoke(String accessToken) {
        Session s = byAccess.get(accessToken);
        if (s != null) s.revoked = true;
    }

    /** Swaps a refresh token for new tokens; the old pair stops working. */
    Map<String, Object> refresh(String refreshToken) {
        Session s = refreshToken == null ? null : byRefresh.remove(refreshToken);
        if (s == null || s.revoked) throw ApiError.of(401, "INVALID_TOKEN", "Refresh token is invalid or expired.");
        s.revoked = true;
        return issueTokens(s.user);
    }

    void expireTokens() {
        byAccess.values().forEach(s -> s.expiresAt = 0);
    }

    // ---- money ----

    void addTxn(User u, String type, double cr, double dr, String method, String invoice, Instant at) {
        Txn t = new Txn();
        t.id = newId();
        t.type = type;
        t.cr = round(cr, 2);
        t.dr = round(dr, 2);
        t.method = method;
        t.invoice = invoice;
        t.created = at;
        u.txns.add(0, t);
    }

    Invoice newInvoice(User u, Method m, String type, double usd, String currency, double opAmount, double fee, JsonObject props) {
        Invoice inv = new Invoice();
        inv.id = newId();
        inv.user = u;
        inv.method = m;
        inv.type = type;
        inv.status = "pending";
        inv.amountUsd = round(usd, 2);
        inv.opCurrency = currency;
        inv.opAmount = round(opAmount, 2);
        inv.fee = round(fee, 2);
        inv.props = props;
        inv.created = Instant.now();
        invoices.put(inv.id, inv);
        return inv;
    }

    /** Credits a paid deposit to the wallet and records it. */
    void settleDeposit(Invoice inv, Instant at) {
        if (inv.status.equals("accepted")) return;
        inv.status = "accepted";
        inv.user.wallet.balance += inv.amountUsd;
        if (inv.user.firstDepositAt == null) inv.user.firstDepositAt = at;
        addTxn(inv.user, "Deposit", inv.amountUsd, 0, inv.method.description, String.valueOf(inv.id), at);
    }

    double deposited(User u) {
        return invoices.values().stream().filter(i -> i.user == u && i.type.equals("deposit") && i.status.equals("accepted"))
                .mapToDouble(i -> i.amountUsd).sum();
    }

    String verificationCode(long invoiceId) {
        Invoice inv = invoiceId > 0 ? invoices.get(invoiceId)
                : invoices.values().stream().filter(i -> i.code != null).reduce((a, b) -> b).orElse(null);
        return inv == null ? null : inv.code;
    }

    // ---- investments ----

    Investment invest(User u, Strategy s, double amount, Instant at) {
        Investment i = new Investment();
        i.id = newId();
        i.owner = u;
        i.strategy = s;
        i.created = at;
        i.startedAt = at;
        i.status = COPYING;
        i.amount = amount;
        i.units = amount / s.equityAt(at);
        for (String channel : List.of("COPYING_ORDERS", "PROTECTION_LEVEL")) i.subscriptions.put(channel, true);
        u.wallet.balance -= amount;
        addTxn(u, "Start copying " + s.name, 0, amount, null, null, at);
        investments.put(i.id, i);
        return i;
    }

    /** Stops copying: pays out the equity less the provider's commission on profit, which goes to the provider. */
    Map<String, Object> stop(Investment i, String mode, Instant at) {
        double equity = i.equity(at);
        double commission = i.commissionFloating(equity);
        List<Object> closed = new ArrayList<>();
        for (Trade t : i.strategy.openTrades) {
            Map<String, Object> copy = i.strategy.tradeJson(t, i.units, at);
            copy.put("close_price", copy.remove("current_price"));
            copy.put("close_datetime", at);
            closed.add(copy);
            i.closedCopies.add(copy);
        }
        i.finalEquity = round(equity - commission, 2);
        i.commissionTotal += round(commission, 2);
        i.lastUnits = i.units;
        i.units = 0;
        i.status = ARCHIVE;
        i.archived = at;
        i.stopMode = mode;
        i.owner.wallet.balance += i.finalEquity;
        addTxn(i.owner, "Stop copying " + i.strategy.name, i.finalEquity, 0, null, null, at);
        User provider = usersByUid.get(i.strategy.managerUid());
        if (provider != null && provider.partner != null && commission > 0) provider.partner.balance += round(commission, 2);
        return i.action("success", null, closed, at);
    }

    /** Stops investments whose equity has reached their stop loss or take profit. */
    void checkLimits() {
        Instant now = Instant.now();
        for (Investment i : investments.values()) {
            if (i.status != COPYING) continue;
            double equity = i.equity(now);
            if (i.sl != null && equity <= i.sl.targetEquity) stop(i, "2", now);
            else if (i.tp != null && equity >= i.tp.targetEquity) stop(i, "3", now);
        }
    }

    List<Investment> investmentsOf(User u) {
        List<Investment> list = new ArrayList<>();
        for (Investment i : investments.values()) if (i.owner == u) list.add(0, i);
        return list;
    }

    // ---- model ----

    static final class User {
        long id;
        String uid, email, salt, passwordHash, firstName, lastName, phone = "", country, language;
        boolean trader, kycApproved;
        Instant created, firstDepositAt;
        Account wallet, partner;
        final Set<Long> starred = new LinkedHashSet<>();
        final Map<String, Boolean> subscriptions = new LinkedHashMap<>();
        final List<Txn> txns = new ArrayList<>();
        final List<JsonObject> devices = new ArrayList<>();
        final List<JsonObject> feedback = new ArrayList<>();
    }

    static final class Account {
        final long id;
        final String currency;
        double balance;
        final Instant created;

        Account(long id, String currency, double balance, Instant created) {
            this.id = id;
            this.currency = currency;
            this.balance = balance;
            this.created = created;
        }

        Map<String, Object> json() {
            return obj("id", id, "currency", currency, "balance", round(balance, 2), "created", created);
        }
    }

    static final class Session {
        User user;
        String access, refresh;
        long expiresAt;
        boolean revoked;
    }

    static final class Txn {
        long id;
        String type, method, invoice;
        double cr, dr;
        Instant created;

        Map<String, Object> json() {
            return obj("id", id, "cr_amount", cr, "dr_amount", dr, "type_display", type, "status_display", "Approved",
                    "cr_currency", "USD", "dr_currency", "USD", "payment_method", method, "created", created, "invoice", invoice);
        }
    }

    static final class Invoice {
        long id;
        User user;
        Method method;
        String type, status, opCurrency, code, card;
        double amountUsd, opAmount, fee;
        Instant created;
        JsonObject props;

        /** PaymentInvoiceData. */
        Map<String, Object> json() {
            boolean deposit = type.equals("deposit");
            return obj("id", id, "account", String.valueOf(user.wallet.id), "date_time", created,
                    "account_sum", obj("amount", deposit ? amountUsd : round(amountUsd - fee, 2), "currency", "USD", "commission", deposit ? 0 : fee),
                    "operation_sum", obj("amount", opAmount, "currency", opCurrency, "commission", fee),
                    "type", type, "status", status);
        }
    }

    static final class Method {
        long id;
        String name, description, confirm;
        boolean allowDeposit, allowWithdrawal;
        List<String> countries = List.of();
        double depositFee, withdrawalFee;
        JsonObject deposit, withdrawal, depositSchema, withdrawalSchema;
        transient JsonObject raw;
    }

    static final class Instrument {
        double contract, amplitude;
    }

    static final class Trade {
        long orderId;
        String symbol, tradeType;
        double size, openPrice, currentPrice, swap, openedDaysAgo;
        Double closePrice, closedDaysAgo;
        transient Instant opened, closed;
    }

    static final class Message {
        long messageId;
        double daysAgo;
        String message;
        int likes;
        transient Instant created;
        transient Set<String> likedBy = new HashSet<>();
    }

    static final class Alert {
        long id;
        int type, direction;
        double value, targetEquity;
        boolean repeat, limit;

        /** InvestmentAlert and ProtectionLevel.Limit share these keys. */
        Map<String, Object> json() {
            return obj("id", id, "type", type, "value", value, "repeat", repeat, "direction", direction, "target_equity", round(targetEquity, 2));
        }
    }

    static final class SeedUser {
        String email, password, uid, firstName, lastName, phone, country, language;
        boolean kycApproved, trader;
        double registeredDaysAgo;
        List<Deposit> deposits = List.of();
        List<Invest> investments = List.of();

        static final class Deposit {
            long method;
            double amount, daysAgo;
            String card;
        }

        static final class Invest {
            long strategy;
            double amount, daysAgo;
            Double stoppedDaysAgo;
        }
    }

    /** A strategy from the seed, with its daily equity compounded from the daily growth (percent) series. */
    static final class Strategy {
        long account;
        String name, description;
        int leverage, riskScore, investors;
        double commission, minInvestment, maxInvestment, startEquity;
        boolean swapFree, kycPassed;
        JsonObject manager;
        Map<String, Integer> symbols;
        double[] growth;
        List<Trade> openTrades = new ArrayList<>(), closedTrades = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        transient double[] equity;
        transient LocalDate firstDay;
        transient Store store;

        void init(Store store) {
            this.store = store;
            equity = new double[growth.length];
            double e = startEquity;
            for (int i = 0; i < growth.length; i++) equity[i] = e = e * (1 + growth[i] / 100);
            firstDay = store.today.minusDays(growth.length);
            openTrades.forEach(t -> t.opened = store.ago(t.openedDaysAgo));
            closedTrades.forEach(t -> {
                t.opened = store.ago(t.openedDaysAgo);
                t.closed = store.ago(t.closedDaysAgo);
            });
            closedTrades.sort((a, b) -> b.closed.compareTo(a.closed));
            messages.forEach(m -> m.created = store.ago(m.daysAgo));
            messages.sort((a, b) -> b.created.compareTo(a.created));
        }

        String managerUid() {
            return manager.get("user_uid").getAsString().replace("-", "");
        }

        Instrument instrument(String symbol) {
            return store.instruments.get(symbol);
        }

        /** The live price of an open trade: the seed price swinging on a one-minute cycle. */
        double price(Trade t, Instant at) {
            double phase = 2 * Math.PI * (at.toEpochMilli() % 60_000) / 60_000.0 + t.orderId;
            return t.currentPrice * (1 + instrument(t.symbol).amplitude * Math.sin(phase));
        }

        double profit(Trade t, double price) {
            double p = (price - t.openPrice) * t.size * instrument(t.symbol).contract * (t.tradeType.equals("buy") ? 1 : -1);
            return t.symbol.startsWith("USD") ? p / price : p;
        }

        /** Equity now: yesterday's close plus the move of the open trades since their seed prices. */
        double equityNow(Instant at) {
            double e = equity[equity.length - 1];
            for (Trade t : openTrades) e += profit(t, price(t, at)) - profit(t, t.currentPrice);
            return e;
        }

        /** Equity at a moment: the close of the day before, or live for today. */
        double equityAt(Instant at) {
            long day = ChronoUnit.DAYS.between(firstDay, LocalDate.ofInstant(at, ZoneOffset.UTC));
            if (day >= equity.length) return equityNow(at);
            return day <= 0 ? startEquity : equity[(int) day - 1];
        }

        /** First index of a window of the last `days` days (0: all). */
        int windowStart(int days) {
            return days <= 0 ? 0 : Math.max(0, equity.length - days);
        }

        double profitability(int days) {
            int from = windowStart(days);
            double base = from == 0 ? startEquity : equity[from - 1];
            return round((equity[equity.length - 1] / base - 1) * 100, 2);
        }

        double maxDrawdown(int from, int to) {
            double peak = from == 0 ? startEquity : equity[from - 1], worst = 0;
            for (int i = from; i < to; i++) {
                peak = Math.max(peak, equity[i]);
                worst = Math.max(worst, (peak - equity[i]) / peak * 100);
            }
            return round(worst, 2);
        }

        Instant lastTrade() {
            Instant last = closedTrades.isEmpty() ? null : closedTrades.get(0).closed;
            for (Trade t : openTrades) if (last == null || t.opened.isAfter(last)) last = t.opened;
            return last;
        }

        Instant firstTrade() {
            return firstDay.atStartOfDay(ZoneOffset.UTC).toInstant();
        }

        int investorCount() {
            int n = investors;
            for (Investment i : store.investments.values()) if (i.strategy == this && i.status == COPYING) n++;
            return n;
        }

        /** TradeData, sizes and results scaled by the copy coefficient. */
        Map<String, Object> tradeJson(Trade t, double coefficient, Instant at) {
            boolean open = t.closed == null;
            double price = open ? price(t, at) : t.closePrice;
            return obj("order_id", t.orderId, "size", round(t.size * coefficient, 2), "open_price", t.openPrice,
                    "current_price", open ? round(price, 5) : null, "close_price", open ? null : t.closePrice,
                    "symbol", t.symbol, "trade_type", t.tradeType, "account", account, "open_datetime", t.opened,
                    "close_datetime", t.closed, "swap", round(t.swap * coefficient, 2),
                    "profit", round(profit(t, price) * coefficient, 2), "coefficient", round(coefficient, 4));
        }
    }

    /**
     * A copy of a strategy. Its equity follows the strategy's: units are the share of the strategy's equity bought
     * (amount / strategy equity at each start or top-up), so equity = units x strategy equity.
     */
    static final class Investment {
        long id;
        User owner;
        Strategy strategy;
        int status;
        double amount, units, lastUnits, commissionTotal;
        Double finalEquity;
        /** The last change of the copy coefficient: its value before, when, and why (Investment.CoefficientChangeReason). */
        Double unitsBefore;
        Instant unitsChangedAt;
        int unitsChangeReason;
        Instant created, startedAt, archived;
        String stopMode;
        final List<Alert> alerts = new ArrayList<>();
        Alert sl, tp;
        final Map<String, Boolean> subscriptions = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> actions = new HashMap<>();
        final List<Object> closedCopies = new ArrayList<>();

        double equity(Instant at) {
            return status == COPYING ? units * strategy.equityAt(at) : finalEquity;
        }

        double commissionFloating(double equity) {
            return status == COPYING ? Math.max(0, equity - amount) * strategy.commission / 100 : 0;
        }

        /** InvestmentData.ActionStatus, kept so action_status/{uuid}/ can return it again. */
        Map<String, Object> action(String state, String code, List<Object> trades, Instant at) {
            String uuid = java.util.UUID.randomUUID().toString();
            Map<String, Object> a = obj("state", state, "uuid", uuid, "datetime", at, "code", code, "data", obj("trades", trades));
            actions.put(uuid, a);
            return a;
        }

        void changeUnits(double newUnits, int reason, Instant at) {
            unitsBefore = units;
            unitsChangedAt = at;
            unitsChangeReason = reason;
            units = newUnits;
        }

        Alert limit(long alertId) {
            if (sl != null && sl.id == alertId) return sl;
            if (tp != null && tp.id == alertId) return tp;
            return null;
        }
    }
}
