/*
 * Inflates the minimized post-session layout into its parent and defers to the presenter, which is
 * shown after inflation and destroyed with the view. The nested Builder takes the presenter
 * through setPresenter, and build refuses a null presenter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.salesforce.android.chat.ui.R$id;
import com.salesforce.android.chat.ui.R$layout;
import com.salesforce.android.service.common.ui.views.SalesforceTextView;

/**
 * A view for minimized post session.
 */
public class MinimizedPostSessionView implements MinimizeViewBinder {

    public final MinimizedPostSessionPresenter presenter;

    public View rootView;

    MinimizedPostSessionView(Builder builder) {
        presenter = builder.presenter;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot true, inflate returns the parent, so rootView is the parent rather
        // than the inflated layout's own root.
        rootView = inflater.inflate(R$layout.chat_minimized_post_session, parent, true);

        ImageView chatImage = (ImageView) rootView.findViewById(R$id.chat_minimized_post_session_image);
        SalesforceTextView chatText = (SalesforceTextView) rootView.findViewById(R$id.chat_minimized_post_session_text);

        presenter.show();
    }

    @Override
    public void onDestroyView() {
        presenter.destroy();
    }

    public static class Builder implements ComponentBuilderResult {

        public MinimizedPostSessionPresenter presenter;

        @Override
        public Builder setPresenter(BaseRequestResult presenter) {
            // A presenter of any other type throws ClassCastException here, not later at build
            // time.
            this.presenter = (MinimizedPostSessionPresenter) presenter;
            return this;
        }

        @Override
        public ViewBinder build() {
            Preconditions2.checkNotNull(presenter);

            return new MinimizedPostSessionView(this);
        }

        @Override
        public int getKey() {
            return 5;
        }
    }

}
