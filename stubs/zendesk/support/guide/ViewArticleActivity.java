// Stand-in for zendesk.support.guide.ViewArticleActivity of the Zendesk SDK (not served by any
// registry): a plain screen that shows which help-centre article was asked for. With no help-centre
// server there is no article text to show.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class ViewArticleActivity extends Activity {

    static final String EXTRA_ARTICLE_ID = "zendesk.support.guide.ARTICLE_ID";
    static final String EXTRA_CONTACT_US_BUTTON_VISIBLE = "zendesk.support.guide.ARTICLE_CONTACT_US_BUTTON_VISIBLE";

    private static final long NO_ARTICLE = -1L;

    /**
     * A builder with no article, used to make the article settings that another screen passes on.
     */
    public static Builder builder() {
        return new Builder(NO_ARTICLE);
    }

    public static Builder builder(long articleId) {
        return new Builder(articleId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long articleId = getIntent().getLongExtra(EXTRA_ARTICLE_ID, NO_ARTICLE);
        TextView text = new TextView(this);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(articleId == NO_ARTICLE ? "No article was chosen" : "Help Center article " + articleId);
        setContentView(text);
    }

    /**
     * The settings of the article screen.
     */
    public static class Config {

        final boolean contactUsButtonVisible;

        Config(boolean contactUsButtonVisible) {
            this.contactUsButtonVisible = contactUsButtonVisible;
        }

        void addTo(Intent intent) {
            intent.putExtra(EXTRA_CONTACT_US_BUTTON_VISIBLE, contactUsButtonVisible);
        }
    }

    public static class Builder {

        private final long articleId;
        private boolean contactUsButtonVisible = true;

        Builder(long articleId) {
            this.articleId = articleId;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsButtonVisible = visible;
            return this;
        }

        public Config config() {
            return new Config(contactUsButtonVisible);
        }

        /**
         * The given settings are added first, so this builder's own settings win.
         */
        public Intent intent(Context context, Config... configs) {
            Intent intent = new Intent(context, ViewArticleActivity.class);
            for (Config config : configs) {
                config.addTo(intent);
            }
            config().addTo(intent);
            intent.putExtra(EXTRA_ARTICLE_ID, articleId);
            return intent;
        }
    }
}
