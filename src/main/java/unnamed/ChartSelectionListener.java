package unnamed;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Listener for value selection events on a chart.
 */
public interface ChartSelectionListener {
    /**
     * Called when a value of the chart has been selected.
     *
     * @param e        the selected Entry
     * @param h      the highlight object describing the selected position
     */
    void onValueSelected(Entry e, Highlight h);

    /**
     * Called when nothing has been selected or an "un-select" has been made.
     */
    void onNothingSelected();
}
