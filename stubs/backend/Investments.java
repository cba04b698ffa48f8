/*
 * Stand-in for the app's REST back end, for tests and the start command; in memory, seeded from seed/*.json.
 *
 * Investments (copies of strategies): started within the strategy's bounds and the wallet balance, topped up,
 * restarted, stopped and partly withdrawn, each moving money between the wallet and the investment; their action
 * status, copied trades, statistics, alerts, stop loss / take profit limits and push subscriptions; the balance.
 */
package backend;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Backend.ApiError;
import static backend.Backend.Call;
import static backend.Backend.Reply;
import static backend.Backend.obj;
import static backend.Backend.result;
import static backend.Store.round;

final class Investments {
    private static final String BASE = "v1/investment-management/investments/";
    private final Store store;
    private final Strategies strategies;

    Investments(Backend b, Strategies strategies) {
        store = b.store;
        this.strategies = strategies;
        b.on("GET", BASE, this::list);
        b.on("GET", BASE + "balance/", c -> {
            store.checkLimits();
            return result(balance(store, c.user()));
        });
        b.on("POST", BASE, this::start);
        b.on("GET", BASE + "(\\d+)/", c -> {
            store.checkLimits();
            return json(own(c));
        });
        b.on("POST", BASE + "(\\d+)/start/", this::restart);
        b.on("POST", BASE + "(\\d+)/top-up/", this::topUp);
        b.on("POST", BASE + "(\\d+)/stop/", this::stop);
        b.on("POST", BASE + "(\\d+)/withdraw/", this::withdraw);
        b.on("GET", BASE + "(\\d+)/action_status/([^/]+)/", c -> {
            Map<String, Object> action = own(c).actions.get(c.path.group(2));
            if (action == null) throw ApiError.of(404, "not_found", "Unknown action.");
            return obj("action_data", action);
        });
        b.on("GET", BASE + "(\\d+)/open-trades/", c -> {
            Store.Investment i = own(c);
            Instant now = Instant.now();
            List<Object> trades = new ArrayList<>();
            if (i.status == Store.COPYING) i.strategy.openTrades.forEach(t -> trades.add(i.strategy.tradeJson(t, i.units, now)));
            return Backend.page(c, trades);
        });
        b.on("GET", BASE + "(\\d+)/copy-history/", this::copyHistory);
        b.on("GET", BASE + "(\\d+)/stats/symbols/", c -> Strategies.symbols(own(c).strategy));
        b.on("GET", BASE + "(\\d+)/stats/profitability/", c -> {
            Store.Investment i = own(c);
            return result(strategies.byPeriod(i.strategy, c, i.created, false));
        });
        b.on("GET", BASE + "(\\d+)/stats/drawdown/", c -> {
            Store.Investment i = own(c);
            return result(strategies.byPeriod(i.strategy, c, i.created, true));
        });
        b.on("OPTIONS", BASE + "(\\d+)/alerts/", c -> {
            own(c);
            return obj("options", store.settings().get("alert_options"));
        });
        b.on("POST", BASE + "(\\d+)/alerts/", this::setAlert);
        b.on("PUT", BASE + "(\\d+)/alerts/(\\d+)/", this::updateAlert);
        b.on("DELETE", BASE + "(\\d+)/alerts/(\\d+)/", c -> {
            Store.Investment i = own(c);
            long id = c.id(2);
            if (i.sl != null && i.sl.id == id) i.sl = null;
            else if (i.tp != null && i.tp.id == id) i.tp = null;
            else if (!i.alerts.removeIf(a -> a.id == id)) throw ApiError.of(404, "not_found", "Alert not found.");
            return null;
        });
        b.on("POST", BASE + "(\\d+)/subscriptions/", c -> {
            Store.Investment i = own(c);
            boolean on = c.body().get("value").getAsBoolean();
            i.subscriptions.put(Accounts.str(c.body(), "channel"), on);
            return obj("subscribed", on);
        });
    }

    /** BalanceData: the wallet, the amounts invested in running copies and their equity. */
    static Map<String, Object> balance(Store store, Store.User u) {
        Instant now = Instant.now();
        double invested = 0, equity = 0;
        for (Store.Investment i : store.investmentsOf(u)) {
            if (i.status != Store.COPYING) continue;
            invested += i.amount;
            equity += i.equity(now);
        }
        return obj("invested_amount", round(invested, 2), "wallet_balance", round(u.wallet.balance, 2), "investments_equity", round(equity, 2));
    }

