/*
 * YAxis subclass holding extra label, line and placement settings as public fields; its
 * initializer defaults position to TOP and sets a 4 dp vertical offset, converted to pixels.
 */
package unnamed;

import com.github.mikephil.charting.utils.Utils;

import com.github.mikephil.charting.components.YAxis;

public class AxisSettings extends YAxis {

    public int labelWidth;
    public int labelHeight;
    public int lineWidth = 1;
    public int gridLineWidth = 1;
    public float labelRotationAngle = 0;

    public boolean wordWrapEnabled = false;
    public Position position;

    {
        position = Position.TOP;
        mYOffset = Utils.convertDpToPixel(4);
    }


    public enum Position {TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE}

}
