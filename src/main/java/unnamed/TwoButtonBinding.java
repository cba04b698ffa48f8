/*
 * Inflates the two-button dialog layout into a caller's container and keeps the primary and
 * secondary TextButtons found there. The static inflate attaches the layout's views to the parent
 * before the private constructor looks up each button by id in that parent, which also serves as
 * root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.miralio.android.uikit.widgets.buttons.TextButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.miralio.android.uikit.R;

/**
 * View binding of layout uikit_dialog_two_buttons, whose views are merged into the given parent.
 */
public final class TwoButtonBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final TextButton primaryButton;
    @NonNull
    public final TextButton secondaryButton;

    /**
     * The parent must not already hold another view with these ids, since the search may return
     * that view first.
     */
    private TwoButtonBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.primaryButton = rootView.findViewById(R.id.primaryButton);
        this.secondaryButton = rootView.findViewById(R.id.secondaryButton);
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.uikit_dialog_two_buttons, parent);
        return new TwoButtonBinding(parent);
    }
}
