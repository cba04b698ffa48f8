/*
 * Inflates the trading reliability level layout into a caller's container and keeps its views: the
 * container, the gradient circular indicator, the level label, the score-change image and text,
 * and the value text. The static inflate first attaches the layout's views to the parent. The
 * private constructor then finds each view by id within that parent, which it also keeps as root.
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
import com.miralio.investments.presentation.strategy.detail.redesign.view.GradientCircularProgressView;

/**
 * View binding of layout view_trading_reliability_level, whose views are merged into the given parent.
 */
public final class TradingReliabilityLevelBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final View trlContainer;
    @NonNull
    public final GradientCircularProgressView trlIndicatorView;
    @NonNull
    public final TextView trlLevelLabel;
    @NonNull
    public final ImageView trlScoreDeltaImage;
    @NonNull
    public final TextView trlScoreDeltaText;
    @NonNull
    public final TextView trlValue;

    /**
     * Each lookup searches the parent's whole subtree, so the parent must hold no other views with
     * these ids, or one of those may be returned instead.
     */
    private TradingReliabilityLevelBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.trlContainer = rootView.findViewById(R.id.trlContainer);
        this.trlIndicatorView = rootView.findViewById(R.id.trlIndicatorView);
        this.trlLevelLabel = rootView.findViewById(R.id.trlLevelLabel);
        this.trlScoreDeltaImage = rootView.findViewById(R.id.trlScoreDeltaImage);
        this.trlScoreDeltaText = rootView.findViewById(R.id.trlScoreDeltaText);
        this.trlValue = rootView.findViewById(R.id.trlValue);
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static TradingReliabilityLevelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.view_trading_reliability_level, parent);
        return new TradingReliabilityLevelBinding(parent);
    }
}