    private Store.Investment own(Call c) {
        Store.Investment i = store.investments.get(c.id(1));
        if (i == null || i.owner != c.user()) throw ApiError.of(404, "not_found", "Investment not found.");
        return i;
    }

    /** InvestmentData. */
    Map<String, Object> json(Store.Investment i) {
        Instant now = Instant.now();
        boolean copying = i.status == Store.COPYING;
        double equity = i.equity(now);
        Map<String, Object> sltp = obj("sl", i.sl == null ? null : i.sl.json(), "tp", i.tp == null ? null : i.tp.json());
        return obj("investment", i.id, "currency", "USD", "name", i.strategy.name, "investment_amount", round(i.amount, 2),
                "equity", round(equity, 2), "commission_floating", round(i.commissionFloating(equity), 2),
                "commission_total", round(i.commissionTotal, 2), "coefficient", round(copying ? i.units : i.lastUnits, 6),
                "coefficient_change", i.unitsBefore == null ? null : obj("prev_value", round(i.unitsBefore, 6), "datetime", i.unitsChangedAt,
                        "reason", i.unitsChangeReason, "significant_change", Math.abs(i.units - i.unitsBefore) > 0.1 * i.unitsBefore),
                "open_trades", copying ? i.strategy.openTrades.size() : 0,
                "profitability", i.amount > 0 ? Math.round((equity - i.amount) / i.amount * 100) : 0,
                "status", i.status, "datetime", i.created, "manager", strategies.json(i.strategy, 0, null).get("manager"),
                "financial_result", copying ? null : round(equity - i.amount, 2), "archived_datetime", i.archived,
                "alerts", i.alerts.stream().map(Store.Alert::json).toList(), "sltp", sltp, "stop_mode", i.stopMode,
                "proportional", true, "subscriptions", Accounts.subscriptions(i.subscriptions));
    }

    /** Investments newest first, optionally of one status (0 archive, 1 copying, 2 pending). */
    private Object list(Call c) {
        store.checkLimits();
        String status = c.q("status");
        List<Object> list = new ArrayList<>();
        for (Store.Investment i : store.investmentsOf(c.user())) {
            if (status == null || String.valueOf(i.status).equals(status)) list.add(json(i));
        }
        return Backend.page(c, list);
    }

    private static double amount(JsonObject body) {
        if (!body.has("amount")) throw ApiError.field("amount", "This field is required.");
        double amount = body.get("amount").getAsDouble();
        if (amount <= 0) throw ApiError.of(400, "invalid_amount", "The amount must be positive.", "amount");
        return amount;
    }

    private static void checkWallet(Store.User u, JsonObject body) {
        if (!body.has("wallet_account") || body.get("wallet_account").getAsLong() != u.wallet.id) {
            throw ApiError.of(400, "invalid", "Unknown wallet account.", "wallet_account");
        }
    }

    private static void checkMoney(Store.User u, Store.Strategy s, double amount, double already) {
        if (amount + already < s.minInvestment - 1e-9 || amount + already > s.maxInvestment + 1e-9) {
            throw ApiError.of(400, "invalid_amount", "The investment must be between " + (int) s.minInvestment + " and "
                    + (int) s.maxInvestment + " USD.", "amount");
        }
        if (amount > u.wallet.balance + 1e-9) throw ApiError.of(400, "insufficient_funds", "Not enough money in the wallet.", "amount");
    }

    /** StartInvestmentResponse. */
    private Object start(Call c) throws Exception {
        Store.User u = c.user();
        JsonObject body = c.body();
        double amount = amount(body);
        checkWallet(u, body);
        Store.Strategy s = body.has("manager_account") ? store.strategies.get(body.get("manager_account").getAsLong()) : null;
        if (s == null) throw ApiError.of(400, "invalid", "Unknown strategy.", "manager_account");
        if (s.managerUid().equals(u.uid)) throw ApiError.of(400, "own_strategy", "You cannot copy your own strategy.");
        checkMoney(u, s, amount, 0);
        Instant now = Instant.now();
        Store.Investment i = store.invest(u, s, amount, now);
        return new Reply(201, obj("investment", json(i), "action_data", i.action("success", null, List.of(), now)));
    }

