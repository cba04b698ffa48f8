package unnamed;

import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Read-only pie settings; value line and value text positions are reported separately, each as a
 * SliceLabelPosition.
 */
public interface PieDataSetInterface extends IDataSet<PieEntry> {

    float getSliceSpace();

    boolean isSliceSpaceEnabled();

    float getSelectionShift();

    SliceLabelPosition getValueLineStyle();

    SliceLabelPosition getValueTextStyle();

    float getValueLineOffset();

    float getValueLineLength();

    boolean isValueLineVariable();

    float getValueLinePart1Length();

    float getValueLinePart2Length();

    boolean isUsingSliceColorAsValueLineColor();

    int getValueLineMode();
}
