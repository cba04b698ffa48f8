/*
 * Binds the KYC verification dialog's layout, whose root must be a LinearLayout, and exposes its
 * verify button. inflate builds the view tree and hands its root to bind, which casts the root and
 * looks up the button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miralio.investments.R;

/**
 * View binding of layout dialog_kyc_verification.
 */
public final class DialogKycVerificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialButton buttonVerify;

    private DialogKycVerificationBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonVerify) {
        this.rootView = rootView;
        this.buttonVerify = buttonVerify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogKycVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at this point. The root is added to it afterwards
        // only when attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.dialog_kyc_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogKycVerificationBinding bind(@NonNull View rootView) {
        // A root of any other type throws ClassCastException, and a layout without buttonVerify
        // leaves the field null.
        return new DialogKycVerificationBinding((LinearLayout) rootView, rootView.findViewById(R.id.buttonVerify));
    }
}
