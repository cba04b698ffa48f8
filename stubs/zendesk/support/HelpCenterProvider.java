// Stand-in for zendesk.support.HelpCenterProvider of the Zendesk SDK (not served by any registry).
// There is no help-centre server: the categories of each locale are kept in memory, filled through
// setCategories, and answered asynchronously on the main thread.
package zendesk.support;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HelpCenterProvider {

    private final Support support;
    private final Map<Locale, List<Category>> categories = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    HelpCenterProvider(Support support) {
        this.support = support;
    }

    public synchronized void setCategories(Locale locale, List<Category> list) {
        categories.put(locale, new ArrayList<>(list));
    }

    /**
     * Answers with the categories of the locale override, or of the device locale when none is
     * set; a locale with nothing stored gives an empty list.
     */
    public void getCategories(final ZendeskCallback<List<Category>> callback) {
        Locale locale = support.getHelpCenterLocaleOverride();
        if (locale == null) {
            locale = Locale.getDefault();
        }
        final List<Category> result;
        synchronized (this) {
            List<Category> stored = categories.get(locale);
            result = stored == null ? new ArrayList<Category>() : new ArrayList<>(stored);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }
}
