/*
 * Holds a tab's text view and badge view. The layout's views are merged into the tab view passed
 * as parent, and the constructor looks up both views by id inside it. getRoot returns that parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.miralio.android.uikit.R;
import com.miralio.android.uikit.widgets.badge.BadgeView;

/**
 * View binding of layout uikit_text_tab_view, whose views are merged into the tab itself.
 */
public final class TextTabViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final BadgeView badgeView;

    private TextTabViewBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.textView = rootView.findViewById(R.id.textView);
        this.badgeView = rootView.findViewById(R.id.badgeView);
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static TextTabViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout's views join parent directly, so the binding is built on parent rather than
        // on what inflate returns; parent is required because it holds the merged views.
        inflater.inflate(R.layout.uikit_text_tab_view, parent);
        return new TextTabViewBinding(parent);
    }
}