    /** Copies a stopped investment again with a new amount. */
    private Object restart(Call c) throws Exception {
        Store.Investment i = own(c);
        JsonObject body = c.body();
        double amount = amount(body);
        checkWallet(i.owner, body);
        if (i.status == Store.COPYING) throw ApiError.of(400, "invalid_state", "The investment is already copying.");
        checkMoney(i.owner, i.strategy, amount, 0);
        Instant now = Instant.now();
        i.owner.wallet.balance -= amount;
        store.addTxn(i.owner, "Start copying " + i.strategy.name, 0, amount, null, null, now);
        i.amount = amount;
        i.units = amount / i.strategy.equityNow(now);
        i.status = Store.COPYING;
        i.startedAt = now;
        i.archived = null;
        i.finalEquity = null;
        i.stopMode = null;
        return obj("action_data", i.action("success", null, List.of(), now));
    }

    private Object topUp(Call c) throws Exception {
        Store.Investment i = own(c);
        JsonObject body = c.body();
        double amount = amount(body);
        checkWallet(i.owner, body);
        if (i.status != Store.COPYING) throw ApiError.of(400, "invalid_state", "Only a running investment can be topped up.");
        checkMoney(i.owner, i.strategy, amount, i.amount);
        Instant now = Instant.now();
        i.owner.wallet.balance -= amount;
        store.addTxn(i.owner, "Top-up " + i.strategy.name, 0, amount, null, null, now);
        i.amount += amount;
        i.changeUnits(i.units + amount / i.strategy.equityNow(now), 4, now);
        return result(json(i));
    }

    private Object stop(Call c) throws Exception {
        Store.Investment i = own(c);
        checkWallet(i.owner, c.body());
        if (i.status != Store.COPYING) throw ApiError.of(400, "invalid_state", "The investment is not copying.");
        return obj("action_data", store.stop(i, "1", Instant.now()));
    }

    /** Takes part of the equity back to the wallet; what stays must be at least the strategy's minimum. */
    private Object withdraw(Call c) {
        Store.Investment i = own(c);
        if (i.status != Store.COPYING) throw ApiError.of(400, "invalid_state", "The investment is not copying.");
        double amount = c.q("amount") == null ? 0 : Double.parseDouble(c.q("amount"));
        Instant now = Instant.now();
        double equity = i.equity(now), most = equity - i.commissionFloating(equity) - i.strategy.minInvestment;
        if (amount <= 0 || amount > most + 1e-9) {
            throw ApiError.of(400, "invalid_amount", "You can withdraw up to " + round(Math.max(0, most), 2)
                    + " USD while copying; stop copying to take out everything.", "amount");
        }
        i.amount -= i.amount * amount / equity;
        i.changeUnits(i.units - amount / i.strategy.equityNow(now), 4, now);
        i.owner.wallet.balance += amount;
        store.addTxn(i.owner, "Withdrawal from " + i.strategy.name, amount, 0, null, null, now);
        return result(obj("id", i.id));
    }

    /** HistoryOrdersResponse: the strategy's trades closed while this copy ran, scaled, with monthly trading periods. */
    private Object copyHistory(Call c) {
        Store.Investment i = own(c);
        double units = i.status == Store.COPYING ? i.units : i.lastUnits;
        List<Map<String, Object>> trades = new ArrayList<>();
        for (Object copy : i.closedCopies) trades.add(castMap(copy));
        for (Store.Trade t : i.strategy.closedTrades) {
            if (t.opened.isBefore(i.created) || (i.archived != null && t.closed.isAfter(i.archived))) continue;
            trades.add(i.strategy.tradeJson(t, units, null));
        }
        trades.sort(Comparator.comparing((Map<String, Object> t) -> (Instant) t.get("close_datetime")).reversed());
        List<Object> periods = new ArrayList<>();
        LocalDate month = LocalDate.ofInstant(i.created, ZoneOffset.UTC).withDayOfMonth(1);
        LocalDate end = LocalDate.ofInstant(i.archived != null ? i.archived : Instant.now(), ZoneOffset.UTC);
        for (; !month.isAfter(end); month = month.plusMonths(1)) {
            Instant from = month.atStartOfDay(ZoneOffset.UTC).toInstant(), to = month.plusMonths(1).atStartOfDay(ZoneOffset.UTC).toInstant();
            double profit = trades.stream().filter(t -> !((Instant) t.get("close_datetime")).isBefore(from) && ((Instant) t.get("close_datetime")).isBefore(to))
                    .mapToDouble(t -> (Double) t.get("profit")).sum();
            boolean paid = i.archived != null && !i.archived.isBefore(from) && i.archived.isBefore(to);
            periods.add(obj("date_start", from, "date_end", to, "commission_paid", paid ? round(i.commissionTotal, 2) : 0.0, "profit", round(profit, 2)));
        }
        Map<String, Object> page = Backend.page(c, trades);
        page.put("trading_periods", periods);
        return page;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }

