package unnamed;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

/**
 * Interface for DataSets that provide needed information for fill-drawing.
 *
 */
public interface LineFillDataSet<T extends Entry> extends JK<T> {

    public boolean isDrawFilledEnabled();

    public int getFillColor();

    public int getFillAlpha();

    /**
     * The fill drawable is offered alongside the plain fill color and alpha.
     */
    public Drawable getFillDrawable();

    public float getLineWidth();
}
