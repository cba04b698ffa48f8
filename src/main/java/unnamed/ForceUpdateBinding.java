/*
 * Holds the root LinearLayout and three views of the force_update layout. Both inflate overloads
 * inflate without attaching. When attachToParent is true, the three-argument overload adds the
 * root to the parent itself before calling bind. bind casts the root and looks up the help icon
 * and the two MaterialButtons by id, then passes them to the constructor, which only stores them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miralio.investments.R;

/**
 * View binding of layout force_update.
 */
public final class ForceUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivOpenHelpCenter;
    @NonNull
    public final MaterialButton btnUpdate;
    @NonNull
    public final MaterialButton btnWebVersionService;

    private ForceUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOpenHelpCenter,
            @NonNull MaterialButton btnUpdate, @NonNull MaterialButton btnWebVersionService) {
        this.rootView = rootView;
        this.ivOpenHelpCenter = ivOpenHelpCenter;
        this.btnUpdate = btnUpdate;
        this.btnWebVersionService = btnWebVersionService;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.force_update, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForceUpdateBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException when the given root is not a LinearLayout, so bind
        // only fits this layout's root.
        return new ForceUpdateBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.ivOpenHelpCenter),
                rootView.findViewById(R.id.btnUpdate),
                rootView.findViewById(R.id.btnWebVersionService));
    }
}
