// Stand-in for zendesk.support.guide.ViewArticleActivity of the Zendesk SDK (not served by any
// registry): a plain screen that shows the title and body of the help-centre article of the given id,
// as the help-centre provider answers it.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import zendesk.support.Article;
import zendesk.support.ProviderStore;
import zendesk.support.Support;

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
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        final TextView title = new TextView(this);
        title.setTextSize(20);
        final TextView body = new TextView(this);
        root.addView(title);
        root.addView(body);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root);
        setContentView(scrollView);
        ProviderStore providers = Support.INSTANCE.provider();
        if (articleId == NO_ARTICLE) {
            title.setText("No article was chosen");
        } else if (providers == null) {
            // Support is not initialised yet, so there is nothing to ask.
            title.setText("The article could not be loaded.");
        } else {
            title.setText("Loading…");
            providers.helpCenterProvider().getArticle(articleId, new ZendeskCallback<Article>() {
                @Override
                public void onSuccess(Article article) {
                    title.setText(article.getTitle());
                    body.setText(article.getBody());
                }

                @Override
                public void onError(ErrorResponse error) {
                    title.setText("The article could not be loaded.");
                }
            });
        }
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
