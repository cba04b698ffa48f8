/*
 * Holds the views of fragment_investments_history: the root plus its recycler and empty-state
 * text, each looked up once by id when the binding is built. Both inflate overloads end in bind,
 * which wraps a root that is already inflated. A binding can therefore come from fresh inflation
 * or from an existing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.miralio.investments.R;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout fragment_investments_history, inflated on its own.
 */
public final class InvestmentsHistoryBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvEmpty;

    private InvestmentsHistoryBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.recycler = rootView.findViewById(R.id.recycler);
        this.tvEmpty = rootView.findViewById(R.id.tvEmpty);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InvestmentsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InvestmentsHistoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that the root gets layout params suited to it. Attaching is
        // done by hand below, so when attachToParent is true the parent must not be null.
        View root = inflater.inflate(R.layout.fragment_investments_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InvestmentsHistoryBinding bind(@NonNull View rootView) {
        return new InvestmentsHistoryBinding(rootView);
    }
}
