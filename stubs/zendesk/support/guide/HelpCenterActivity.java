// Stand-in for zendesk.support.guide.HelpCenterActivity of the Zendesk SDK (not served by any
// registry): a plain screen that lists the help-centre categories of the chosen locale, as the
// help-centre provider answers them, with loading and error states that subclasses can follow.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.List;

import zendesk.core.RetryAction;
import zendesk.support.Category;
import zendesk.support.ProviderStore;
import zendesk.support.Support;

/**
 * Builds a plain view in code, asks the help-centre provider for the current locale's categories,
 * and shows only their names as text rows. Unlike the Zendesk SDK's help centre, this stub lists
 * no sections or articles, and nothing on it opens an article.
 */
public class HelpCenterActivity extends Activity {

    static final String EXTRA_CONTACT_US_BUTTON_VISIBLE = "zendesk.support.guide.HELP_CENTER_CONTACT_US_BUTTON_VISIBLE";

    private TextView statusView;
    private LinearLayout categoriesView;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setTextSize(20);
        title.setText("Help Center");
        statusView = new TextView(this);
        categoriesView = new LinearLayout(this);
        categoriesView.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(statusView);
        root.addView(categoriesView);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root);
        setContentView(scrollView);
        loadCategories();
    }

    private void loadCategories() {
        ProviderStore providers = Support.INSTANCE.provider();
        if (providers == null) {
            // Support is not initialised yet, so there is nothing to ask.
            showLoadArticleErrorWithRetry(HelpCenterMvp.ErrorType.CATEGORIES_LOAD, new Retry());
            return;
        }
        showLoadingState();
        providers.helpCenterProvider().getCategories(new ZendeskCallback<List<Category>>() {
            @Override
            public void onSuccess(List<Category> categories) {
                if (isFinishing()) {
                    return;
                }
                hideLoadingState();
                showCategories(categories);
                announceContentLoaded();
            }

            @Override
            public void onError(ErrorResponse error) {
                if (isFinishing()) {
                    return;
                }
                hideLoadingState();
                showLoadArticleErrorWithRetry(HelpCenterMvp.ErrorType.CATEGORIES_LOAD, new Retry());
            }
        });
    }

    private void showCategories(List<Category> categories) {
        categoriesView.removeAllViews();
        if (categories.isEmpty()) {
            showStatus("There is nothing in the Help Center for this language yet.", null);
        }
        for (Category category : categories) {
            TextView item = new TextView(this);
            item.setTextSize(16);
            item.setText(category.getName());
            categoriesView.addView(item);
        }
    }

    private void showStatus(CharSequence text, View.OnClickListener onClick) {
        statusView.setText(text);
        statusView.setOnClickListener(onClick);
        statusView.setVisibility(View.VISIBLE);
    }

    public void showLoadingState() {
        showStatus("Loading…", null);
    }

    public void hideLoadingState() {
        statusView.setVisibility(View.GONE);
    }

    public void showNoConnectionError() {
        showStatus("No connection. Tap to try again.", new Retry());
    }

    public void showLoadArticleErrorWithRetry(HelpCenterMvp.ErrorType errorType, final RetryAction retryAction) {
        showStatus("The Help Center could not be loaded. Tap to try again.", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryAction.onRetry();
            }
        });
    }

    public void announceContentLoaded() {
        categoriesView.announceForAccessibility("Help Center loaded");
    }

    public void exitActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }

    private class Retry implements RetryAction, View.OnClickListener {

        @Override
        public void onRetry() {
            loadCategories();
        }

        @Override
        public void onClick(View view) {
            onRetry();
        }
    }

    public static class Builder {

        private boolean contactUsButtonVisible = true;

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsButtonVisible = visible;
            return this;
        }

        /**
         * The article settings are carried for the articles that this screen opens.
         */
        public Intent intent(Context context, ViewArticleActivity.Config... articleConfigs) {
            Intent intent = new Intent(context, HelpCenterActivity.class);
            // This stub writes the contact-us flag but never reads it, so no contact-us button
            // appears either way, unlike the Zendesk SDK, which shows one unless it is turned off.
            intent.putExtra(EXTRA_CONTACT_US_BUTTON_VISIBLE, contactUsButtonVisible);
            for (ViewArticleActivity.Config config : articleConfigs) {
                config.addTo(intent);
            }
            return intent;
        }
    }
}
