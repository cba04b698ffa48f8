/*
 * Binds the icons, texts and link buttons of the uikit_alert_view layout. inflate adds the
 * layout's views straight into the given parent, and the constructor then finds each one there by
 * id. The parent therefore serves as root, and the binding owns no view of its own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.miralio.android.uikit.R;
import com.miralio.android.uikit.widgets.buttons.TextButton;

/**
 * View binding of layout uikit_alert_view, whose views are merged into the alert itself.
 */
public final class AlertViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextButton link;
    @NonNull
    public final TextButton secondaryLink;

    /**
     * Each id is looked up only at construction, so children added to or removed from the parent
     * later are not reflected in these final fields.
     */
    private AlertViewBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.statusIcon = rootView.findViewById(R.id.statusIcon);
        this.closeIcon = rootView.findViewById(R.id.closeIcon);
        this.title = rootView.findViewById(R.id.title);
        this.description = rootView.findViewById(R.id.description);
        this.link = rootView.findViewById(R.id.link);
        this.secondaryLink = rootView.findViewById(R.id.secondaryLink);
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent must already exist, because the layout is attached into it rather than
        // returned as a separate tree.
        inflater.inflate(R.layout.uikit_alert_view, parent);
        return new AlertViewBinding(parent);
    }
}
