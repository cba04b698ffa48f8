/*
 * Declares one call that draws chart data onto a canvas within a viewport, using the given
 * animation phases and paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.data.ChartData;

public interface ChartRenderer2 {

    void draw(Canvas c, ChartData data, ViewPortHandler viewPortHandler, float phaseY, float phaseX, Paint paint);
}
