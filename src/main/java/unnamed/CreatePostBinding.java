/*
 * Wraps the root of the post-creation dialog layout and looks up its text field, edit text and
 * publish button once, at binding time, so callers reach them as plain fields. A binding comes
 * either from inflate, which builds the views, or from bind, which wraps a root that already
 * exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.miralio.investments.R;
import android.widget.Button;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of layout dialog_create_post, inflated on its own.
 */
public final class CreatePostBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextInputLayout postTextField;
    @NonNull
    public final TextInputEditText postMessageEditText;
    @NonNull
    public final Button publishButton;

    private CreatePostBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.postTextField = rootView.findViewById(R.id.postTextField);
        this.postMessageEditText = rootView.findViewById(R.id.postMessageEditText);
        this.publishButton = rootView.findViewById(R.id.publishButton);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CreatePostBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreatePostBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding the root afterwards means the binding always wraps the
        // layout's own root. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_create_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreatePostBinding bind(@NonNull View rootView) {
        return new CreatePostBinding(rootView);
    }
}
