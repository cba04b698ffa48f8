/*
 * Holds the root view of fragment_investments_active with its RecyclerView and the grEmpty view,
 * both found by id in the constructor. The inflate overloads never let the inflater attach the
 * root. The three-argument form passes parent only for layout parameters and adds the root itself
 * when attachToParent is true, then calls bind. bind accepts any root view without a cast and
 * stores whatever findViewById returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.miralio.investments.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout fragment_investments_active, inflated on its own.
 */
public final class FragmentInvestmentsActiveBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final View grEmpty;

    private FragmentInvestmentsActiveBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.recycler = rootView.findViewById(R.id.recycler);
        this.grEmpty = rootView.findViewById(R.id.grEmpty);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInvestmentsActiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInvestmentsActiveBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_investments_active, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInvestmentsActiveBinding bind(@NonNull View rootView) {
        return new FragmentInvestmentsActiveBinding(rootView);
    }
}
