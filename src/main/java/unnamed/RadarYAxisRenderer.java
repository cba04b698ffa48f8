/*
 * Computes and draws the value axis of a radar chart. computeAxisValues turns the data bounds and
 * label settings into the axis entries, decimal count, minimum, maximum and range.
 * renderAxisLabels then writes each entry's label along the radius at the chart's rotation angle.
 * renderLimitLines draws each enabled threshold as a closed polygon at the matching radius. Both
 * drawing methods take pooled ChartPoint2 instances from the chart and return them to the pool
 * when done.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;

import com.github.mikephil.charting.charts.RadarChart;

import java.util.List;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.renderer.YAxisRenderer;

public class RadarYAxisRenderer extends YAxisRenderer {
    /**
     * Source of the center, scale factor, rotation and slice angle for both drawing passes.
     */
    public RadarChart chart;
    /**
     * Reused for every limit line and reset before each one, so no Path is allocated while
     * drawing.
     */
    public Path path = new Path();

    public RadarYAxisRenderer(ViewPortHandler viewPortHandler, ChartSettings settings, RadarChart chart) {
        super(viewPortHandler, settings, null);
        this.chart = chart;
    }

    @Override
    public void computeAxisValues(float min, float max) {
        int labelCount = this.axis.labelCount;
        double range = (double) Math.abs(max - min);
        // Zero labels, a non-positive range or an infinite range go to the else branch, which
        // leaves the axis with no entries.
        if (labelCount != 0 && !(range <= 0.0D) && !Double.isInfinite(range)) {
            // The raw step is the range split across the labels, then rounded by
            // ChartMath.niceNumber.
            double interval = ChartMath.niceNumber(range / (double) labelCount);
            if (this.axis.granularityEnabled && interval < (double) this.axis.granularity) {
                interval = (double) this.axis.granularity;
            }

            // The int cast truncates the base-10 exponent toward zero, so any interval above 0.1
            // and below 10 gets exponent 0.
            double magnitude = ChartMath.niceNumber(Math.pow(10.0D, (double) ((int) Math.log10(interval))));
            // A step whose integer ratio to the magnitude exceeds 5 jumps to ten times the
            // magnitude. Example: magnitude 1 and interval 7 give 7 > 5, so the interval becomes
            // 10.
            if ((double) ((int) (interval / magnitude)) > 5) {
                interval = Math.floor(magnitude * 10.0D);
            }

            boolean centerLabels = this.axis.isCenterAxisLabels();
            // Starts at 1 when labels are centered; the loop below adds one per step from first to
            // last.
            int count = centerLabels ? 1 : 0;
            int total;
            // Forced labels place exactly labelCount evenly spaced entries from min through max,
            // and interval then only sets decimals. Example: min 0, max 100 and 5 labels give step
            // 25 and entries 0, 25, 50, 75, 100.
            if (this.axis.forceLabels) {
                float step = (float) range / (float) (labelCount - 1);
                this.axis.entryCount = labelCount;
                // Arrays only grow when too small; entryCount, not the array length, marks how
                // many entries are valid.
                if (this.axis.entries.length < labelCount) {
                    this.axis.entries = new float[labelCount];
                }

                for (int i = 0; i < labelCount; ++i) {
                    this.axis.entries[i] = min;
                    min += step;
                }

                total = labelCount;
            } else {
                double first;
                if (interval == 0.0D) {
                    first = 0.0D;
                } else {
                    // First multiple of interval at or above min. Example: min 3 and interval 20
                    // give 20.
                    first = Math.ceil((double) min / interval) * interval;
                }

                if (centerLabels) {
                    first -= interval;
                }

                double last;
                if (interval == 0.0D) {
                    last = 0.0D;
                } else {
                    // Last multiple of interval at or below max, passed through
                    // ChartMath.roundToAxis.
                    last = ChartMath.roundToAxis(Math.floor((double) max / interval) * interval);
                }

                if (interval != 0.0D) {
                    for (double value = first; value <= last; value += interval) {
                        ++count;
                    }
                }

                // One entry past the counted range is kept. Example: min 0, max 100, interval 20,
                // not centered, counts 0 to 100 as 6 values, so total is 7, entries run from 0 to
                // 120 in steps of 20, and axisMaximum becomes 120.
                total = count + 1;
                this.axis.entryCount = total;
                if (this.axis.entries.length < total) {
                    this.axis.entries = new float[total];
                }

                for (int i = 0; i < total; ++i) {
                    // turns -0.0 into 0.0
                    if (first == 0.0D) {
                        first = 0.0D;
                    }

                    this.axis.entries[i] = (float) first;
                    first += interval;
                }
            }

            if (interval < 1.0D) {
                // Digits needed to show the step. Example: 0.25 gives ceil(0.60) = 1, and 0.05
                // gives ceil(1.30) = 2.
                this.axis.decimals = (int) Math.ceil(-Math.log10(interval));
            } else {
                this.axis.decimals = 0;
            }

            if (centerLabels) {
                if (this.axis.centeredEntries.length < total) {
                    this.axis.centeredEntries = new float[total];
                }

                // Half the gap between the first two entries, so this branch reads at least two
                // entries.
                float offset = (this.axis.entries[1] - this.axis.entries[0]) / 2.0F;

                for (int i = 0; i < total; ++i) {
                    this.axis.centeredEntries[i] = this.axis.entries[i] + offset;
                }
            }

            AxisConfig axis = this.axis;
            // The bounds come from the computed entries rather than from the min and max passed
            // in, so they can extend past the data.
            axis.axisMinimum = axis.entries[0];
            axis.axisMaximum = axis.entries[total - 1];
            axis.axisRange = Math.abs(axis.axisMaximum - axis.axisMinimum);
        } else {
            this.axis.entries = new float[0];
            this.axis.centeredEntries = new float[0];
            this.axis.entryCount = 0;
        }
    }

    @Override
    public void renderAxisLabels(Canvas canvas) {
        if (this.axisSettings.enabled && this.axisSettings.drawLabels) {
            labelPaint.setTypeface(this.axisSettings.typeface);
            labelPaint.setTextSize(this.axisSettings.textSize);
            labelPaint.setColor(this.axisSettings.textColor);
            ChartPoint2 center = this.chart.getCenterOffsets();
            ChartPoint2 position = ChartPoint2.getInstance(0.0F, 0.0F);
            // Pixels per axis unit: a label's radius is its distance above axisMinimum times this
            // factor.
            float factor = this.chart.getFactor();
            ChartSettings settings = this.axisSettings;
            int from;
            // Hiding the bottom entry starts the loop at index 1, and hiding the top entry stops
            // it before the last index. Example: 7 entries with both hidden draws indices 1 to 5.
            if (!settings.drawBottomLabelEntry) {
                from = 1;
            } else {
                from = 0;
            }

            int to = settings.entryCount;
            if (!settings.drawTopLabelEntry) {
                to--;
            }

            for (int i = from; i < to; ++i) {
                AxisConfig axis = this.axisSettings;
                ChartMath.getPosition(center, (axis.entries[i] - axis.axisMinimum) * factor, this.chart.getRotationAngle(), position);
                // Each label sits 10 units to the right of its point on the rotation-angle radius.
                canvas.drawText(this.axisSettings.getFormattedLabel(i), position.x + 10.0F, position.y, labelPaint);
            }

            // Both points go back to the pool only after the loop, because position is reused for
            // every label.
            ChartPoint2.pool.recycle(center);
            ChartPoint2.pool.recycle(position);
        }
    }

    @Override
    public void renderLimitLines(Canvas canvas) {
        List<ThresholdLine> limitLines = this.axisSettings.limitLines;
        if (limitLines != null) {
            float sliceAngle = this.chart.getSliceAngle();
            float factor = this.chart.getFactor();
            ChartPoint2 center = this.chart.getCenterOffsets();
            ChartPoint2 position = ChartPoint2.getInstance(0.0F, 0.0F);

            for (int i = 0; i < limitLines.size(); ++i) {
                ThresholdLine line = limitLines.get(i);
                if (line.enabled) {
                    this.limitLinePaint.setColor(line.lineColor);
                    this.limitLinePaint.setPathEffect(line.dashPathEffect);
                    this.limitLinePaint.setStrokeWidth(line.lineWidth);
                    // The radius measures the limit from the chart's Y minimum, scaled by the same
                    // factor as the labels.
                    float radius = (line.limit - this.chart.getYChartMin()) * factor;
                    Path path = this.path;
                    path.reset();

                    // There is one vertex per entry of the data set with the most entries, at
                    // angles rotation + j * sliceAngle. With five entries and a 72-degree slice
                    // angle this traces a pentagon.
                    for (int j = 0; j < this.chart.getData().getMaxEntryCountSet().getEntryCount(); ++j) {
                        ChartMath.getPosition(center, radius, this.chart.getRotationAngle() + (float) j * sliceAngle, position);
                        if (j == 0) {
                            path.moveTo(position.x, position.y);
                        } else {
                            path.lineTo(position.x, position.y);
                        }
                    }

                    // close() joins the last vertex back to the first, which completes the
                    // polygon.
                    path.close();
                    canvas.drawPath(path, this.limitLinePaint);
                }
            }

            ChartPoint2.pool.recycle(center);
            ChartPoint2.pool.recycle(position);
        }
    }
}
