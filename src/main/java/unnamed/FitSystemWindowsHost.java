package unnamed;

import android.graphics.Rect;

/**
 * A view that reports fit system windows insets to a listener.
 */
public interface FitSystemWindowsHost {
    /**
     * Sets a listener for fit system windows operations.
     */
    void setOnFitSystemWindowsListener(FitSystemWindowsHost.OnFitSystemWindowsListener listener);

    /**
     * An interface to be notified on fit system windows operation.
     */
    interface OnFitSystemWindowsListener {
        /**
         * Called with the insets of a fit system windows operation.
         */
        void onFitSystemWindows(Rect insets);
    }
}
