/*
 * Inflates layout view_about_trader_card straight into a parent supplied by the caller, then
 * collects eleven of its views by id into public final fields. The static inflate is the only way
 * to get an instance; it attaches the views and then runs the private constructor on that same
 * parent. Because lookups run on the parent, getRoot returns the parent, and a view already in the
 * parent with one of these ids may be the one found.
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
 * View binding of layout view_about_trader_card, whose views are merged into the given parent.
 */
public final class AboutTraderCardViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final TextView tvStrategyProviderName;
    @NonNull
    public final TextView tvStrategyProviderShortDescription;
    @NonNull
    public final TextView tvStrategyProviderDescription;
    @NonNull
    public final TextView tvSeeDetail;
    @NonNull
    public final TextView tvIdentityVerified;
    @NonNull
    public final TextView tvReliabilityTitle;
    /**
     * reliabilityScoreGroup is held only as a View, so its concrete class is not exposed.
     */
    @NonNull
    public final View reliabilityScoreGroup;
    @NonNull
    public final LinearProgressIndicator pbReliabilityScore;
    @NonNull
    public final TextView tvScoreValue;
    @NonNull
    public final TextView tvScoreDelta;
    @NonNull
    public final ImageView imScoreDelta;

    /**
     * This must run after the layout is attached, since findViewById searches the parent's subtree
     * and constructing first would leave every field null.
     */
    private AboutTraderCardViewBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.tvStrategyProviderName = rootView.findViewById(R.id.tvStrategyProviderName);
        this.tvStrategyProviderShortDescription = rootView.findViewById(R.id.tvStrategyProviderShortDescription);
        this.tvStrategyProviderDescription = rootView.findViewById(R.id.tvStrategyProviderDescription);
        this.tvSeeDetail = rootView.findViewById(R.id.tvSeeDetail);
        this.tvIdentityVerified = rootView.findViewById(R.id.tvIdentityVerified);
        this.tvReliabilityTitle = rootView.findViewById(R.id.tvReliabilityTitle);
        this.reliabilityScoreGroup = rootView.findViewById(R.id.reliabilityScoreGroup);
        this.pbReliabilityScore = rootView.findViewById(R.id.pbReliabilityScore);
        this.tvScoreValue = rootView.findViewById(R.id.tvScoreValue);
        this.tvScoreDelta = rootView.findViewById(R.id.tvScoreDelta);
        this.imScoreDelta = rootView.findViewById(R.id.imScoreDelta);
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutTraderCardViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate with a non-null root attaches the inflated views to parent, so
        // no View needs to be kept from this call.
        inflater.inflate(R.layout.view_about_trader_card, parent);
        return new AboutTraderCardViewBinding(parent);
    }
}
