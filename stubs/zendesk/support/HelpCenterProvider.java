// Stand-in for zendesk.support.HelpCenterProvider of the Zendesk SDK (not served by any registry).
// There is no help-centre server: the categories and articles of each locale come from the seed
// help_center.json beside this class (on the class path), and are answered asynchronously on the
// main thread. A locale that the seed does not list has no categories.
package zendesk.support;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HelpCenterProvider {

    private static final String SEED = "help_center.json";

    private final Support support;
    private final Map<Locale, List<Category>> categories = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    HelpCenterProvider(Support support) {
        this.support = support;
        InputStream in = HelpCenterProvider.class.getResourceAsStream(SEED);
        if (in == null) {
            throw new IllegalStateException("help-centre seed missing from the class path: zendesk/support/" + SEED);
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject locales = JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("locales");
            Gson gson = new Gson();
            for (Map.Entry<String, JsonElement> e : locales.entrySet()) {
                categories.put(Locale.forLanguageTag(e.getKey()), Arrays.asList(gson.fromJson(e.getValue(), Category[].class)));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the help-centre seed", e);
        }
    }

    /**
     * The locale override, or the device locale when none is set; matched by language and country.
     */
    private List<Category> categoriesOfLocale() {
        Locale locale = support.getHelpCenterLocaleOverride();
        if (locale == null) {
            locale = Locale.getDefault();
        }
        List<Category> stored = categories.get(locale);
        return stored == null ? Collections.<Category>emptyList() : stored;
    }

    /**
     * Answers with the categories of the help centre's locale; a locale without content gives an
     * empty list.
     */
    public void getCategories(final ZendeskCallback<List<Category>> callback) {
        final List<Category> result = categoriesOfLocale();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Answers with the article of that id in the help centre's locale, or an error when it has none.
     */
    public void getArticle(final long id, final ZendeskCallback<Article> callback) {
        Article found = null;
        for (Category category : categoriesOfLocale()) {
            for (Article article : category.getArticles()) {
                if (article.getId() == id) {
                    found = article;
                }
            }
        }
        final Article result = found;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(new ErrorResponse() {
                        @Override
                        public String getReason() {
                            return "No article " + id + " in this language";
                        }
                    });
                }
            }
        });
    }
}
