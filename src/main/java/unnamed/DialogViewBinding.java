/*
 * Binds a dialog layout whose views are merged into a caller's ViewGroup instead of being inflated
 * under a root of their own. The given parent becomes the binding's root. The title container,
 * icon, title, message and buttons container are looked up in it once, at construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.miralio.android.uikit.R;

/**
 * View binding of layout uikit_dialog_view, whose views are merged into the given parent.
 */
public final class DialogViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final LinearLayout titleContainerView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final LinearLayout buttonsContainerView;

    private DialogViewBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.titleContainerView = rootView.findViewById(R.id.titleContainerView);
        this.iconView = rootView.findViewById(R.id.iconView);
        this.titleView = rootView.findViewById(R.id.titleView);
        this.messageView = rootView.findViewById(R.id.messageView);
        this.buttonsContainerView = rootView.findViewById(R.id.buttonsContainerView);
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null parent, this two-argument inflate attaches the inflated views to it,
        // which is why the parent itself is wrapped rather than the inflated root.
        inflater.inflate(R.layout.uikit_dialog_view, parent);
        return new DialogViewBinding(parent);
    }
}
