/*
 * Inflates the trading-instrument layout into a caller's container and keeps the indicator view
 * and the symbol title and proportion texts found there. Only the static inflate creates it: the
 * layout's views join the parent first, and then the private constructor looks up each one by id
 * inside that parent, which it also holds as root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.miralio.investments.R;
import android.widget.TextView;

/**
 * View binding of layout view_trading_instrument, whose views are merged into the given parent.
 */
public final class TradingInstrumentBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;
    @NonNull
    public final View indicatorView;
    @NonNull
    public final TextView symbolTitle;
    @NonNull
    public final TextView symbolProportion;

    private TradingInstrumentBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        // The search covers the whole parent, so the parent must hold no other view with these
        // ids.
        this.indicatorView = rootView.findViewById(R.id.indicatorView);
        this.symbolTitle = rootView.findViewById(R.id.symbolTitle);
        this.symbolProportion = rootView.findViewById(R.id.symbolProportion);
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static TradingInstrumentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.view_trading_instrument, parent);
        return new TradingInstrumentBinding(parent);
    }
}
