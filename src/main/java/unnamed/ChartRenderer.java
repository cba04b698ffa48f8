/*
 * Abstract base that stores the view-port handler given at construction in a public field.
 */
package unnamed;

import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class ChartRenderer {

    public ViewPortHandler mViewPortHandler;

    public ChartRenderer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }
}
