/*
 * Stand-in for the app's REST back end, for tests and the start command; in memory, seeded from seed/*.json.
 *
 * Strategies (StrategyData) filtered, sorted and paged as the query asks, the filter parameters computed from
 * them, the main page, details and statistics computed from each strategy's daily series and trades, the feed
 * messages with likes, and starred strategies per user.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Predicate;

import static backend.Backend.ApiError;
import static backend.Backend.Call;
import static backend.Backend.obj;
import static backend.Backend.result;
import static backend.Store.round;

final class Strategies {
    private static final Set<String> NOT_FILTERS = Set.of("limit", "offset", "cursor", "ordering", "period", "scrollable");
    private final Store store;
    private final Backend backend;

    Strategies(Backend b) {
        backend = b;
        store = b.store;
        b.on("GET", "v1/managers/accounts/", c -> Backend.page(c, list(c.query, c.userOrNull())));
        b.on("GET", "v1/managers/manager/accounts/", c -> {
            Map<String, String> q = new LinkedHashMap<>(c.query);
            q.put("manager_uid", c.user().uid);
            return Backend.page(c, list(q, c.user()));
        });
        b.on("GET", "v1/managers/accounts/filter-params/", c -> filterParams());
        b.on("GET", "v1/managers/accounts/starred/", c -> result(new ArrayList<>(c.user().starred)));
        b.on("POST", "v1/managers/accounts/starred/", this::syncStarred);
        b.on("GET", "v1/main_page/", this::mainPage);
        b.on("GET", "v1/managers/accounts/(\\d+)/", c -> json(strategy(c.id(1)), periodDays(c.q("period")), c.userOrNull()));
        b.on("GET", "v1/managers/accounts/(\\d+)/get-bounds/", c -> {
            Store.Strategy s = strategy(c.id(1));
            return result(obj("min", (int) s.minInvestment, "max", (int) s.maxInvestment));
        });
        b.on("GET", "v1/managers/accounts/(\\d+)/daily_stats/", this::dailyStats);
        b.on("GET", "v1/managers/accounts/(\\d+)/stats/symbols/", c -> symbols(strategy(c.id(1))));
        b.on("GET", "v1/managers/accounts/(\\d+)/stats/drawdown/", c -> result(byPeriod(strategy(c.id(1)), c, null, true)));
        b.on("GET", "v1/managers/accounts/(\\d+)/stats/profitability/", c -> result(byPeriod(strategy(c.id(1)), c, null, false)));
        b.on("GET", "v1/managers/accounts/(\\d+)/stats/investments/", this::tradeVolume);
        b.on("GET", "v1/managers/accounts/(\\d+)/open-trades/", c -> {
            Store.Strategy s = strategy(c.id(1));
            Instant now = Instant.now();
            return Backend.page(c, s.openTrades.stream().map(t -> s.tradeJson(t, 1, now)).toList());
        });
        b.on("GET", "v1/managers/accounts/(\\d+)/trade-history/", c -> {
            Store.Strategy s = strategy(c.id(1));
            return Backend.page(c, s.closedTrades.stream().map(t -> s.tradeJson(t, 1, null)).toList());
        });
        b.on("GET", "v1/managers/accounts/(\\d+)/messages/", c -> {
            Store.User u = c.userOrNull();
            return Backend.page(c, strategy(c.id(1)).messages.stream().map(m -> message(m, u)).toList());
        });
        b.on("POST", "v1/managers/accounts/(\\d+)/messages/", this::post);
        b.on("POST", "v1/managers/accounts/(\\d+)/messages/(\\d+)/like/", this::like);
        b.on("DELETE", "v1/managers/accounts/(\\d+)/messages/(\\d+)/", c -> {
            Store.Strategy s = ownStrategy(c);
            if (!s.messages.removeIf(m -> m.messageId == c.id(2))) throw ApiError.of(404, "not_found", "Message not found.");
            return null;
        });
    }

    Store.Strategy strategy(long account) {
        Store.Strategy s = store.strategies.get(account);
        if (s == null) throw ApiError.of(404, "not_found", "Strategy not found.");
        return s;
    }

    /** Days of a period choice from settings.json; unknown or absent: the whole history. */
    int periodDays(String period) {
        if (period == null) return 0;
        for (JsonElement e : store.settings().getAsJsonArray("periods")) {
            if (e.getAsJsonObject().get("value").getAsString().equals(period)) return e.getAsJsonObject().get("days").getAsInt();
        }
        return 0;
    }

    /** StrategyData; profitability and drawdown are for the period asked, last_active_investment is the user's latest running copy. */
    Map<String, Object> json(Store.Strategy s, int days, Store.User u) {
        Instant now = Instant.now();
        LocalDate month = store.today.withDayOfMonth(1);
        JsonObject m = s.manager;
        Map<String, Object> manager = obj("name", m.get("name").getAsString(), "account", s.account, "leverage", s.leverage,
                "commission", (int) s.commission, "risk_score", s.riskScore, "photo", backend.rootUrl() + "static/" + m.get("photo").getAsString(),
                "country", m.get("country").getAsString(), "investors", s.investorCount(), "description", m.get("description").getAsString(),
                "swap_free", s.swapFree, "user_uid", s.managerUid(),
                "registration_date", store.ago(m.get("registered_days_ago").getAsDouble()), "bio", m.get("bio").getAsString());
        return obj("name", s.name, "description", s.description, "account", s.account, "leverage", s.leverage,
                "risk_score", s.riskScore, "commission", s.commission, "profitability", s.profitability(days),
                "investors", s.investorCount(), "trading_time", s.firstDay.atStartOfDay(ZoneOffset.UTC).toInstant(), "last_active_investment", u == null ? null
                        : store.investmentsOf(u).stream().filter(i -> i.strategy == s && i.status == Store.COPYING).map(i -> i.id).findFirst().orElse(null),
                "manager", manager, "drawdown", (int) Math.round(s.maxDrawdown(s.windowStart(days), s.equity.length)),
                "equity", round(s.equityNow(now), 2), "swap_free", s.swapFree, "message_count", s.messages.size(),
                "trading_period", obj("start", month.atStartOfDay(ZoneOffset.UTC).toInstant(),
                        "end", month.plusMonths(1).atStartOfDay(ZoneOffset.UTC).toInstant()),
                "kyc_passed", s.kycPassed);
    }

    // ---- list: filters, ordering ----

    /** The value of a strategy that a filter or ordering key names; null for keys that are not numbers. */
    private Double number(Store.Strategy s, String key, int days) {
        return switch (key) {
            case "profitability", "growth" -> s.profitability(days);
            case "risk_score" -> (double) s.riskScore;
            case "commission" -> s.commission;
            case "investors_count", "investors" -> (double) s.investorCount();
            case "drawdown" -> s.maxDrawdown(s.windowStart(days), s.equity.length);
            case "equity" -> s.equityNow(Instant.now());
            case "leverage" -> (double) s.leverage;
            case "account" -> (double) s.account;
            case "message_count" -> (double) s.messages.size();
            case "first_trade" -> (double) s.firstTrade().getEpochSecond();
            case "last_trade" -> s.lastTrade() == null ? 0.0 : (double) s.lastTrade().getEpochSecond();
            default -> null;
        };
    }

    /** The texts of a strategy that a set filter names: its account, country, symbols or their currencies. */
    private Set<String> texts(Store.Strategy s, String key) {
        Set<String> out = new LinkedHashSet<>();
        switch (key) {
            case "account" -> out.add(String.valueOf(s.account));
            case "country" -> out.add(s.manager.get("country").getAsString().toUpperCase());
            case "instruments", "symbol", "symbols" -> out.addAll(s.symbols.keySet());
            case "currency" -> s.symbols.keySet().forEach(sym -> {
                out.add(sym.substring(0, 3));
                if (sym.length() >= 6) out.add(sym.substring(3, 6));
            });
            case "manager_uid" -> out.add(s.managerUid());
            case "swap_free" -> out.add(String.valueOf(s.swapFree));
            case "kyc_passed" -> out.add(String.valueOf(s.kycPassed));
            default -> {
                return null;
            }
        }
        return out;
    }

    /** One query parameter (key + lookup suffix, as QueryParams writes it) as a test; unknown keys test nothing. */
    private Predicate<Store.Strategy> filter(String param, String value, int days) {
        String key = param, lookup = "eq";
        int sep = param.lastIndexOf("__");
        if (sep > 0) {
            key = param.substring(0, sep);
            lookup = param.substring(sep + 2);
        }
        final String k = key, l = lookup;
        return s -> {
            Double n = number(s, k, days);
            Set<String> texts = texts(s, k);
            if (texts != null && (n == null || l.equals("in") || l.equals("not_in") || l.equals("eq"))) {
                Set<String> wanted = new LinkedHashSet<>();
                for (String v : value.split(",")) {
                    String w = v.trim().toUpperCase();
                    wanted.add(k.equals("manager_uid") ? w.replace("-", "") : w);
                }
                Set<String> have = new LinkedHashSet<>();
                texts.forEach(t -> have.add(t.toUpperCase()));
                boolean any = have.stream().anyMatch(wanted::contains);
                return l.equals("not_in") ? !any : any;
            }
            if (n == null) return true;
            double v;
            try {
                v = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw ApiError.of(400, "invalid", "Filter " + param + " needs a number.", param);
            }
            return switch (l) {
                case "gt" -> n > v;
                case "gte" -> n >= v;
                case "lt" -> n < v;
                case "lte" -> n <= v;
                default -> Math.abs(n - v) < 1e-9;
            };
        };
    }

    private Comparator<Store.Strategy> ordering(String ordering, int days) {
        Comparator<Store.Strategy> cmp = (a, b) -> 0;
        if (ordering != null) {
            for (String part : ordering.split(",")) {
                String key = part.trim().replaceFirst("^-", "");
                if (key.isEmpty()) continue;
                Comparator<Store.Strategy> by = key.equals("name")
                        ? Comparator.comparing((Store.Strategy s) -> s.name)
                        : Comparator.comparing((Store.Strategy s) -> number(s, key, days), Comparator.nullsLast(Comparator.naturalOrder()));
                cmp = cmp.thenComparing(part.trim().startsWith("-") ? by.reversed() : by);
            }
        }
        return cmp.thenComparing(s -> s.account);
    }

    /** Strategies matching every filter of the query, in its ordering, as StrategyData for its period. */
    List<Map<String, Object>> list(Map<String, String> query, Store.User user) {
        int days = periodDays(query.get("period"));
        Predicate<Store.Strategy> test = s -> true;
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (NOT_FILTERS.contains(e.getKey()) || e.getValue() == null || e.getValue().isEmpty()) continue;
            test = test.and(filter(e.getKey(), e.getValue(), days));
        }
        return store.strategies.values().stream().filter(test).sorted(ordering(query.get("ordering"), days))
                .map(s -> json(s, days, user)).toList();
    }

    /** FiltersData: the period choices from settings.json, ranges and choices from the strategies. */
    Map<String, Object> filterParams() {
        List<Object> periods = new ArrayList<>();
        for (JsonElement e : store.settings().getAsJsonArray("periods")) {
            periods.add(obj("label", e.getAsJsonObject().get("label").getAsString(), "value", e.getAsJsonObject().get("value").getAsString()));
        }
        Map<String, Object> out = obj("period", obj("required", true, "lookups", List.of("eq"), "choices", periods));
        for (String key : List.of("profitability", "risk_score", "investors_count", "commission", "drawdown")) {
            double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
            for (Store.Strategy s : store.strategies.values()) {
                double v = number(s, key, 0);
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
            out.put(key, obj("required", false, "lookups", List.of("gt", "gte", "lt", "lte"), "min_value", (int) Math.floor(min), "max_value", (int) Math.ceil(max)));
        }
        Map<String, String> countryNames = new TreeMap<>();
        Set<String> symbols = new TreeSet<>(), currencies = new TreeSet<>();
        for (Store.Strategy s : store.strategies.values()) {
            String code = s.manager.get("country").getAsString();
            countryNames.put(code, store.countries.stream().filter(c -> c.get("alpha2code").getAsString().equals(code))
                    .map(c -> c.get("name").getAsString()).findFirst().orElse(code));
            symbols.addAll(s.symbols.keySet());
            currencies.addAll(texts(s, "currency"));
        }
        out.put("country", obj("required", false, "lookups", List.of("in"), "choices", choices(countryNames)));
        out.put("swap_free", obj("required", false, "lookups", List.of("eq"), "choices", List.of(obj("label", "Yes", "value", true), obj("label", "No", "value", false))));
        Map<String, String> symbolChoices = new TreeMap<>(), currencyChoices = new TreeMap<>();
        symbols.forEach(x -> symbolChoices.put(x, x));
        currencies.forEach(x -> currencyChoices.put(x, x));
        out.put("instruments", obj("required", false, "lookups", List.of("in"), "choices", choices(symbolChoices)));
        out.put("currency", obj("required", false, "lookups", List.of("eq"), "choices", choices(currencyChoices)));
        return out;
    }

    private static List<Object> choices(Map<String, String> valueToLabel) {
        List<Object> list = new ArrayList<>();
        valueToLabel.forEach((value, label) -> list.add(obj("label", label, "value", value)));
        return list;
    }

    /** MainPageData: each initial category of settings.json with its own params over the query's period and limit. */
    private Object mainPage(Call c) {
        Store.User u = c.userOrNull();
        JsonObject settings = store.settings();
        int limit = c.qInt("limit", 10);
        List<Object> categories = new ArrayList<>();
        for (JsonElement e : settings.getAsJsonArray("initial_categories")) {
            JsonObject cat = e.getAsJsonObject();
            Map<String, String> q = new LinkedHashMap<>();
            if (c.q("period") != null) q.put("period", c.q("period"));
            for (Map.Entry<String, JsonElement> p : cat.getAsJsonObject("params").entrySet()) {
                for (Map.Entry<String, JsonElement> lookup : p.getValue().getAsJsonObject().entrySet()) {
                    q.put(p.getKey() + (lookup.getKey().equals("eq") ? "" : "__" + lookup.getKey()), lookup.getValue().getAsString());
                }
            }
            List<Map<String, Object>> found = list(q, u);
            categories.add(obj("slug", cat.get("slug").getAsString(), "total", found.size(), "result", found.subList(0, Math.min(limit, found.size()))));
        }
        Map<String, Object> starred = null;
        if (u != null) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (long id : u.starred) if (store.strategies.containsKey(id)) list.add(json(store.strategies.get(id), periodDays(c.q("period")), u));
            starred = obj("total", list.size(), "result", list);
        }
        return obj("settings", obj("initial_categories", settings.get("initial_categories")), "starred_accounts", starred,
                "all_strategies", Backend.page(c, list(c.query, u)), "categories", categories,
                "filter_params", filterParams(), "balance_data", u == null ? null : Investments.balance(store, u));
    }

    /** SyncStarredAccountsRequest: starred 1 adds, 0 removes; the answer is the starred list. */
    private Object syncStarred(Call c) throws Exception {
        Store.User u = c.user();
        JsonElement list = c.body().get("starred_accounts");
        if (list == null || !list.isJsonArray()) throw ApiError.field("starred_accounts", "This field is required.");
        for (JsonElement e : list.getAsJsonArray()) {
            long account = e.getAsJsonObject().get("account").getAsLong();
            if (e.getAsJsonObject().get("starred").getAsInt() != 0 && store.strategies.containsKey(account)) u.starred.add(account);
            else u.starred.remove(account);
        }
        return result(new ArrayList<>(u.starred));
    }

    // ---- statistics ----

    static Object symbols(Store.Strategy s) {
        List<Object> list = new ArrayList<>();
        s.symbols.forEach((symbol, share) -> list.add(obj("symbol", symbol, "proportion", share)));
        return result(list);
    }

    /** DailyStatsResponse between date_from and date_to, with the fields asked for (all by default). */
    private Object dailyStats(Call c) {
        Store.Strategy s = strategy(c.id(1));
        LocalDate from = c.q("date_from") == null ? null : LocalDate.parse(c.q("date_from"));
        LocalDate to = c.q("date_to") == null ? null : LocalDate.parse(c.q("date_to"));
        Set<String> fields = c.q("fields") == null ? null : Set.of(c.q("fields").split(","));
        List<Object> out = new ArrayList<>();
        double peak = s.startEquity;
        for (int i = 0; i < s.equity.length; i++) {
            LocalDate day = s.firstDay.plusDays(i);
            peak = Math.max(peak, s.equity[i]);
            if ((from != null && day.isBefore(from)) || (to != null && day.isAfter(to))) continue;
            Instant end = day.plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant();
            int started = 0, stopped = 0;
            double in = 0, outAmount = 0;
            for (Store.Investment inv : store.investments.values()) {
                if (inv.strategy != s) continue;
                if (LocalDate.ofInstant(inv.created, ZoneOffset.UTC).equals(day)) {
                    started++;
                    in += inv.amount;
                }
                if (inv.archived != null && LocalDate.ofInstant(inv.archived, ZoneOffset.UTC).equals(day)) {
                    stopped++;
                    outAmount += inv.finalEquity;
                }
            }
            Map<String, Object> row = obj("day", day.toString());
            Map<String, Object> all = obj("growth", s.growth[i], "daily_equity", round(s.equity[i], 2),
                    "drawdown", round((peak - s.equity[i]) / peak * 100, 2),
                    "profitability", round((s.equity[i] / s.startEquity - 1) * 100, 2),
                    "investments", investorsOn(s, i, end), "deposit_count", started, "deposit_amount", round(in, 2),
                    "withdrawal_count", stopped, "withdrawal_amount", round(outAmount, 2), "stopout_count", 0);
            all.forEach((k, v) -> {
                if (fields == null || fields.contains(k)) row.put(k, v);
            });
            out.add(row);
        }
        return obj("result", out);
    }

    /** Investors on a day: the seed count grown in over the history, plus the stand-in's investments running then. */
    private int investorsOn(Store.Strategy s, int dayIndex, Instant end) {
        int n = (int) Math.round(s.investors * (0.3 + 0.7 * (dayIndex + 1) / s.equity.length));
        for (Store.Investment i : store.investments.values()) {
            if (i.strategy == s && i.created.isBefore(end) && (i.archived == null || i.archived.isAfter(end))) n++;
        }
        return n;
    }

    /**
     * DrawdownReport or ProfitabilityResponse ({total, data: [{key, value}]}): with month and year the keys are the
     * days of that month, with a year alone its months, with neither the years. Profitability compounds the daily
     * growth of each bucket; drawdown is the deepest fall from the running peak within it. `since` limits the
     * series to an investment's life.
     */
    Map<String, Object> byPeriod(Store.Strategy s, Call c, Instant since, boolean drawdown) {
        Integer year = c.q("year") == null ? null : c.qInt("year", 0), month = c.q("month") == null ? null : c.qInt("month", 0);
        Map<Integer, double[]> buckets = new TreeMap<>();
        double peak = s.startEquity, totalGrowth = 1, totalDrawdown = 0;
        LocalDate first = since == null ? null : LocalDate.ofInstant(since, ZoneOffset.UTC);
        for (int i = 0; i < s.equity.length; i++) {
            LocalDate day = s.firstDay.plusDays(i);
            peak = Math.max(peak, s.equity[i]);
            if (first != null && day.isBefore(first)) continue;
            if (year != null && day.getYear() != year) continue;
            if (month != null && day.getMonthValue() != month) continue;
            int key = month != null ? day.getDayOfMonth() : year != null ? day.getMonthValue() : day.getYear();
            double dd = (peak - s.equity[i]) / peak * 100;
            double[] b = buckets.computeIfAbsent(key, k -> new double[]{1, 0});
            b[0] *= 1 + s.growth[i] / 100;
            b[1] = Math.max(b[1], dd);
            totalGrowth *= 1 + s.growth[i] / 100;
            totalDrawdown = Math.max(totalDrawdown, dd);
        }
        List<Object> data = new ArrayList<>();
        String name = drawdown ? "drawdown" : "profitability";
        buckets.forEach((key, b) -> data.add(obj("key", key, name, round(drawdown ? b[1] : (b[0] - 1) * 100, 2))));
        return obj("total", round(drawdown ? totalDrawdown : (totalGrowth - 1) * 100, 2), "data", data);
    }

    /** TradeVolumeResponse: lots traded and investors per day (month and year given), month (year) or year. */
    private Object tradeVolume(Call c) {
        Store.Strategy s = strategy(c.id(1));
        Integer year = c.q("year") == null ? null : c.qInt("year", 0), month = c.q("month") == null ? null : c.qInt("month", 0);
        Map<Integer, double[]> buckets = new TreeMap<>();
        int trades = 0;
        List<Store.Trade> all = new ArrayList<>(s.closedTrades);
        all.addAll(s.openTrades);
        for (Store.Trade t : all) {
            LocalDate day = LocalDate.ofInstant(t.opened, ZoneOffset.UTC);
            if ((year != null && day.getYear() != year) || (month != null && day.getMonthValue() != month)) continue;
            int key = month != null ? day.getDayOfMonth() : year != null ? day.getMonthValue() : day.getYear();
            int index = (int) Math.min(s.equity.length - 1, Math.max(0, ChronoUnit.DAYS.between(s.firstDay, day)));
            double[] b = buckets.computeIfAbsent(key, k -> new double[2]);
            b[0] += t.size;
            b[1] = investorsOn(s, index, day.plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant());
            trades++;
        }
        List<Object> data = new ArrayList<>();
        buckets.forEach((key, b) -> data.add(obj("key", key, "trade_volume", round(b[0], 2), "investors_count", (int) b[1])));
        return result(obj("period", month != null ? "month" : year != null ? "year" : "all", "year", year, "total", trades, "data", data));
    }

    // ---- feed ----

    private static Map<String, Object> message(Store.Message m, Store.User u) {
        return obj("message_id", m.messageId, "created_at", m.created, "message", m.message, "likes", m.likes,
                "liked", u != null && m.likedBy.contains(u.uid));
    }

    /** Only the strategy's provider may post or delete. */
    private Store.Strategy ownStrategy(Call c) {
        Store.Strategy s = strategy(c.id(1));
        if (!s.managerUid().equals(c.user().uid)) throw ApiError.denied("permission_denied", "Only the strategy provider can do this.");
        return s;
    }

    private Object post(Call c) throws Exception {
        Store.Strategy s = ownStrategy(c);
        String text = Accounts.str(c.body(), "message");
        if (text == null || text.isBlank()) throw ApiError.field("message", "This field is required.");
        if (text.length() > 2000) throw ApiError.field("message", "At most 2000 characters.");
        Store.Message m = new Store.Message();
        m.messageId = store.newId();
        m.message = text.trim();
        m.created = Instant.now();
        s.messages.add(0, m);
        return new Backend.Reply(201, message(m, c.user()));
    }

    /** LikeFeedRequest: {"liked": true|false}; the answer is the state now. */
    private Object like(Call c) throws Exception {
        Store.User u = c.user();
        Store.Message m = strategy(c.id(1)).messages.stream().filter(x -> x.messageId == c.id(2)).findFirst()
                .orElseThrow(() -> ApiError.of(404, "not_found", "Message not found."));
        JsonObject body = c.body();
        JsonElement flag = body.has("liked") ? body.get("liked") : body.has("like") ? body.get("like") : body.get("value");
        boolean like = flag == null || flag.getAsBoolean();
        if (like && m.likedBy.add(u.uid)) m.likes++;
        if (!like && m.likedBy.remove(u.uid)) m.likes = Math.max(0, m.likes - 1);
        return obj("liked", m.likedBy.contains(u.uid));
    }
}
