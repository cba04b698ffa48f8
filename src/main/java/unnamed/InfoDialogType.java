/*
 * Pairs each info dialog variant with the layout resource id it uses, so callers pick a layout by
 * choosing a constant.
 */
package unnamed;

import com.miralio.presentation.R;

public enum InfoDialogType {
    NORMAL(R.layout.dialog_info),
    UPDATED(R.layout.dialog_info_new);

    public final int layoutRes;

    private InfoDialogType(int layoutRes) {
        this.layoutRes = layoutRes;
    }


    public final int getLayoutRes() {
        return this.layoutRes;
    }
}
