/*
 * Holds the views of the filter_country_picker layout so callers can reach them without lookups.
 * The one-argument inflate builds the layout with no parent. The three-argument inflate passes the
 * parent only so the root gets matching layout parameters and never lets the inflater attach it.
 * When attachToParent is true it adds the root to the parent itself, then hands the root to bind.
 * bind runs the constructor, which looks up each view by id once and keeps the references for the
 * binding's lifetime.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.miralio.investments.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout filter_country_picker, inflated on its own.
 */
public final class FilterCountryPickerBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View contentView;
    @NonNull
    public final View buttonBack;
    @NonNull
    public final View clearAllView;
    @NonNull
    public final RecyclerView countryListView;
    @NonNull
    public final View applyButton;

    private FilterCountryPickerBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.contentView = rootView.findViewById(R.id.contentView);
        this.buttonBack = rootView.findViewById(R.id.buttonBack);
        this.clearAllView = rootView.findViewById(R.id.clearAllView);
        this.countryListView = rootView.findViewById(R.id.countryListView);
        this.applyButton = rootView.findViewById(R.id.applyButton);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterCountryPickerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.filter_country_picker, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null or
            // addView throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterCountryPickerBinding bind(@NonNull View rootView) {
        return new FilterCountryPickerBinding(rootView);
    }
}
