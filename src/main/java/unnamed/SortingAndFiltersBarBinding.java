/*
 * Binds the sorting and filters chips of a bar whose views are inflated into a caller's container.
 * inflate adds the layout's views to parent. The private constructor then finds both chips by id
 * inside parent and keeps parent as the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.miralio.investments.R;
import com.miralio.android.uikit.widgets.chip.ChipView;

/**
 * View binding of layout view_sorting_and_filters_bar, whose views are merged into the given parent.
 */
public final class SortingAndFiltersBarBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final ChipView sorting;
    @NonNull
    public final ChipView filters;

    private SortingAndFiltersBarBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.sorting = rootView.findViewById(R.id.sorting);
        this.filters = rootView.findViewById(R.id.filters);
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        // Returns the caller's container, not a view created by this binding.
        return rootView;
    }

    @NonNull
    public static SortingAndFiltersBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the views to parent. Its return value is not needed,
        // because the binding wraps parent.
        inflater.inflate(R.layout.view_sorting_and_filters_bar, parent);
        return new SortingAndFiltersBarBinding(parent);
    }
}
