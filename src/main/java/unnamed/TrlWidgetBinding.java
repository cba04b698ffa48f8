/*
 * Wraps an inflated trading reliability widget and exposes its views, each found by id beneath the
 * layout's own root. The one-argument inflate delegates to the three-argument one with no parent.
 * That method always inflates the layout detached, adds the result to parent only when asked, and
 * hands the new root to bind, which just runs the private constructor. So the root is always the
 * layout's own top view, never the parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.miralio.investments.R;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding of layout view_trl_widget, inflated on its own.
 */
public final class TrlWidgetBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View shimmerCalculating;
    @NonNull
    public final View groupDataState;
    @NonNull
    public final TextView tvEmptyLabel;
    @NonNull
    public final View layoutTradingReliabilityValues;
    /**
     * In this layout the reliability group uses an image and a linear indicator, where the
     * redesigned layout uses a circular one.
     */
    @NonNull
    public final ImageView imTrlImage;
    @NonNull
    public final TextView trlScoreLabel;
    @NonNull
    public final LinearProgressIndicator trlScoreView;
    @NonNull
    public final TextView tvReliabilityLevelValue;
    @NonNull
    public final TextView tvReliabilityMaxLevelValue;
    @NonNull
    public final TextView safetyScoreLabel;
    @NonNull
    public final View layoutSafetyScoreValues;
    @NonNull
    public final LinearProgressIndicator safetyScoreView;
    @NonNull
    public final TextView tvSafetyScoreValue;
    @NonNull
    public final TextView tvSafetyScoreMaxValue;
    @NonNull
    public final TextView varScoreLabel;
    @NonNull
    public final View layoutVaRScoreValues;
    @NonNull
    public final LinearProgressIndicator varScoreView;
    @NonNull
    public final TextView tvVaRScoreValue;
    @NonNull
    public final TextView tvVaRScoreMaxValue;
    /**
     * No value view is paired with this label.
     */
    @NonNull
    public final TextView significantScoreLabel;
    @NonNull
    public final TextView extentScoreLabel;
    @NonNull
    public final TextView extentScoreValue;
    @NonNull
    public final TextView tradingDaysLabel;
    @NonNull
    public final TextView tradingDaysValue;

    /**
     * Unlike the merge-style bindings, these lookups search only the inflated tree, so views
     * elsewhere in a parent cannot be matched.
     */
    private TrlWidgetBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.shimmerCalculating = rootView.findViewById(R.id.shimmerCalculating);
        this.groupDataState = rootView.findViewById(R.id.groupDataState);
        this.tvEmptyLabel = rootView.findViewById(R.id.tvEmptyLabel);
        this.layoutTradingReliabilityValues = rootView.findViewById(R.id.layoutTradingReliabilityValues);
        this.imTrlImage = rootView.findViewById(R.id.imTrlImage);
        this.trlScoreLabel = rootView.findViewById(R.id.trlScoreLabel);
        this.trlScoreView = rootView.findViewById(R.id.trlScoreView);
        this.tvReliabilityLevelValue = rootView.findViewById(R.id.tvReliabilityLevelValue);
        this.tvReliabilityMaxLevelValue = rootView.findViewById(R.id.tvReliabilityMaxLevelValue);
        this.safetyScoreLabel = rootView.findViewById(R.id.safetyScoreLabel);
        this.layoutSafetyScoreValues = rootView.findViewById(R.id.layoutSafetyScoreValues);
        this.safetyScoreView = rootView.findViewById(R.id.safetyScoreView);
        this.tvSafetyScoreValue = rootView.findViewById(R.id.tvSafetyScoreValue);
        this.tvSafetyScoreMaxValue = rootView.findViewById(R.id.tvSafetyScoreMaxValue);
        this.varScoreLabel = rootView.findViewById(R.id.varScoreLabel);
        this.layoutVaRScoreValues = rootView.findViewById(R.id.layoutVaRScoreValues);
        this.varScoreView = rootView.findViewById(R.id.varScoreView);
        this.tvVaRScoreValue = rootView.findViewById(R.id.tvVaRScoreValue);
        this.tvVaRScoreMaxValue = rootView.findViewById(R.id.tvVaRScoreMaxValue);
        this.significantScoreLabel = rootView.findViewById(R.id.significantScoreLabel);
        this.extentScoreLabel = rootView.findViewById(R.id.extentScoreLabel);
        this.extentScoreValue = rootView.findViewById(R.id.extentScoreValue);
        this.tradingDaysLabel = rootView.findViewById(R.id.tradingDaysLabel);
        this.tradingDaysValue = rootView.findViewById(R.id.tradingDaysValue);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_* attributes are not turned into LayoutParams; they come
     * from whatever container later adds the view.
     */
    @NonNull
    public static TrlWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrlWidgetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while inflating detached turns the root's layout_* attributes into
        // LayoutParams for that parent's type, and addView below then attaches the view.
        View root = inflater.inflate(R.layout.view_trl_widget, parent, false);
        // Adding the view by hand keeps root as the layout's own top view, whereas inflating with
        // attachToRoot true would return parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps a root inflated elsewhere; the root is kept as given and searched for each id.
     */
    @NonNull
    public static TrlWidgetBinding bind(@NonNull View rootView) {
        return new TrlWidgetBinding(rootView);
    }
}
