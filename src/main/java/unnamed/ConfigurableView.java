/*
 * A one-row view whose items are a spacing of 2, a separator and a spacing of 1, set up the same
 * way by both constructors.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class ConfigurableView extends ViewBase {

    public ConfigurableView() {
        super();

        init();
    }

    private void init() {

        setRowCount(1);

        addItem(new SpacingItem(2))
                .addItem(new SeparatorItem())
                .addItem(new SpacingItem(1));

    }


    public ConfigurableView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();

    }

}
