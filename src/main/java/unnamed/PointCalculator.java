package unnamed;

import com.github.mikephil.charting.highlight.Highlight;

/**
 * Strategy that turns horizontal and vertical ranges into a Highlight.
 */
public interface PointCalculator {

    Highlight calculate(float h_range, float v_range);
}
