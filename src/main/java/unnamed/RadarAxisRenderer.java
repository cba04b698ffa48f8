package unnamed;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class RadarAxisRenderer extends AxisRendererBase {

    public RadarChart chart;

    public RadarAxisRenderer(ViewPortHandler viewPortHandler, AxisSettings axisSettings, RadarChart chart) {
        super(viewPortHandler, axisSettings, null);

        // the radar chart provides the dimensions used to decide how and where to draw
        this.chart = chart;
    }

    @Override
    public void drawLabels(Canvas canvas) {

        if (!axisSettings.enabled || !axisSettings.drawLabels) {
            return;
        }

        float labelRotationAngleDegrees = axisSettings.labelRotationAngle;

        // This point, center and pOut are all returned to the pool at the end of the method.
        ChartPoint2 pointF = ChartPoint2.getInstance(0.5f, 0.25f);

        axisLabelPaint.setTypeface(axisSettings.typeface);
        axisLabelPaint.setTextSize(axisSettings.textSize);
        axisLabelPaint.setColor(axisSettings.textColor);

        float sliceAngle = chart.getSliceAngle();

        // calculate the factor that is needed for transforming the value to
        // pixels
        float factor = chart.getFactor();

        ChartPoint2 center = chart.getCenterOffsets();
        // One pooled output point is reused for every label, so no point is allocated inside the
        // loop.
        ChartPoint2 pOut = ChartPoint2.getInstance(0, 0);
        // There is one label per entry of the largest data set, so every slice gets a label.
        for (int i = 0; i < chart.getData()
                .getMaxEntryCountSet()
                .getEntryCount(); i++) {

            ValueFormatter formatter = axisSettings.getFormatter();

            String label = formatter.getAxisLabel(i, axisSettings);

            // For example, a slice of 72 with i = 4 and rotation 270 gives 558 % 360 = 198.
            float angle = (sliceAngle * i + chart.getRotationAngle()) % 360f;

            // The radius is the full y range in pixels, so labels sit on the outer edge, pushed
            // out by half the rotated label width.
            float y = chart.getYRange() * factor;

            float labelWidth = axisLabelPaint.measureText(label);
            float labelHeight = axisLabelPaint.descent() - axisLabelPaint.ascent();
            double rad = Math.toRadians(labelRotationAngleDegrees);
            float rotatedWidth = (float) (Math.abs(labelWidth * Math.cos(rad)) + Math.abs(labelHeight * Math.sin(rad)));
            float rotatedHeight = (float) (Math.abs(labelWidth * Math.sin(rad)) + Math.abs(labelHeight * Math.cos(rad)));

            ChartMath.getPosition(center, y + rotatedWidth / 2f, angle, pOut);

            drawLabel(canvas, label, pOut.x, pOut.y - rotatedHeight / 2f, pointF, labelRotationAngleDegrees);
        }

        // center is recycled too, so it must not be used after this point.
        ChartPoint2.pool.recycle(center);
        ChartPoint2.pool.recycle(pOut);
        ChartPoint2.pool.recycle(pointF);
    }

    @Override
    public void drawExtras(Canvas canvas) { }
}
