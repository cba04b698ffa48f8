/*
 * Inflates a small layout and tells a ConnectingPresenter when that view is created and destroyed.
 * A Builder supplies the presenter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.salesforce.android.chat.ui.R;
import com.salesforce.android.service.common.ui.views.SalesforceTextView;

/**
 * Minimized view during initial connecting request.
 */
public class MinimizedConnectingView implements MinimizeViewBinder {

    public static class Builder implements ComponentBuilderResult {
        public ConnectingPresenter presenter;

        @Override
        public ComponentBuilderResult setPresenter(BaseRequestResult baseRequestResult) {
            // Throws ClassCastException if the argument isn't a ConnectingPresenter.
            presenter = (ConnectingPresenter) baseRequestResult;
            return this;
        }

        @Override
        public ComponentInstance build() {
            // setPresenter must run before build, or this check fails.
            Preconditions2.checkNotNull(presenter);
            return new MinimizedConnectingView(this);
        }

        @Override
        public int getKey() {
            return 2;
        }
    }

    public final ConnectingPresenter presenter;
    public View rootView;

    private MinimizedConnectingView(Builder builder) {
        presenter = builder.presenter;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        // Attaches the inflated layout to parent. The presenter is notified only after the child
        // views are looked up.
        rootView = inflater.inflate(R.layout.chat_minimized_connecting, parent, true);
        ImageView iconView = (ImageView) rootView.findViewById(R.id.chat_minimized_connecting_image);
        SalesforceTextView textView = (SalesforceTextView) rootView.findViewById(R.id.chat_minimized_connecting_text);

        presenter.onViewCreated();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the onViewCreated call in createView. The view itself is not cleared here.
        presenter.onViewDestroyed();
    }
}
