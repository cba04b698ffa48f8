/*
 * Binds the AlertView of the alert_snackbar layout. inflate adds the layout's views directly into
 * the given parent, so that parent is also the binding's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.miralio.android.uikit.widgets.alerts.AlertView;
import com.miralio.presentation.R;

/**
 * View binding of layout alert_snackbar, whose alert is merged into the snackbar view itself.
 */
public final class AlertSnackbarBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final AlertView alertView;

    private AlertSnackbarBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        // The lookup runs once, here, over the whole parent after the merge.
        this.alertView = rootView.findViewById(R.id.alertView);
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertSnackbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The views join parent during this call, which is why the constructor can find them in
        // it.
        inflater.inflate(R.layout.alert_snackbar, parent);
        return new AlertSnackbarBinding(parent);
    }
}
