/*
 * Binds the views of the view_about_trl layout, which inflate adds straight into the given parent
 * instead of giving them a root of their own. The parent therefore serves as the binding's root,
 * and the constructor finds each view in it by id once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.miralio.investments.R;
import android.widget.TextView;
import com.miralio.investments.presentation.strategy.detail.about.view.ReliabilityLevelView;

/**
 * View binding of layout view_about_trl, whose views are merged into the given parent.
 */
public final class AboutTrlBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final TextView levelDescriptionText;
    @NonNull
    public final ReliabilityLevelView progressReliabilityLevel;
    @NonNull
    public final View tvTradingReliabilityFaq;

    private AboutTrlBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        // These lookups search the whole parent, including any views it held before the layout was
        // merged in.
        this.levelDescriptionText = rootView.findViewById(R.id.levelDescriptionText);
        this.progressReliabilityLevel = rootView.findViewById(R.id.progressReliabilityLevel);
        this.tvTradingReliabilityFaq = rootView.findViewById(R.id.tvTradingReliabilityFaq);
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutTrlBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is attached to parent during this call, before the constructor looks the
        // views up; calling inflate twice on one parent adds the views twice.
        inflater.inflate(R.layout.view_about_trl, parent);
        return new AboutTrlBinding(parent);
    }
}
