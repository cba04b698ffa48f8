// The view lookup behind the kotlinx.android.synthetic accessors of fragments: the view of the
// fragment's layout, or null once the fragment's view is gone, typed for Kotlin as a platform
// type, as the Kotlin Android Extensions' own accessors are (the code reads them with ?. where
// a callback may come after its screen was left).
package kotlinx.android.synthetic;

import android.view.View;
import androidx.fragment.app.Fragment;

public final class SyntheticViews {

    private SyntheticViews() {
    }

    public static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : view.findViewById(id);
    }
}
