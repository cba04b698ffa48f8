package unnamed;

import com.github.mikephil.charting.components.Legend;

import android.graphics.DashPathEffect;

/**
 * Describes one legend item. Size and line width start as NaN, and NaN never equals itself, so
 * test them with Float.isNaN rather than ==.
 */
public class LegendEntry {

    /**
     * the label string that represents this entry
     */
    public String label;

    /**
     * the form/shape of the legend
     */
    public Legend.LegendForm form = Legend.LegendForm.DEFAULT;

    /**
     * the form size of the legend
     */
    public float formSize = Float.NaN;

    /**
     * the line width of the shape (for LINE)
     */
    public float formLineWidth = Float.NaN;

    /**
     * line dash path effect used for shapes that consist of lines (for LINE)
     */
    public DashPathEffect formLineDashEffect = null;


    /**
     * the color for the drawn form
     */
    public int formColor = 1122867;

    /**
     * Leaves every field at its declared default: DEFAULT form, NaN size and width, and no dash
     * effect.
     */
    public LegendEntry() {
    }

    /**
     * Stores each argument as given, null or NaN included.
     */
    public LegendEntry(String label, Legend.LegendForm form, float formSize,
                       float formLineWidth, DashPathEffect formLineDashEffect,
                       int formColor) {
        this.label = label;
        this.form = form;
        this.formSize = formSize;
        this.formLineWidth = formLineWidth;
        this.formLineDashEffect = formLineDashEffect;
        this.formColor = formColor;
    }
}
