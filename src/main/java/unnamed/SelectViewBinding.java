/*
 * Nothing new becomes the root: inflate adds the layout's views to the given parent, the binding
 * looks up its children there, and getRoot returns that parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.miralio.android.uikit.R;

/**
 * View binding of layout uikit_select_view, whose views are merged into the select view itself.
 */
public final class SelectViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final FrameLayout valueLayout;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView captionView;

    private SelectViewBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.labelView = rootView.findViewById(R.id.labelView);
        this.valueLayout = rootView.findViewById(R.id.valueLayout);
        this.valueView = rootView.findViewById(R.id.valueView);
        this.captionView = rootView.findViewById(R.id.captionView);
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent without an attach flag attaches the inflated views to it, which is
        // why the constructor then searches the parent for each id.
        inflater.inflate(R.layout.uikit_select_view, parent);
        return new SelectViewBinding(parent);
    }
}
