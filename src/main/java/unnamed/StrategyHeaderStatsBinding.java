/*
 * View binding for view_strategy_header_stats, whose views are added straight into a
 * caller-supplied parent instead of a root of their own. inflate() attaches the layout to the
 * parent. The constructor then finds the skeleton, icon, label and value views by ID within that
 * parent, and getRoot() returns the parent itself.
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

/**
 * View binding of layout view_strategy_header_stats, whose views are merged into the given parent.
 */
public final class StrategyHeaderStatsBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final View skeleton;
    @NonNull
    public final ImageView statsIcon;
    @NonNull
    public final TextView statsLabel;
    @NonNull
    public final TextView statsValue;

    private StrategyHeaderStatsBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        // findViewById searches the whole parent, so a view with the same ID that the parent
        // already holds may be found instead.
        this.skeleton = rootView.findViewById(R.id.skeleton);
        this.statsIcon = rootView.findViewById(R.id.statsIcon);
        this.statsLabel = rootView.findViewById(R.id.statsLabel);
        this.statsValue = rootView.findViewById(R.id.statsValue);
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static StrategyHeaderStatsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the views to parent, so its return value is not
        // needed.
        inflater.inflate(R.layout.view_strategy_header_stats, parent);
        return new StrategyHeaderStatsBinding(parent);
    }
}
