/*
 * Looks up the icon tab's ImageView once and keeps it with its root. inflate adds the layout to
 * the given parent and binds that parent, so getRoot returns the parent; bind throws when no
 * iconView is found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.miralio.android.uikit.R;

/**
 * View binding of layout icon_tab_view (a merge layout inflated into the tab view).
 */
public final class IconTabViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView iconView;

    private IconTabViewBinding(@NonNull View rootView, @NonNull ImageView iconView) {
        this.rootView = rootView;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTabViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches to parent, which is why bind then searches parent
        // rather than a returned view.
        inflater.inflate(R.layout.icon_tab_view, parent);
        return bind(parent);
    }

    @NonNull
    public static IconTabViewBinding bind(@NonNull View rootView) {
        ImageView iconView = rootView.findViewById(R.id.iconView);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: iconView");
        }
        return new IconTabViewBinding(rootView, iconView);
    }
}