    // ---- alerts and limits ----

    /**
     * Sets value, type, direction and target equity. A percentage (type 0) is a change of the equity, negative for
     * a loss; an absolute value (type 1) is the equity itself. Without an explicit direction a target below the
     * equity is a loss (stop loss), otherwise a profit (take profit).
     */
    private void apply(Store.Investment i, Store.Alert a, JsonObject body) {
        double equity = i.equity(Instant.now());
        if (body.has("type") && !body.get("type").isJsonNull()) a.type = body.get("type").getAsInt();
        if (body.has("value") && !body.get("value").isJsonNull()) a.value = body.get("value").getAsDouble();
        if (body.has("repeat") && !body.get("repeat").isJsonNull()) a.repeat = body.get("repeat").getAsBoolean();
        a.targetEquity = a.type == 0 ? equity * (1 + a.value / 100) : a.value;
        a.direction = body.has("direction") && !body.get("direction").isJsonNull() ? body.get("direction").getAsInt()
                : a.targetEquity < equity ? 0 : 1;
        if (a.limit) {
            JsonObject o = store.settings().getAsJsonObject("alert_options");
            double change = Math.abs(a.targetEquity - equity) / equity * 100;
            // Stop-loss bounds are signed percentages of the equity, as the app reads them: sl_max the nearest (-5), sl_min the farthest (-95).
            double nearest = Math.abs(o.get("sl_max").getAsDouble()), farthest = Math.abs(o.get("sl_min").getAsDouble());
            if (a.direction == 0 && (a.targetEquity >= equity || change < nearest || change > farthest)) {
                throw ApiError.of(400, "invalid_limit", "The stop loss must be " + (int) nearest + "% to "
                        + (int) farthest + "% below the equity.", "value");
            }
            if (a.direction == 1 && (a.targetEquity <= equity || change < o.get("tp_min").getAsDouble())) {
                throw ApiError.of(400, "invalid_limit", "The take profit must be at least " + o.get("tp_min").getAsInt() + "% above the equity.", "value");
            }
        }
    }

    private Object setAlert(Call c) throws Exception {
        Store.Investment i = own(c);
        JsonObject body = c.body();
        if (i.status != Store.COPYING) throw ApiError.of(400, "invalid_state", "The investment is not copying.");
        if (!body.has("value")) throw ApiError.field("value", "This field is required.");
        Store.Alert a = new Store.Alert();
        a.id = store.newId();
        a.type = 1;
        a.limit = (body.has("is_limit") && body.get("is_limit").getAsBoolean()) || (body.has("limit") && body.get("limit").getAsBoolean());
        apply(i, a, body);
        if (a.limit) {
            if ((a.direction == 0 ? i.sl : i.tp) != null) {
                throw ApiError.of(400, "limit_exists", (a.direction == 0 ? "A stop loss" : "A take profit") + " is already set; change it instead.");
            }
            if (a.direction == 0) i.sl = a;
            else i.tp = a;
        } else {
            int max = store.settings().getAsJsonObject("alert_options").get("max_per_investment").getAsInt();
            // InvestmentAlertViewModel looks for this code in the message.
            if (i.alerts.size() >= max) {
                throw ApiError.of(400, "investment_alert_limit_exceeded", "investment_alert_limit_exceeded: at most " + max + " alerts per investment.");
            }
            i.alerts.add(a);
        }
        return new Reply(201, a.json());
    }

    private Object updateAlert(Call c) throws Exception {
        Store.Investment i = own(c);
        long id = c.id(2);
        Store.Alert a = i.limit(id);
        if (a == null) a = i.alerts.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> ApiError.of(404, "not_found", "Alert not found."));
        // Worked out on a copy, so a refused change leaves the alert as it was.
        Store.Alert n = new Store.Alert();
        n.id = a.id;
        n.type = a.type;
        n.value = a.value;
        n.repeat = a.repeat;
        n.limit = a.limit;
        apply(i, n, c.body());
        if (n.limit && n.direction != a.direction) {
            throw ApiError.of(400, "invalid_limit", "A limit cannot change from stop loss to take profit; delete it and set a new one.", "value");
        }
        a.type = n.type;
        a.value = n.value;
        a.repeat = n.repeat;
        a.direction = n.direction;
        a.targetEquity = n.targetEquity;
        return a.json();
    }
}
