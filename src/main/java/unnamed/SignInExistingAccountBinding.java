/*
 * Gives typed access to a sign-in form's toolbar, e-mail and password fields and its two buttons.
 * Both inflate methods build the view tree from the layout and pass its root to bind. The private
 * constructor that bind calls looks each view up by id once. getRoot hands back that same root,
 * and callers keep using the public fields after that.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.miralio.investments.R;
import androidx.appcompat.widget.Toolbar;
import com.miralio.android.uikit.widgets.textfield.TextFieldView;

/**
 * View binding of layout fragment_sign_in_existing_account, inflated on its own.
 */
public final class SignInExistingAccountBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextFieldView inputEmail;
    @NonNull
    public final TextFieldView inputPassword;
    @NonNull
    public final View btnSignInWithAccount;
    @NonNull
    public final View btnRegisterAnother;

    /**
     * Lookups search below rootView, so bind needs a root that contains these ids.
     */
    private SignInExistingAccountBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.inputEmail = rootView.findViewById(R.id.inputEmail);
        this.inputPassword = rootView.findViewById(R.id.inputPassword);
        this.btnSignInWithAccount = rootView.findViewById(R.id.btnSignInWithAccount);
        this.btnRegisterAnother = rootView.findViewById(R.id.btnRegisterAnother);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SignInExistingAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is handed to the inflater only so the root gets layout params from it. The root is
     * added to parent explicitly when attachToParent is true, which then requires a non-null
     * parent.
     */
    @NonNull
    public static SignInExistingAccountBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sign_in_existing_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignInExistingAccountBinding bind(@NonNull View rootView) {
        return new SignInExistingAccountBinding(rootView);
    }
}
