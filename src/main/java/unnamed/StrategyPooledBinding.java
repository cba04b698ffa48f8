/*
 * Holds the views of layout fragment_strategy_pooled: a tab row, its shimmer placeholder and a
 * view pager. Both inflate methods end in bind, and the constructor looks up the three views by id
 * once. getRoot returns the inflated root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.miralio.investments.R;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout fragment_strategy_pooled, inflated on its own.
 */
public final class StrategyPooledBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final View shimmerTabs;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so every instance comes through bind, either directly with an existing root or
     * after one of the inflate methods.
     */
    private StrategyPooledBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.tabs = rootView.findViewById(R.id.tabs);
        this.shimmerTabs = rootView.findViewById(R.id.shimmerTabs);
        this.viewPager = rootView.findViewById(R.id.viewPager);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StrategyPooledBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root gets no layout params from a parent until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StrategyPooledBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated without attaching and then added by hand, so here parent
        // only supplies the layout params. When attachToParent is true, parent must not be null,
        // or addView fails.
        View root = inflater.inflate(R.layout.fragment_strategy_pooled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StrategyPooledBinding bind(@NonNull View rootView) {
        return new StrategyPooledBinding(rootView);
    }
}
