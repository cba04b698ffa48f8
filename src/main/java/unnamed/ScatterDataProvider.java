/*
 * Extends BubbleHost with access to a chart's ScatterData.
 */
package unnamed;

import com.github.mikephil.charting.data.ScatterData;

public interface ScatterDataProvider extends BubbleHost {

    ScatterData getScatterData();

}
