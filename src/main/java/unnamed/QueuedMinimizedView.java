/*
 * Shows a chat's queue status in a minimized view. createView inflates the layout, binds the two
 * text views and attaches this view to its QueueStatusView presenter. onDestroyView reverses that
 * by unregistering the presenter and clearing its minimizedView reference. showPosition and
 * showEstimatedWait write into the bound text views, so createView must run first. The wait bounds
 * are read once from the presenter's settings when the view is constructed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.salesforce.android.chat.ui.R;
import com.salesforce.android.service.common.ui.views.SalesforceTextView;

import java.text.NumberFormat;

public class QueuedMinimizedView implements MinimizeViewBinder {

    public View rootView;
    public final QueueStatusView presenter;
    public SalesforceTextView counterText;
    public SalesforceTextView queuedText;
    public int minWaitMinutes;
    public int maxWaitMinutes;

    private QueuedMinimizedView(Builder builder) {
        this.presenter = builder.presenter;
        minWaitMinutes = presenter.component.waitTimeSettings.getMinimumWaitMinutes();
        maxWaitMinutes = presenter.component.waitTimeSettings.getMaximumWaitMinutes();
    }

    /**
     * Formatting uses the default locale, so position 1233 displays as "#1,234" in a US locale.
     */
    public void showPosition(int position) {
        // Conversion from a zero based position to a nice number based position
        String placeInQueue = "#" + NumberFormat.getInstance().format(position + 1);
        counterText.setText(placeInQueue);
    }

    @Override
    public void onDestroyView() {
        QueueStatusView p = presenter;
        p.component.presenterRegistry.unregister(p);
        p.minimizedView = null;
    }

    @Override
    public void createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        rootView = layoutInflater.inflate(R.layout.chat_minimized_queued, viewGroup, true);

        counterText = rootView.findViewById(R.id.chat_minimized_queued_counter_text);
        queuedText = rootView.findViewById(R.id.chat_minimized_queued_text);

        presenter.attachView(this);
    }

    public void showEstimatedWait(int minutes, int position) {
        int newMinutes;
        queuedText.setText(rootView.getResources().getString(R.string.chat_minimized_queued_ewt_title));

        // Branch order matters. A non-positive estimate with people ahead shows the short-wait
        // text; otherwise an estimate below the minimum shows the minimum, one above the maximum
        // shows the long-wait text, and anything else shows the estimate itself. With min 2 and
        // max 30, minutes 0 at position 0 shows 2 minutes, and 45 shows the long text.
        if (minutes <= 0 && position > 0) {
            queuedText.setVisibility(View.GONE);
            counterText.setText(rootView.getResources().getString(R.string.chat_minimized_queued_ewt_short));
        } else if (minutes < minWaitMinutes) {
            queuedText.setVisibility(View.VISIBLE);
            counterText.setText(rootView.getResources().getQuantityString(R.plurals.chat_estimated_wait_time_minutes,
                    minWaitMinutes, NumberFormat.getInstance().format(minWaitMinutes)));
        } else if (minutes > maxWaitMinutes) {
            queuedText.setVisibility(View.GONE);
            counterText.setText(rootView.getResources().getString(R.string.chat_minimized_queued_ewt_long));
        } else {
            queuedText.setVisibility(View.VISIBLE);
            newMinutes = MathUtil.clamp(minutes, minWaitMinutes, maxWaitMinutes);
            counterText.setText(rootView.getResources().getQuantityString(R.plurals.chat_estimated_wait_time_minutes,
                    newMinutes, NumberFormat.getInstance().format(newMinutes)));
        }
    }

    public static class Builder implements ComponentBuilderResult {
        public QueueStatusView presenter;

        @Override
        public ComponentBuilderResult setPresenter(BaseRequestResult presenter) {
            // A presenter that is not a QueueStatusView makes this cast throw ClassCastException.
            this.presenter = (QueueStatusView) presenter;
            return this;
        }

        @Override
        public ComponentInstance build() {
            Preconditions2.checkNotNull(presenter);
            return new QueuedMinimizedView(this);
        }

        @Override
        public int getKey() {
            return 3;
        }
    }
}
