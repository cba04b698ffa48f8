/*
 * Inflates the redesigned trading reliability layout into a caller's container and keeps its
 * views: a data-state group, a circular gradient indicator with the reliability level and its
 * maximum, linear indicators with value and maximum texts for the safety and VaR scores, and value
 * texts for the extent score and trading days. The static inflate attaches the layout's views to
 * the parent. The private constructor then finds each view by id in that parent, which it also
 * holds as root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.miralio.investments.R;
import android.widget.TextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.miralio.investments.presentation.strategy.detail.redesign.view.GradientCircularProgressView;

/**
 * View binding of layout view_trl_redesign, whose views are merged into the given parent.
 */
public final class TrlRedesignViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final View groupDataState;
    /**
     * The reliability level group: its container, its label, its circular indicator, and the value
     * and maximum texts that follow.
     */
    @NonNull
    public final View layoutTradingReliabilityValues;
    @NonNull
    public final TextView trlScoreLabel;
    @NonNull
    public final GradientCircularProgressView trlScoreView;
    @NonNull
    public final TextView tvReliabilityLevelValue;
    @NonNull
    public final TextView tvReliabilityMaxLevelValue;
    /**
     * The safety-score group: a container, a linear indicator, then the value and maximum texts.
     */
    @NonNull
    public final View layoutSafetyScoreValues;
    @NonNull
    public final LinearProgressIndicator safetyScoreView;
    @NonNull
    public final TextView tvSafetyScoreValue;
    @NonNull
    public final TextView tvSafetyScoreMaxValue;
    /**
     * The VaR-score group has the same shape as the safety group.
     */
    @NonNull
    public final View layoutVaRScoreValues;
    @NonNull
    public final LinearProgressIndicator varScoreView;
    @NonNull
    public final TextView tvVaRScoreValue;
    @NonNull
    public final TextView tvVaRScoreMaxValue;
    /**
     * The extent score and trading days have only a value text each, with no indicator or maximum
     * text.
     */
    @NonNull
    public final TextView extentScoreValue;
    @NonNull
    public final TextView tradingDaysValue;

    private TrlRedesignViewBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.groupDataState = rootView.findViewById(R.id.groupDataState);
        this.layoutTradingReliabilityValues = rootView.findViewById(R.id.layoutTradingReliabilityValues);
        this.trlScoreLabel = rootView.findViewById(R.id.trlScoreLabel);
        this.trlScoreView = rootView.findViewById(R.id.trlScoreView);
        this.tvReliabilityLevelValue = rootView.findViewById(R.id.tvReliabilityLevelValue);
        this.tvReliabilityMaxLevelValue = rootView.findViewById(R.id.tvReliabilityMaxLevelValue);
        this.layoutSafetyScoreValues = rootView.findViewById(R.id.layoutSafetyScoreValues);
        this.safetyScoreView = rootView.findViewById(R.id.safetyScoreView);
        this.tvSafetyScoreValue = rootView.findViewById(R.id.tvSafetyScoreValue);
        this.tvSafetyScoreMaxValue = rootView.findViewById(R.id.tvSafetyScoreMaxValue);
        this.layoutVaRScoreValues = rootView.findViewById(R.id.layoutVaRScoreValues);
        this.varScoreView = rootView.findViewById(R.id.varScoreView);
        this.tvVaRScoreValue = rootView.findViewById(R.id.tvVaRScoreValue);
        this.tvVaRScoreMaxValue = rootView.findViewById(R.id.tvVaRScoreMaxValue);
        this.extentScoreValue = rootView.findViewById(R.id.extentScoreValue);
        this.tradingDaysValue = rootView.findViewById(R.id.tradingDaysValue);
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static TrlRedesignViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaching here is what lets the constructor find the merged views by searching parent.
        inflater.inflate(R.layout.view_trl_redesign, parent);
        return new TrlRedesignViewBinding(parent);
    }
}
