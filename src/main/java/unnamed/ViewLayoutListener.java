package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;

/**
 * Removes itself after the first global layout of the view, then lays out the
 * owner's view again and hands it the extras.
 */
public class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The owner.
     */
    public final ViewHost owner;
    /**
     * The view.
     */
    public final View view;
    /**
     * The extras.
     */
    public final Map extras;

    /**
     * The Constructor.
     *
     * @param owner ViewHost.
     * @param view view.
     * @param extras extras.
     */
    public ViewLayoutListener(final ViewHost owner, final View view, final Map extras) {
        this.owner = owner;
        this.view = view;
        this.extras = extras;
    }

    @Override
    public void onGlobalLayout() {
        final int sdkInt = Build.VERSION.SDK_INT;
        // Removed before the content check, so the listener runs only once even when the owner has
        // no content yet.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // With no content there is nothing to lay out, so the extras are not applied.
        if (this.owner.content == null) {
            return;
        }
        this.owner.getView().requestLayout();
        this.owner.applyExtras(this.extras);
    }
}
