/*
 * Stand-in for the app's REST back end, for tests and the start command; in memory, seeded from seed/*.json.
 *
 * Sign-in, registration, tokens and logout; the user's profile, wallet and partner accounts, transactions,
 * partner link, push device and subscriptions, premier status; and the payments API (PaymentApi): method
 * groups, invoice property schemas, deposit and withdrawal invoices with their confirmation, currency exchange.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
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

final class Accounts {
    private static final java.util.Set<String> WALLET_TXN_TYPES = java.util.Set.of("Deposit", "Withdrawal", "Commission");
    private final Store store;
    private final Backend backend;

    Accounts(Backend b) {
        backend = b;
        store = b.store;
        b.on("POST", "v2/auth/", this::signIn);
        b.on("POST", "v2/auth/refresh/", c -> store.refresh(str(c.body(), "refresh_token")));
        b.on("DELETE", "v1/auth/token/", this::logout);
        b.on("POST", "v2/registration/validate-email/", this::validateEmail);
        b.on("POST", "v2/registration/", this::register);
        b.on("GET", "v2/user/profile/", c -> profile(c.user()));
        b.on("GET", "v1/user/accounts/", c -> result(List.of(c.user().wallet.json())));
        b.on("GET", "v1/user/partner-accounts/", c -> {
            Store.User u = c.user();
            return result(u.partner == null ? List.of() : List.of(u.partner.json()));
        });
        b.on("GET", "v1/user/transactions/", c -> {
            // The wallet history the app shows: deposits, withdrawals and commissions (the types it knows).
            List<Store.Txn> txns = new ArrayList<>(c.user().txns.stream().filter(t -> WALLET_TXN_TYPES.contains(t.type)).toList());
            txns.sort(Comparator.comparing((Store.Txn t) -> t.created).reversed());
            return Backend.page(c, txns.stream().map(Store.Txn::json).toList());
        });
        b.on("GET", "v1/user/get-partner-link/", this::partnerLink);
        b.on("POST", "v1/user/device/", this::device);
        b.on("GET", "v1/user/subscriptions/", c -> obj("subscriptions", subscriptions(c.user().subscriptions)));
        b.on("POST", "v1/user/subscriptions/", c -> {
            c.user().subscriptions.put(str(c.body(), "channel"), c.body().get("value").getAsBoolean());
            return obj();
        });
        b.on("GET", "v1/premier-program/progress/", this::premier);

        b.on("GET", "groups/", this::groups);
        b.on("GET", "invoice/(deposit|withdrawal)/", this::properties);
        b.on("POST", "invoice/(deposit|withdrawal)/", this::createInvoice);
        b.on("GET", "invoice/(\\d+)/", c -> ownInvoice(c, c.id(1)).json());
        b.on("POST", "invoice/(\\d+)/deposit/confirm/", this::confirmDeposit);
        b.on("POST", "invoice/(\\d+)/withdrawal/confirm/", this::confirmWithdrawal);
        b.on("POST", "exchange/convert/", this::convert);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static List<Object> subscriptions(Map<String, Boolean> subs) {
        List<Object> list = new ArrayList<>();
        subs.forEach((channel, on) -> list.add(obj("channel", channel, "value", on)));
        return list;
    }

    // ---- auth ----

    private Object signIn(Call c) throws Exception {
        String login = str(c.body(), "login"), password = str(c.body(), "password");
        Store.User u = login == null ? null : store.usersByEmail.get(login.trim().toLowerCase());
        if (u == null) throw ApiError.denied("invalid_entity", "No account is registered with this e-mail.");
        if (!store.passwordMatches(u, password)) throw ApiError.denied("AUTHENTICATION_FAILED", "Incorrect e-mail or password.");
        return store.issueTokens(u);
    }

    /** Logout works with an expired token too; without one there is nothing to revoke. */
    private Object logout(Call c) {
        String auth = c.header("Authorization");
        if (auth != null) store.revoke(auth.replaceFirst("^(JWT|Bearer)\\s+", "").trim());
        return null;
    }

    private String checkEmail(JsonObject body) {
        String email = str(body, body.has("login") ? "login" : "email");
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw ApiError.of(400, "invalid", "Enter a valid e-mail address.", "login");
        }
        email = email.trim().toLowerCase();
        // RegistrationPresenter looks for NOT_UNIQUE in the message to send the user to sign-in.
        if (store.usersByEmail.containsKey(email)) {
            throw ApiError.of(400, "NOT_UNIQUE", "NOT_UNIQUE: a user with this e-mail already exists.", "login");
        }
        return email;
    }

    private Object validateEmail(Call c) throws Exception {
        checkEmail(c.body());
        return obj();
    }

    private Object register(Call c) throws Exception {
        JsonObject body = c.body();
        String email = checkEmail(body);
        String password = str(body, "password");
        if (password == null || password.length() < 6) {
            throw ApiError.of(400, "invalid", "The password must be at least 6 characters long.", "password");
        }
        String country = str(body, "country");
        if (country == null || store.countries.stream().noneMatch(o -> o.get("alpha2code").getAsString().equalsIgnoreCase(country))) {
            throw ApiError.of(400, "invalid", "Registration from this country is not available.", "country");
        }
        String language = str(body, "language");
        Store.User u = store.createUser(email, password, country.toUpperCase(), language == null ? "en" : language, Instant.now());
        return new Reply(201, store.issueTokens(u));
    }

    // ---- user ----

    /** UserData, with the KYC state derived from the deposits so far. */
    private Object profile(Store.User u) {
        double deposited = store.deposited(u);
        String docs = u.kycApproved ? "APPROVED" : "NOT_RECEIVED";
        double max = u.kycApproved ? 1_000_000 : store.settings().get("kyc_max_deposit").getAsDouble();
        String grace = u.kycApproved ? "PASSED" : u.firstDepositAt == null ? "NOT_STARTED" : "STARTED";
        Integer daysLeft = u.firstDepositAt == null || u.kycApproved ? null
                : (int) (30 - java.time.Duration.between(u.firstDepositAt, Instant.now()).toDays());
        if (daysLeft != null && daysLeft < 0) grace = "EXPIRED";
        Map<String, Object> kyc = obj("max_deposit_amount", max, "available_deposit_amount", Math.max(0, round(max - deposited, 2)),
                "has_economic_profile", u.kycApproved, "has_deposit", deposited > 0, "transition_period_days_left", null,
                "grace_period_days_left", daysLeft, "is_phone_verified", u.kycApproved, "is_email_verified", true,
                "user_created_after_launch", true, "grace_period_status", grace,
                "personal_info_status", u.firstName != null ? "APPROVED" : "NOT_RECEIVED", "por_status", docs, "poi_status", docs,
                "launch_date", store.started.minusSeconds(365L * 86400));
        JsonObject entity = partnerEntity(u.country);
        return obj("id", u.id, "email", u.email, "phone", u.phone, "security_type", "EMAIL", "country", u.country,
                "first_name", u.firstName, "last_name", u.lastName, "is_trader", u.trader, "POR_status", docs, "POI_status", docs,
                "has_deposit", deposited > 0, "kyc", kyc, "agreement", entity == null ? null : str(entity, "agreement"));
    }

    private JsonObject partnerEntity(String country) {
        for (JsonObject c : store.countries) {
            if (!c.get("alpha2code").getAsString().equalsIgnoreCase(country)) continue;
            for (JsonElement e : c.getAsJsonArray("entity")) if ("partner".equals(str(e.getAsJsonObject(), "type"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** PartnerLink: the user's referral link; query parameters (a strategy to share) are carried into it. */
    private Object partnerLink(Call c) {
        StringBuilder link = new StringBuilder(store.settings().get("partner_link").getAsString()).append(c.user().uid);
        String sep = "?";
        for (Map.Entry<String, String> e : c.query.entrySet()) {
            link.append(sep).append(e.getKey()).append('=').append(e.getValue());
            sep = "&";
        }
        return result(obj("link", link.toString()));
    }

    private Object device(Call c) throws Exception {
        JsonObject body = c.body();
        if (str(body, "token") == null) throw ApiError.field("token", "This field is required.");
        Store.User u = c.userOrNull();
        if (u != null) {
            u.devices.removeIf(d -> str(body, "token").equals(str(d, "token")));
            u.devices.add(body);
        }
        return new Reply(201, obj());
    }

    /** PremierStatusData: the level follows the deposits of the last year. */
    private Object premier(Call c) {
        Store.User u = c.user();
        double deposited = store.deposited(u);
        String status = deposited >= 50_000 ? "Premier Elite" : deposited >= 10_000 ? "Premier Signature" : "Premier Preferred";
        Instant since = u.firstDepositAt != null ? u.firstDepositAt : u.created;
        return obj("current_status", status, "expire_date", Backend.DAY.format(since.plusSeconds(365L * 86400)));
    }

    // ---- payments ----

    /** The method of group_id, if it is offered in the user's country. */
    private Store.Method method(Call c, Store.User u) {
        String id = c.q("group_id");
        Store.Method m = id == null ? null : store.methods.get((long) Double.parseDouble(id));
        if (m == null) throw ApiError.of(404, "not_found", "Unknown payment method.");
        if (!offered(m, u.country)) throw ApiError.of(400, "not_allowed", "This method is not offered in your country.");
        return m;
    }

    private static boolean offered(Store.Method m, String country) {
        return m.countries.isEmpty() || m.countries.stream().anyMatch(x -> x.equalsIgnoreCase(country));
    }

    /** PaymentMethodData of the methods offered in the user's (or the given) country. */
    private Object groups(Call c) {
        Store.User u = c.user();
        String country = c.q("country") != null ? c.q("country") : u.country;
        List<Object> list = new ArrayList<>();
        for (Store.Method m : store.methods.values()) {
            if (!offered(m, country)) continue;
            JsonObject out = m.raw.deepCopy();
            for (String key : List.of("confirm", "countries", "deposit_fee", "withdrawal_fee", "deposit_schema", "withdrawal_schema")) out.remove(key);
            list.add(out);
        }
        return list;
    }

    /** PaymentPropertiesData; a card withdrawal offers the user's card deposits as refund targets. */
    private Object properties(Call c) {
        Store.User u = c.user();
        Store.Method m = method(c, u);
        boolean deposit = c.path.group(1).equals("deposit");
        JsonObject schema = deposit ? m.depositSchema : m.withdrawalSchema;
        if (schema == null || !(deposit ? m.allowDeposit : m.allowWithdrawal)) {
            throw ApiError.of(400, "not_allowed", "This method does not allow " + (deposit ? "deposits." : "withdrawals."));
        }
        JsonObject def = schema.deepCopy();
        def.addProperty("type", "object");
        JsonObject refund = def.getAsJsonObject("properties").getAsJsonObject("invoice_id");
        if (refund != null) {
            JsonArray ids = new JsonArray(), names = new JsonArray(), details = new JsonArray();
            for (Store.Invoice inv : refundable(u, m)) {
                ids.add(String.valueOf(inv.id));
                names.add(inv.card + ", " + refundLeft(inv) + " USD");
                details.add(Backend.GSON.toJsonTree(obj("id", String.valueOf(inv.id), "timestamp", inv.created,
                        "card_number", inv.card, "amount", refundLeft(inv), "currency", "USD")));
            }
            refund.add("enum", ids);
            refund.add("enumNames", names);
            refund.add("enumDetails", details);
        }
        return obj("definitions", obj("BaseDepositSchema", def));
    }

    /** Paid card deposits that can still take money back. */
    private List<Store.Invoice> refundable(Store.User u, Store.Method m) {
        return store.invoices.values().stream().filter(i -> i.user == u && i.method == m && i.type.equals("deposit")
                && i.status.equals("accepted") && i.card != null && refundLeft(i) > 0).toList();
    }

    /** A card deposit less the withdrawals already sent back to it. */
    private double refundLeft(Store.Invoice deposit) {
        double back = store.invoices.values().stream().filter(i -> i.type.equals("withdrawal") && i.status.equals("accepted")
                && String.valueOf(deposit.id).equals(str(i.props, "invoice_id"))).mapToDouble(i -> i.amountUsd).sum();
        return round(deposit.amountUsd - back, 2);
    }

    private double rate(String currency, String field) {
        Double r = store.rates.get(currency);
        if (r == null) throw ApiError.field(field, "Unsupported currency " + currency + ".");
        return r;
    }

    private Object createInvoice(Call c) throws Exception {
        Store.User u = c.user();
        Store.Method m = method(c, u);
        boolean deposit = c.path.group(1).equals("deposit");
        JsonObject schema = deposit ? m.depositSchema : m.withdrawalSchema;
        if (schema == null || !(deposit ? m.allowDeposit : m.allowWithdrawal)) {
            throw ApiError.of(400, "not_allowed", "This method does not allow " + (deposit ? "deposits." : "withdrawals."));
        }
        JsonObject body = c.body();
        checkProperties(schema, body);
        // A card withdrawal names the deposit that it goes back to; without an amount it takes what is left of it.
        Store.Invoice refund = deposit || !body.has("invoice_id") ? null : refundable(u, m).stream()
                .filter(i -> String.valueOf(i.id).equals(str(body, "invoice_id"))).findFirst()
                .orElseThrow(() -> ApiError.field("invoice_id", "Choose a card you deposited with."));
        if (refund != null && !body.has("amount")) body.addProperty("amount", refundLeft(refund));
        String account = str(body, "account");
        if (account != null && !account.equals(String.valueOf(u.wallet.id))) throw ApiError.field("account", "Unknown account.");
        String currency = body.has("currency") ? str(body, "currency") : "USD";
        double amount = body.get("amount").getAsDouble();
        if (amount <= 0) throw ApiError.field("amount", "The amount must be positive.");
        double usd = amount / rate(currency, "currency");
        JsonObject limits = deposit ? m.deposit : m.withdrawal;
        for (String bound : List.of("min_limit", "max_limit")) {
            JsonObject limit = limits.getAsJsonObject(bound);
            String limitCurrency = str(limit, "currency");
            double inLimitCurrency = usd * rate(limitCurrency, "currency"), value = limit.get("amount").getAsDouble();
            if (bound.equals("min_limit") ? inLimitCurrency < value - 1e-9 : inLimitCurrency > value + 1e-9) {
                throw ApiError.field("amount", "The " + (bound.equals("min_limit") ? "minimum" : "maximum") + " is " + value + " " + limitCurrency + ".");
            }
        }
        if (deposit) {
            double max = u.kycApproved ? Double.MAX_VALUE : store.settings().get("kyc_max_deposit").getAsDouble() - store.deposited(u);
            if (usd > max + 1e-9) throw ApiError.field("amount", "Verify your identity to deposit more than " + round(Math.max(0, max), 2) + " USD.");
            return new Reply(201, store.newInvoice(u, m, "deposit", usd, currency, amount, 0, body).json());
        }
        if (usd > u.wallet.balance + 1e-9) throw ApiError.field("amount", "Not enough money in the wallet.");
        if (refund != null && usd > refundLeft(refund) + 1e-9) {
            throw ApiError.field("amount", "At most " + refundLeft(refund) + " USD can go back to this card.");
        }
        double fee = usd * m.withdrawalFee / 100;
        Store.Invoice inv = store.newInvoice(u, m, "withdrawal", usd, currency, (usd - fee) * rate(currency, "currency"), fee, body);
        inv.code = String.format("%06d", store.random.nextInt(1_000_000));
        return new Reply(201, inv.json());
    }

    /** Required, type, length and enum checks of the schema; the first fault is answered as a field error. */
    private static void checkProperties(JsonObject schema, JsonObject body) {
        List<String> required = new ArrayList<>();
        schema.getAsJsonArray("required").forEach(e -> required.add(e.getAsString()));
        for (Map.Entry<String, JsonElement> p : schema.getAsJsonObject("properties").entrySet()) {
            String key = p.getKey();
            JsonObject rule = p.getValue().getAsJsonObject();
            String value = str(body, key);
            if (value == null || value.isBlank()) {
                if (required.contains(key)) throw ApiError.field(key, "This field is required.");
                continue;
            }
            if ("number".equals(str(rule, "type"))) {
                try {
                    double d = Double.parseDouble(value);
                    if ("integer".equals(str(rule, "format")) && d != Math.rint(d)) throw ApiError.field(key, "Enter a whole number.");
                } catch (NumberFormatException e) {
                    throw ApiError.field(key, "Enter a number.");
                }
            }
            if (rule.has("minLength") && value.length() < rule.get("minLength").getAsInt()) {
                throw ApiError.field(key, "Enter at least " + rule.get("minLength").getAsInt() + " characters.");
            }
            if (rule.has("maxLength") && value.length() > rule.get("maxLength").getAsInt()) {
                throw ApiError.field(key, "Enter at most " + rule.get("maxLength").getAsInt() + " characters.");
            }
            if (rule.has("enum") && !rule.getAsJsonArray("enum").contains(body.get(key))) {
                throw ApiError.field(key, "Choose one of " + rule.getAsJsonArray("enum") + ".");
            }
        }
    }

    private Store.Invoice ownInvoice(Call c, long id) {
        Store.Invoice inv = store.invoices.get(id);
        if (inv == null || inv.user != c.user()) throw ApiError.of(404, "not_found", "Invoice not found.");
        return inv;
    }

    /** DepositConfirmationData: direct methods pay at once, the others once the stand-in payment hook is called. */
    private Object confirmDeposit(Call c) {
        Store.Invoice inv = ownInvoice(c, c.id(1));
        if (!inv.type.equals("deposit") || !inv.status.equals("pending")) {
            throw ApiError.of(400, "invalid_state", "The invoice is " + inv.status + " and cannot be confirmed.");
        }
        String root = backend.rootUrl();
        String kind = inv.method.confirm;
        if (kind.equals("direct")) {
            store.settleDeposit(inv, Instant.now());
            return obj("payment_type", "direct");
        }
        inv.status = "processing";
        return switch (kind) {
            case "redirect" -> obj("payment_type", "redirect", "method", "GET", "url", root + "_stub/pay/" + inv.id + "/",
                    "params", obj("invoice", String.valueOf(inv.id)));
            case "qr_code" -> obj("payment_type", "qr_code", "qr_code", java.util.Base64.getEncoder().encodeToString(Info.png("invoice-" + inv.id, 96)));
            default -> obj("payment_type", "pdf", "pdf", root + "_stub/invoice/" + inv.id + ".pdf");
        };
    }

    /** ConfirmWithdrawalResponse: the code must be the one generated for the invoice; the wallet is debited now. */
    private Object confirmWithdrawal(Call c) throws Exception {
        Store.Invoice inv = ownInvoice(c, c.id(1));
        if (!inv.type.equals("withdrawal") || !inv.status.equals("pending")) {
            throw ApiError.of(400, "invalid_state", "The invoice is " + inv.status + " and cannot be confirmed.");
        }
        if (!inv.code.equals(str(c.body(), "code"))) throw ApiError.field("code", "Invalid verification code.");
        if (inv.amountUsd > inv.user.wallet.balance + 1e-9) throw ApiError.of(400, "insufficient_funds", "Not enough money in the wallet.");
        inv.user.wallet.balance -= inv.amountUsd;
        inv.status = "accepted";
        store.addTxn(inv.user, "Withdrawal", 0, inv.amountUsd, inv.method.description, String.valueOf(inv.id), Instant.now());
        return obj("invoice", inv.json());
    }

    /** ExchangeCurrencyResponse at the seed rates. */
    private Object convert(Call c) throws Exception {
        c.user();
        JsonObject body = c.body();
        JsonObject source = body.getAsJsonObject("source");
        if (source == null || !source.has("amount")) throw ApiError.field("source", "This field is required.");
        String from = str(source, "currency"), to = str(body, "currency");
        double amount = source.get("amount").getAsDouble() / rate(from, "source") * rate(to, "currency");
        return obj("amount", round(amount, 6), "currency", to);
    }
}
