/*
 * Inflates the badge layout straight into the given parent, then finds the icon, indicator and
 * text views inside that parent. The parent therefore serves as the binding's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.miralio.android.uikit.R;

/**
 * View binding of layout uikit_badge_view, whose views are merged into the badge itself.
 */
public final class BadgeViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView indicator;
    @NonNull
    public final TextView textView;

    /**
     * Private, so the only way to build one is through inflate, after the layout's views have been
     * added to rootView.
     */
    private BadgeViewBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.icon = rootView.findViewById(R.id.icon);
        this.indicator = rootView.findViewById(R.id.indicator);
        this.textView = rootView.findViewById(R.id.textView);
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgeViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent attaches the inflated views to it; the returned view is not needed,
        // because the lookups run on the parent.
        inflater.inflate(R.layout.uikit_badge_view, parent);
        return new BadgeViewBinding(parent);
    }
}
