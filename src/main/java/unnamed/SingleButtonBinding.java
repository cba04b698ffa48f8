/*
 * Binds the single button of a dialog layout whose views are inflated straight into a caller's
 * container. inflate attaches the layout's views to parent and then wraps parent itself, so
 * getRoot returns the caller's container rather than a new view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.miralio.android.uikit.widgets.buttons.TextButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.miralio.android.uikit.R;

/**
 * View binding of layout uikit_dialog_single_button, whose views are merged into the given parent.
 */
public final class SingleButtonBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final TextButton button;

    private SingleButtonBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.button = rootView.findViewById(R.id.button);
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the inflated views to parent, and the button is then
        // found by searching parent.
        inflater.inflate(R.layout.uikit_dialog_single_button, parent);
        return new SingleButtonBinding(parent);
    }
}
