/*
 * Stand-in for the app's REST back end, for tests and the start command; in memory, seeded from seed/*.json.
 *
 * Read-mostly endpoints: application settings, remote-config entries, countries, the economic calendar and news
 * (CalendarNewsService), the ip-api style country look-up (IpApi, CountryApi), the analytics user look-up
 * (AmplitudeUserApi), generated images, the sendFeedback callable of Cloud Functions; and the test hooks under
 * _stub/ that stand in for what a person would do outside the app (read the withdrawal code, pay on the payment
 * page) or for time passing (expire tokens).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

import static backend.Backend.ApiError;
import static backend.Backend.Call;
import static backend.Backend.Raw;
import static backend.Backend.obj;
import static backend.Backend.result;

final class Info {
    private final Store store;
    private final Backend backend;

    Info(Backend b) {
        backend = b;
        store = b.store;
        b.on("GET", "v2/application/settings/", c -> result(obj("initial_categories", store.settings().get("initial_categories"))));
        b.on("GET", "remote-config/", c -> remoteConfig());
        b.on("POST", "remote-config/", c -> remoteConfig());
        b.on("GET", "v1/investment-management/countries/", c -> store.countries);
        b.on("GET", "calendar/events/(?:([a-z]{2})/)?", this::events);
        b.on("GET", "calendar/countries/", c -> distinct("country"));
        b.on("GET", "calendar/currencies/", c -> distinct("currency"));
        b.on("GET", "calendar/languages/", c -> languages().stream().map(l -> obj("name", l)).toList());
        b.on("GET", "news/languages/", c -> languages());
        b.on("GET", "news/post/(?:([a-z]{2})/)?", this::news);
        b.on("GET", "news/post/([a-z]{2})/([^/]+)/", c -> news().stream().filter(p -> p.get("id").equals(c.path.group(2))).findFirst()
                .orElseThrow(() -> ApiError.of(404, "not_found", "Post not found.")));
        b.on("GET", "json", c -> ipLookup());
        b.on("GET", "2/usersearch/", this::amplitudeSearch);
        b.on("GET", "2/useractivity/", this::amplitudeActivity);
        b.on("GET", "static/(.+)\\.png", c -> new Raw("image/png", png(c.path.group(1), 64)));
        b.on("POST", "sendFeedback/", this::sendFeedback);

        b.on("GET", "_stub/last-code/", c -> {
            long invoice = c.q("invoice") == null ? 0 : Long.parseLong(c.q("invoice"));
            String code = store.verificationCode(invoice);
            if (code == null) throw ApiError.of(404, "not_found", "No withdrawal code.");
            return obj("invoice", invoice == 0 ? lastCodeInvoice() : invoice, "code", code);
        });
        b.on("GET", "_stub/pay/(\\d+)/", this::pay);
        b.on("GET", "_stub/invoice/(\\d+)\\.pdf", c -> new Raw("application/pdf", pdf(invoice(c.id(1)))));
        b.on("POST", "_stub/expire-tokens/", c -> {
            store.expireTokens();
            return obj("expired", true);
        });
        b.on("POST", "_stub/remote-config/", c -> {
            c.body().entrySet().forEach(e -> store.remoteConfigOverrides.put(e.getKey(), e.getValue()));
            return remoteConfig();
        });
    }

    /**
     * remote_config.json (and test overrides) the way the remote config service hands entries out: every value a
     * string, JSON text for objects and lists; "{base}" becomes this server's root URL.
     */
    private Object remoteConfig() {
        Map<String, String> entries = new LinkedHashMap<>();
        Map<String, JsonElement> all = new LinkedHashMap<>();
        Store.read("remote_config.json").getAsJsonObject().entrySet().forEach(e -> all.put(e.getKey(), e.getValue()));
        all.putAll(store.remoteConfigOverrides);
        all.forEach((k, v) -> {
            if (k.startsWith("_") || v.isJsonNull()) return;
            String text = v.isJsonPrimitive() ? v.getAsString() : Backend.GSON.toJson(v);
            entries.put(k, text.replace("{base}", backend.rootUrl()));
        });
        return obj("entries", entries, "state", "UPDATE");
    }

    /**
     * The sendFeedback callable ({"data": {...}} in, {"result": ...} out): the feedback is kept, as it was sent, with
     * the user that its user_uuid names.
     */
    private Object sendFeedback(Call c) throws IOException {
        JsonObject data = c.body().getAsJsonObject("data");
        Store.User user = data == null || !data.has("user_uuid") ? null : store.usersByUid.get(data.get("user_uuid").getAsString().replace("-", ""));
        if (user == null) throw ApiError.of(400, "invalid", "sendFeedback takes the feedback of a known user_uuid.");
        user.feedback.add(data);
        return result(obj("received", true));
    }

    // ---- calendar and news ----

    private List<String> languages() {
        List<String> list = new ArrayList<>();
        store.calendar.getAsJsonArray("languages").forEach(e -> list.add(e.getAsString()));
        return list;
    }

    /** CalendarEvent from the seed; past events carry their actual value. */
    private List<Map<String, Object>> events() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : store.calendar.getAsJsonArray("events")) {
            JsonObject o = e.getAsJsonObject();
            Instant at = store.started.plusSeconds(Math.round(o.get("hours_from_now").getAsDouble() * 3600));
            list.add(obj("id", o.get("id").getAsInt(), "event", o.get("event").getAsString(), "date_utc", at,
                    "is_preliminary", o.has("is_preliminary") && o.get("is_preliminary").getAsBoolean(),
                    "url_source", "https://calendar.example.com/" + o.get("event").getAsString(), "volatility", o.get("volatility").getAsString(),
                    "actual", at.isBefore(Instant.now()) && o.has("actual") ? o.get("actual").getAsDouble() : null,
                    "consensus", o.has("consensus") ? o.get("consensus").getAsDouble() : null,
                    "previous", o.has("previous") ? o.get("previous").getAsDouble() : null,
                    "created", at.minusSeconds(7 * 86400), "country", o.get("country").getAsString(),
                    "is_speech", o.get("is_speech").getAsString(), "is_report", o.get("is_report").getAsString(),
                    "name", o.get("name").getAsString(), "html_description", o.get("html_description").getAsString(),
                    "currency", o.get("currency").getAsString(), "external_id", "ev-" + o.get("id").getAsInt()));
        }
        return list;
    }

    /** PagedList<CalendarEvent> by countries, currencies, datetime_after and ordering (by date_utc). */
    private Object events(Call c) {
        List<String> countries = c.q("countries") == null ? null : Arrays.asList(c.q("countries").split(","));
        List<String> currencies = c.q("currencies") == null ? null : Arrays.asList(c.q("currencies").split(","));
        Instant after = c.q("datetime_after") == null ? null
                : LocalDateTime.parse(c.q("datetime_after").substring(0, 19)).toInstant(ZoneOffset.UTC);
        List<Map<String, Object>> list = new ArrayList<>(events().stream()
                .filter(e -> countries == null || countries.contains((String) e.get("country")))
                .filter(e -> currencies == null || currencies.contains((String) e.get("currency")))
                .filter(e -> after == null || ((Instant) e.get("date_utc")).isAfter(after)).toList());
        list.sort((a, b) -> ((Instant) a.get("date_utc")).compareTo((Instant) b.get("date_utc")));
        if (c.q("ordering") != null && c.q("ordering").startsWith("-")) java.util.Collections.reverse(list);
        return Backend.page(c, list);
    }

    private List<String> distinct(String key) {
        return events().stream().map(e -> (String) e.get(key)).distinct().sorted().toList();
    }

    /** NewsPost, newest first. */
    private List<Map<String, Object>> news() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : store.calendar.getAsJsonArray("news")) {
            JsonObject o = e.getAsJsonObject();
            String id = o.get("id").getAsString();
            List<String> tags = new ArrayList<>();
            o.getAsJsonArray("tags").forEach(t -> tags.add(t.getAsString()));
            list.add(obj("id", id, "date", Backend.DATE_TIME.format(store.ago(o.get("days_ago").getAsDouble())),
                    "topic", o.get("topic").getAsString(), "source_url", "https://news.example.com/" + id,
                    "images", obj("thumbnail", backend.rootUrl() + "static/news/" + id + ".png"),
                    "author", o.get("author").getAsString(), "title", o.get("title").getAsString(),
                    "currency_pair", o.has("currency_pair") ? o.get("currency_pair").getAsString() : null,
                    "country", o.get("country").getAsString(), "text", o.get("text").getAsString(), "tags", tags));
        }
        list.sort((a, b) -> ((String) b.get("date")).compareTo((String) a.get("date")));
        return list;
    }

    private Object news(Call c) {
        String country = c.q("country");
        return Backend.page(c, news().stream().filter(p -> country == null || country.equalsIgnoreCase((String) p.get("country"))).toList());
    }

    // ---- look-ups ----

    /** ip-api answer for this machine: the country set as ip_country in settings.json. */
    private Object ipLookup() {
        String code = store.settings().get("ip_country").getAsString();
        String name = store.countries.stream().filter(o -> o.get("alpha2code").getAsString().equals(code))
                .map(o -> o.get("name").getAsString()).findFirst().orElse(code);
        // Region, region name and city are always empty, the timezone is always UTC and query is
        // always 127.0.0.1. The real ip-api fills these from the caller's address instead.
        return obj("status", "success", "country", name, "countryCode", code, "region", "", "regionName", "", "city", "",
                "timezone", "UTC", "query", "127.0.0.1");
    }

    /** AmplitudeUserMatchData: a stable analytics id per device id; the app version of the first look-up is its start version. */
    private Object amplitudeSearch(Call c) {
        String device = c.q("user");
        if (device == null) throw ApiError.of(400, "invalid", "user is required.");
        String id = String.valueOf(Math.abs((long) device.hashCode()) + 1_000_000L);
        store.amplitudeStartVersions.putIfAbsent(id, store.settings().get("app_version").getAsString());
        return obj("matches", List.of(obj("platform", "Android", "amplitude_id", id)));
    }

    private Object amplitudeActivity(Call c) {
        String start = store.amplitudeStartVersions.get(c.q("user"));
        if (start == null) throw ApiError.of(404, "not_found", "Unknown user.");
        return obj("userData", obj("version", store.settings().get("app_version").getAsString(), "start_version", start));
    }

    // ---- test hooks ----

    private long lastCodeInvoice() {
        return store.invoices.values().stream().filter(i -> i.code != null).reduce((a, b) -> b).map(i -> i.id).orElse(0L);
    }

    private Store.Invoice invoice(long id) {
        Store.Invoice inv = store.invoices.get(id);
        if (inv == null) throw ApiError.of(404, "not_found", "Invoice not found.");
        return inv;
    }

    /**
     * The payment page of redirect, QR and PDF deposits: opening it pays the invoice (card: ?card=last four digits), and
     * it then sends the browser back to the broker's site with "success" in the address, where the app's payment page
     * ends the payment.
     */
    private Object pay(Call c) {
        Store.Invoice inv = invoice(c.id(1));
        if (!inv.type.equals("deposit") || !inv.status.equals("processing")) {
            throw ApiError.of(400, "invalid_state", "The invoice is " + inv.status + ".");
        }
        if (inv.method.confirm.equals("redirect")) inv.card = "**** " + (c.q("card") != null ? c.q("card") : "4242");
        store.settleDeposit(inv, Instant.now());
        String back = "https://my.broker.example/payments/success/?invoice=" + inv.id;
        String page = "<html><head><meta http-equiv=\"refresh\" content=\"0; url=" + back + "\"></head><body><h1>Payment received</h1><p>"
                + inv.opAmount + " " + inv.opCurrency + " for invoice " + inv.id + ".</p></body></html>";
        return new Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A one-page PDF with the transfer details of a bank deposit. */
    static byte[] pdf(Store.Invoice inv) {
        String text = "BT /F1 14 Tf 72 720 Td (Invoice " + inv.id + ": pay " + inv.opAmount + " " + inv.opCurrency + ", reference " + inv.id + ") Tj ET";
        List<String> objects = List.of("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A square PNG, its colour and 8 x 8 pattern taken from the name (avatars, news pictures, QR stand-ins). */
    static byte[] png(String name, int size) {
        int hash = name.hashCode();
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((hash & 0xff) / 255f, 0.55f, 0.85f);
        long bits = (long) hash * 0x9E3779B97F4A7C15L;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int cell = (y * 8 / size) * 8 + (x * 8 / size);
                img.setRGB(x, y, ((bits >>> cell) & 1) == 1 ? colour.getRGB() : Color.WHITE.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
