/*
 * Builds legend entries from chart data sets and draws them as forms and labels on a canvas.
 * computeLegend must run before renderLegend: it hands the entries it builds to the legend (unless
 * the legend is custom), measures every label, and, for horizontal layout, records per-entry label
 * sizes, line-break flags and line widths that renderLegend reads back by index. Entries with a
 * null label are form-only entries that stack together with the labelled entry that follows them.
 * Both passes configure labelPaint from the legend's typeface, size and color, so measuring and
 * drawing use the same font. drawForm paints one entry's shape and is called from both layouts.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.BarDataSet;

/**
 * Relies on the inherited mViewPortHandler for the content rectangle and the chart size used in
 * layout and placement.
 */
public class LegendRenderer extends ChartRenderer {

    /**
     * paint for the text
     */
    public Paint labelPaint;

    /**
     * paint for the form (including stroke)
     */
    public Paint formPaint;

    /**
     * the legend object this renderer renders
     */
    public Legend legend;

    /**
     * legend entries computed from the chart data
     */
    public List<LegendEntry> computedEntries = new ArrayList<>(16);

    /**
     * Reused by renderLegend on each call to receive the font metrics of labelPaint.
     */
    public Paint.FontMetrics fontMetricsBuffer = new Paint.FontMetrics();

    /**
     * Starts with an anti-aliased, left-aligned 9dp label paint and a filled form paint;
     * computeLegend and renderLegend later overwrite the label typeface, size and color from the
     * legend.
     */
    public LegendRenderer(ViewPortHandler viewPortHandler, Legend legend) {
        super(viewPortHandler);

        this.legend = legend;

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(ChartMath.dpToPixels(9f));
        labelPaint.setTextAlign(Paint.Align.LEFT);

        formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        formPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Prepares the legend and calculates all needed forms, labels and colors.
     */
    public void computeLegend(LineData<?> chartData) {

        // For a custom legend the stored entries are left as they are, and only the measuring
        // below runs.
        if (!legend.isLegendCustom) {

            // The list is reused across calls, so it is cleared first; without this, entries would
            // pile up on every recompute.
            computedEntries.clear();

            // loop for building up the colors and labels used in the legend
            for (int i = 0; i < chartData.getDataSetCount(); i++) {

                // Stacked bar sets give one entry per stack value, pie sets one per slice,
                // color-label sets with a label color other than 1122867 give two, and all others
                // give one per color.
                BarDataSet dataSet = chartData.getDataSetByIndex(i);
                List<Integer> clrs = dataSet.getColors();
                int entryCount = dataSet.getEntryCount();

                // if we have a barchart with stacked bars
                if (dataSet instanceof StackedDataSet && ((StackedDataSet) dataSet).isStacked()) {

                    StackedDataSet barDataSet = (StackedDataSet) dataSet;

                    String[] sLabels = barDataSet.getStackLabels();

                    // Bounded by both the color count and the stack size. Labels wrap with modulo,
                    // so 2 stack labels over 3 stack values give labels 0, 1, 0.
                    for (int j = 0; j < clrs.size() && j < barDataSet.getStackSize(); j++) {
                        computedEntries.add(new LegendEntry(
                                sLabels[j % sLabels.length],
                                dataSet.getForm(),
                                dataSet.getFormSize(),
                                dataSet.getFormLineWidth(),
                                dataSet.getFormLineDashEffect(),
                                clrs.get(j)));
                    }

                    // The description entry has form NONE and NaN sizes, and its color makes
                    // drawForm return early, so only its text is drawn.
                    if (barDataSet.getLabel() != null) {

                        // add the legend description label
                        computedEntries.add(new LegendEntry(
                                dataSet.getLabel(),
                                Legend.LegendForm.NONE,
                                Float.NaN,
                                Float.NaN,
                                null,
                                1122867));
                    }
                } else if (dataSet instanceof PieDataSetInterface) {

                    PieDataSetInterface pieDataSet = (PieDataSetInterface) dataSet;

                    // One entry per slice, taking the label from each PieEntry; the cast requires
                    // every entry of a pie set to be a PieEntry.
                    for (int j = 0; j < clrs.size() && j < entryCount; j++) {
                        computedEntries.add(new LegendEntry(
                                ((PieEntry) pieDataSet.getEntryForIndex(j)).label,
                                dataSet.getForm(),
                                dataSet.getFormSize(),
                                dataSet.getFormLineWidth(),
                                dataSet.getFormLineDashEffect(),
                                clrs.get(j)));
                    }

                    if (pieDataSet.getLabel() != null) {

                        // add the legend description label
                        computedEntries.add(new LegendEntry(
                                dataSet.getLabel(),
                                Legend.LegendForm.NONE,
                                Float.NaN, Float.NaN, null,
                                1122867));
                    }
                } else if (dataSet instanceof ColoredLabelDataSet && ((ColoredLabelDataSet) dataSet).getLabelColor() != 1122867) {
                    // Adds a form-only entry in the label color, followed by an entry carrying the
                    // set's label drawn in the value color. The null first label makes layout
                    // stack it with the second.
                    int legendColor = ((ColoredLabelDataSet) dataSet).getLabelColor();
                    int textColor = ((ColoredLabelDataSet) dataSet).getValueColor();

                    computedEntries.add(new LegendEntry(
                            null,
                            dataSet.getForm(),
                            dataSet.getFormSize(),
                            dataSet.getFormLineWidth(),
                            dataSet.getFormLineDashEffect(),
                            legendColor));
                    computedEntries.add(new LegendEntry(
                            dataSet.getLabel(),
                            dataSet.getForm(),
                            dataSet.getFormSize(),
                            dataSet.getFormLineWidth(),
                            dataSet.getFormLineDashEffect(),
                            textColor));
                } else { // all others

                    // Several colors in one set are grouped: every entry but the last gets a null
                    // label, so they stack. For example, 3 colors and 5 entries give null, null,
                    // label, since the loop stops at the color count.
                    for (int j = 0; j < clrs.size() && j < entryCount; j++) {

                        String label;

                        // if multiple colors are set for a DataSet, group them
                        if (j < clrs.size() - 1 && j < entryCount - 1) {
                            label = null;
                        } else { // add label to the last entry

                            label = chartData.getDataSetByIndex(i).getLabel();
                        }

                        computedEntries.add(new LegendEntry(
                                label,
                                dataSet.getForm(),
                                dataSet.getFormSize(),
                                dataSet.getFormLineWidth(),
                                dataSet.getFormLineDashEffect(),
                                clrs.get(j)));
                    }
                }
            }
            // Extra entries from the legend are appended after the computed ones, in their given
            // order.
            if (legend.customEntries != null) {
                Collections.addAll(computedEntries, legend.customEntries);
            }
            legend.setComputedEntries(computedEntries);
        }

        // Runs for custom legends too; the paint and every size below come from the legend's
        // current settings.
        Typeface tf = legend.typeface;

        if (tf != null)
            labelPaint.setTypeface(tf);

        labelPaint.setTextSize(legend.textSize);
        labelPaint.setColor(legend.textColor);

        // calculate all dimensions of the legend
        float defaultFormSize = ChartMath.dpToPixels(legend.formSize);
        // The legend stores spacing in dp and it is converted to pixels here; stackSpace is the
        // gap between stacked forms.
        float stackSpace = ChartMath.dpToPixels(legend.entrySpace);
        float formToTextSpace = ChartMath.dpToPixels(legend.formToTextSpace);
        float xEntrySpace = ChartMath.dpToPixels(legend.xEntrySpace);
        float yEntrySpace = ChartMath.dpToPixels(legend.yEntrySpace);
        boolean wordWrapEnabled = legend.wordWrapEnabled;
        // Layout works on legend.entries rather than computedEntries, so custom legends are
        // measured the same way.
        LegendEntry[] entries = legend.entries;
        int labelCount = entries.length;

        // widest form and label; the results are not used further
        ChartMath.dpToPixels(legend.formToTextSpace);
        float maxFormSize = 0f;
        float maxLabelWidth = 0f;
        for (LegendEntry entry : legend.entries) {
            float formSize = ChartMath.dpToPixels(Float.isNaN(entry.formSize)
                    ? legend.formSize
                    : entry.formSize);
            if (formSize > maxFormSize)
                maxFormSize = formSize;
            String label = entry.label;
            if (label != null) {
                float width = (int) labelPaint.measureText(label);
                if (width > maxLabelWidth)
                    maxLabelWidth = width;
            }
        }

        // Only non-null labels are measured with calcTextHeight; form-only entries do not affect
        // textHeightMax.
        float maxLabelHeight = 0f;
        for (LegendEntry entry : legend.entries) {
            String label = entry.label;
            if (label != null) {
                float height = ChartMath.calcTextHeight(labelPaint, label);
                if (height > maxLabelHeight)
                    maxLabelHeight = height;
            }
        }
        legend.textHeightMax = maxLabelHeight;

        switch (legend.orientation) {
            case HORIZONTAL: {

                // Line height comes from the font rather than from the labels, so every line has
                // the same height.
                float labelLineHeight = ChartMath.calcFontHeight(labelPaint, ChartMath.sharedFontMetrics);
                Paint.FontMetrics fontMetrics = ChartMath.sharedFontMetrics;
                labelPaint.getFontMetrics(fontMetrics);
                // The gap between lines is the font's extra space above the ascent, plus its
                // descent, plus the configured vertical spacing.
                float labelLineSpacing = fontMetrics.ascent - fontMetrics.top + fontMetrics.bottom + yEntrySpace;
                // Lines may fill only maxSizePercent of the content width before wrapping; for
                // example, 1000px of content at 0.95 allows 950px.
                float contentWidth = mViewPortHandler.getContentWidth() * legend.maxSizePercent;

                // The three lists are rebuilt from scratch. labelSizes and lineBreaks get exactly
                // one element per entry because renderLegend indexes them by entry index.
                legend.lineBreaks.clear();
                legend.labelSizes.clear();
                legend.lineSizes.clear();

                float maxLineWidth = 0f;
                // Index of the first entry in an open run of form-only entries, or -1 when none is
                // open.
                int stackedStartIndex = -1;
                // Width of the current entry, plus any stacked forms before it.
                float currentWidth = 0f;
                // Width of the current line so far; 0 means the line is still empty.
                float requiredWidth = 0f;

                for (int i = 0; i < labelCount; i++) {

                    LegendEntry e = entries[i];
                    boolean drawingForm = e.form != Legend.LegendForm.NONE;
                    float formSize = Float.isNaN(e.formSize)
                            ? defaultFormSize
                            : ChartMath.dpToPixels(e.formSize);
                    String label = e.label;

                    legend.lineBreaks.add(false);

                    // width of the current stack, or nothing when no stack is open
                    float width = stackedStartIndex == -1 ? 0f : currentWidth + stackSpace;

                    // A labelled entry adds its form, the form-to-text gap and the text width. For
                    // example, form 8, gap 5 and text 40 with no open stack give 53.
                    if (label != null) {
                        legend.labelSizes.add(ChartMath.calcTextSize(labelPaint, label));
                        currentWidth = width + (drawingForm ? formToTextSpace + formSize : 0f)
                                + legend.labelSizes.get(i).x;
                    } else {
                        // A form-only entry gets a zero-size placeholder so indices stay aligned,
                        // adds only its form width, and opens a stack if none is open.
                        legend.labelSizes.add(ChartPoint.obtain(0f, 0f));
                        currentWidth = width + (drawingForm ? formSize : 0f);

                        if (stackedStartIndex == -1)
                            stackedStartIndex = i;
                    }

                    // Placement is decided only when a label closes the item or at the last entry,
                    // so a stack and its label never split across lines.
                    if (label != null || i == labelCount - 1) {

                        // No spacing goes before the first item on a line.
                        float requiredSpacing = requiredWidth == 0f ? 0f : xEntrySpace;

                        // Wraps when the remaining width cannot hold the spacing plus this item.
                        // For example, with a 950 limit, 900 used, 10 spacing and a 53 item, 50 <
                        // 63, so a new line starts.
                        if (wordWrapEnabled && requiredWidth != 0f
                                && !(contentWidth - requiredWidth >= requiredSpacing + currentWidth)) {
                            // start a new line before this entry (or its stack)
                            legend.lineSizes.add(ChartPoint.obtain(requiredWidth, labelLineHeight));
                            maxLineWidth = Math.max(maxLineWidth, requiredWidth);
                            // The break flag goes on the first form of the stack, so the whole
                            // stack moves to the new line with its label.
                            legend.lineBreaks.set(stackedStartIndex > -1 ? stackedStartIndex : i, true);
                            // The new line starts with just this item and no leading spacing.
                            requiredWidth = currentWidth;
                        } else {
                            requiredWidth += requiredSpacing + currentWidth;
                        }

                        // The last entry always closes the final line, so lineSizes has one
                        // element per drawn line.
                        if (i == labelCount - 1) {
                            legend.lineSizes.add(ChartPoint.obtain(requiredWidth, labelLineHeight));
                            maxLineWidth = Math.max(maxLineWidth, requiredWidth);
                        }
                    }

                    // A label closes any open stack.
                    if (label != null)
                        stackedStartIndex = -1;
                }

                legend.neededWidth = maxLineWidth;
                // Height is n line heights plus n-1 gaps: 3 lines of 12px with 4px spacing give
                // 44, and no lines give 0.
                legend.neededHeight = labelLineSpacing
                        * (legend.lineSizes.size() == 0 ? 0 : legend.lineSizes.size() - 1)
                        + labelLineHeight * legend.lineSizes.size();

                break;
            }

            case VERTICAL: {

                // One row per labelled entry. Form-only entries build up a row, and a label that
                // follows them starts a fresh row, adding an extra row height.
                float labelLineHeight = ChartMath.calcFontHeight(labelPaint, ChartMath.sharedFontMetrics);
                float maxWidth = 0f;
                float maxHeight = 0f;
                float width = 0f;
                // True while a run of form-only entries is open.
                boolean wasStacked = false;

                for (int i = 0; i < labelCount; i++) {

                    LegendEntry e = entries[i];
                    boolean drawingForm = e.form != Legend.LegendForm.NONE;
                    float formSize = Float.isNaN(e.formSize)
                            ? defaultFormSize
                            : ChartMath.dpToPixels(e.formSize);
                    String label = e.label;

                    // Outside a stack, each entry starts a new row at width 0.
                    if (!wasStacked)
                        width = 0f;

                    if (drawingForm) {
                        if (wasStacked)
                            width += stackSpace;
                        width += formSize;
                    }

                    if (label != null) {

                        if (drawingForm && !wasStacked) {
                            width += formToTextSpace;
                        } else if (wasStacked) {
                            maxWidth = Math.max(maxWidth, width);
                            maxHeight += labelLineHeight + yEntrySpace;
                            width = 0f;
                            wasStacked = false;
                        }

                        // The label width is truncated to whole pixels before it is added.
                        width += (int) labelPaint.measureText(label);

                        // Height counts the gaps after each row except the last, so a single
                        // labelled entry gives height 0 before the offset.
                        if (i < labelCount - 1)
                            maxHeight += labelLineHeight + yEntrySpace;
                    } else {
                        wasStacked = true;
                        width += formSize;
                        if (i < labelCount - 1)
                            width += stackSpace;
                    }

                    maxWidth = Math.max(maxWidth, width);
                }

                legend.neededWidth = maxWidth;
                legend.neededHeight = maxHeight;

                break;
            }
        }

        // Both layouts add the legend's offsets, so the needed size includes the margin.
        legend.neededHeight += legend.yOffset;
        legend.neededWidth += legend.xOffset;
    }

    public void renderLegend(Canvas c) {

        if (!legend.enabled)
            return;

        // Reapplies the same paint settings as computeLegend, so drawn text matches the measured
        // sizes.
        Typeface tf = legend.typeface;

        if (tf != null)
            labelPaint.setTypeface(tf);

        labelPaint.setTextSize(legend.textSize);
        labelPaint.setColor(legend.textColor);

        float lineHeight = ChartMath.calcFontHeight(labelPaint, fontMetricsBuffer);
        labelPaint.getFontMetrics(fontMetricsBuffer);
        float labelLineSpacing = fontMetricsBuffer.ascent - fontMetricsBuffer.top + fontMetricsBuffer.bottom;
        // The row advance combines the font's extra space above the ascent and its descent with
        // the configured spacing. This matches the line gap used in computeLegend, so drawn rows
        // fit neededHeight.
        float yEntrySpace = ChartMath.dpToPixels(legend.yEntrySpace) + labelLineSpacing;

        // make a step down to place the legend vertically
        // below
        // the epicenter
        float yOffset = lineHeight - ChartMath.calcTextHeight(labelPaint, "ABC") / 2f;

        // Forms are drawn at posY + yOffset, about half a text height above the label baseline at
        // posY + lineHeight, so they sit level with the middle of the text.
        LegendEntry[] calculatedLabels = legend.entries;

        float formToTextSpace = ChartMath.dpToPixels(legend.formToTextSpace);
        float xEntrySpace = ChartMath.dpToPixels(legend.xEntrySpace);
        Legend.LegendOrientation orientation = legend.orientation;
        Legend.LegendHorizontalAlignment horizontalAlignment = legend.horizontalAlignment;
        Legend.LegendVerticalAlignment verticalAlignment = legend.verticalAlignment;
        Legend.LegendDirection direction = legend.direction;
        float defaultFormSize = ChartMath.dpToPixels(legend.formSize);
        float stackSpace = ChartMath.dpToPixels(legend.entrySpace);
        // Local copies of the offsets; only these are shifted by the alignment cases below.
        float yoffset = legend.yOffset;
        float xoffset = legend.xOffset;
        float originPosX = 0f;

        // originPosX is where drawing starts: the left edge for left-to-right, the right edge for
        // right-to-left, moved by the offset and, where needed, by the legend width.
        switch (horizontalAlignment) {
            case LEFT:
                // Horizontal legends align to the content area, vertical ones to the chart edge.
                if (orientation != Legend.LegendOrientation.VERTICAL)
                    xoffset += mViewPortHandler.contentRect.left;

                // Right-to-left drawing starts from the far edge, so the needed width is added.
                if (direction == Legend.LegendDirection.RIGHT_TO_LEFT)
                    xoffset += legend.neededWidth;
                originPosX = xoffset;
                break;

            case RIGHT:
                if (orientation == Legend.LegendOrientation.VERTICAL)
                    originPosX = mViewPortHandler.chartWidth;
                else
                    originPosX = mViewPortHandler.contentRect.right;
                originPosX -= xoffset;

                // Left-to-right drawing from a right alignment starts one legend width in from the
                // edge; edge 500, offset 5 and width 100 give 395.
                if (direction == Legend.LegendDirection.LEFT_TO_RIGHT)
                    originPosX -= legend.neededWidth;
                break;

            case CENTER:

                if (orientation == Legend.LegendOrientation.VERTICAL)
                    originPosX = mViewPortHandler.chartWidth / 2f;
                else
                    originPosX = mViewPortHandler.contentRect.left
                            + mViewPortHandler.getContentWidth() / 2f;

                originPosX += direction == Legend.LegendDirection.LEFT_TO_RIGHT
                        ? +xoffset
                        : -xoffset;

                // Horizontally layed out legends do the center offset on a line basis,
                // So here we offset the vertical ones only.
                if (orientation == Legend.LegendOrientation.VERTICAL) {
                    originPosX += direction == Legend.LegendDirection.LEFT_TO_RIGHT
                            ? -legend.neededWidth / 2.0 + xoffset
                            : legend.neededWidth / 2.0 - xoffset;
                }

                break;
        }

        switch (orientation) {
            case HORIZONTAL: {

                // Reads the sizes and break flags stored by computeLegend. They must describe the
                // same entries, since labelSizes and lineBreaks are read by entry index.
                List<ChartPoint> calculatedLineSizes = legend.lineSizes;
                List<ChartPoint> calculatedLabelSizes = legend.labelSizes;
                List<Boolean> calculatedLabelBreakPoints = legend.lineBreaks;

                float posX = originPosX;
                float posY = 0f;

                // TOP uses the offset alone, BOTTOM puts the block's lower edge the offset above
                // the chart bottom, and CENTER centers neededHeight in the chart height.
                switch (verticalAlignment) {
                    case TOP:
                        posY = yoffset;
                        break;

                    case CENTER:
                        posY = (mViewPortHandler.chartHeight - legend.neededHeight) / 2f + legend.yOffset;
                        break;

                    case BOTTOM:
                        posY = mViewPortHandler.chartHeight - yoffset - legend.neededHeight;
                        break;
                }

                // Index of the next line whose width is used for centering.
                int lineIndex = 0;

                for (int i = 0, count = calculatedLabels.length; i < count; i++) {

                    LegendEntry e = calculatedLabels[i];

                    boolean drawingForm = e.form != Legend.LegendForm.NONE;
                    float formSize = Float.isNaN(e.formSize)
                            ? defaultFormSize
                            : ChartMath.dpToPixels(e.formSize);

                    // A break flag returns to the line start and moves down one row.
                    if (i < calculatedLabelBreakPoints.size() && calculatedLabelBreakPoints.get(i)) {
                        posX = originPosX;
                        posY += lineHeight + yEntrySpace;
                    }

                    // Centered legends shift each line at its start by half its own width; a 200px
                    // line starting at center 300 begins at 200 when drawn left-to-right.
                    if (posX == originPosX && horizontalAlignment == Legend.LegendHorizontalAlignment.CENTER
                            && lineIndex < calculatedLineSizes.size()) {
                        posX += (direction == Legend.LegendDirection.RIGHT_TO_LEFT
                                ? calculatedLineSizes.get(lineIndex).x
                                : -calculatedLineSizes.get(lineIndex).x) / 2f;
                        lineIndex++;
                    }

                    boolean isStacked = e.label
                            == null; // grouped forms have null labels

                    // Right-to-left moves left before drawing and left-to-right moves after, so
                    // drawForm always receives the form's left edge.
                    if (drawingForm) {

                        if (direction == Legend.LegendDirection.RIGHT_TO_LEFT)
                            posX -= formSize;

                        drawForm(c, posX, posY + yOffset, e, legend);

                        if (direction == Legend.LegendDirection.LEFT_TO_RIGHT)
                            posX += formSize;
                    }

                    // A labelled entry draws its text at baseline posY + lineHeight and then adds
                    // the entry gap, while a form-only entry adds only the stack gap, matching the
                    // widths computeLegend summed.
                    if (!isStacked) {

                        if (drawingForm)
                            posX += direction == Legend.LegendDirection.RIGHT_TO_LEFT
                                    ? -formToTextSpace
                                    : formToTextSpace;

                        if (direction == Legend.LegendDirection.RIGHT_TO_LEFT)
                            posX -= calculatedLabelSizes.get(i).x;

                        c.drawText(e.label, posX, posY + lineHeight, labelPaint);

                        if (direction == Legend.LegendDirection.LEFT_TO_RIGHT)
                            posX += calculatedLabelSizes.get(i).x;
                        posX += direction == Legend.LegendDirection.RIGHT_TO_LEFT
                                ? -xEntrySpace
                                : xEntrySpace;
                    } else
                        posX += direction == Legend.LegendDirection.RIGHT_TO_LEFT
                                ? -stackSpace
                                : stackSpace;
                }

                break;
            }

            case VERTICAL: {

                // contains the stacked legend size in pixels
                float stack = 0f;
                // Set once a form-only entry has been seen; a later label then restarts at
                // originPosX one row down.
                boolean wasStacked = false;

                float posY = 0f;

                switch (verticalAlignment) {
                    case TOP:
                        // Legends centered horizontally measure from the chart top, others from
                        // the content top.
                        posY = (horizontalAlignment == Legend.LegendHorizontalAlignment.CENTER
                                ? 0
                                : mViewPortHandler.contentRect.top)
                                + yoffset;
                        break;

                    case BOTTOM:
                        posY = (horizontalAlignment == Legend.LegendHorizontalAlignment.CENTER
                                ? mViewPortHandler.chartHeight
                                : mViewPortHandler.contentRect.bottom)
                                - (legend.neededHeight + yoffset);
                        break;

                    case CENTER:
                        posY = mViewPortHandler.chartHeight / 2f - legend.neededHeight / 2f
                                + legend.yOffset;
                        break;
                }

                for (int i = 0; i < calculatedLabels.length; i++) {

                    LegendEntry e = calculatedLabels[i];

                    boolean drawingForm = e.form != Legend.LegendForm.NONE;
                    float formSize = Float.isNaN(e.formSize)
                            ? defaultFormSize
                            : ChartMath.dpToPixels(e.formSize);

                    // Each entry starts from the origin; stack holds the width of forms already
                    // placed on this row.
                    float posX = originPosX;

                    if (drawingForm) {

                        // Left-to-right places the form after the stacked width already drawn.
                        if (direction == Legend.LegendDirection.LEFT_TO_RIGHT)
                            posX += stack;
                        else
                            posX -= formSize - stack;

                        drawForm(c, posX, posY + yOffset, e, legend);

                        if (direction == Legend.LegendDirection.LEFT_TO_RIGHT)
                            posX += formSize;
                    }

                    if (e.label != null) {

                        if (drawingForm && !wasStacked)
                            posX += direction == Legend.LegendDirection.LEFT_TO_RIGHT
                                    ? formToTextSpace
                                    : -formToTextSpace;
                        else if (wasStacked)
                            posX = originPosX;

                        // Right-to-left text ends at posX, so its pixel width is subtracted first.
                        if (direction == Legend.LegendDirection.RIGHT_TO_LEFT)
                            posX -= ChartMath.calcTextWidthInt(labelPaint, e.label);

                        if (!wasStacked) {
                            c.drawText(e.label, posX, posY + lineHeight, labelPaint);
                        } else {
                            posY += lineHeight + yEntrySpace;
                            c.drawText(e.label, posX, posY + lineHeight, labelPaint);
                        }

                        // make a step down
                        posY += lineHeight + yEntrySpace;
                        // A label ends the row, so the stacked width resets.
                        stack = 0f;
                    } else {
                        // A form-only entry widens the row by its form plus the stack gap.
                        stack += formSize + stackSpace;
                        wasStacked = true;
                    }
                }

                break;
            }
        }
    }

    /**
     * Draws the Legend-form at the given position with the color of the
     * given entry.
     *
     * @param c        canvas to draw with
     * @param x        position
     * @param y        position
     * @param entry    the legend entry to render
     */
    public void drawForm(Canvas c, float x, float y, LegendEntry entry, Legend legend) {

        // Entries with these colors or color 0 draw no shape; the description entries built in
        // computeLegend use one of them.
        if (entry.formColor == 1122868 || entry.formColor == 1122867
                || entry.formColor == 0) {
            return;
        }

        // Saves the canvas state, which is restored at the end around the shape drawn with
        // formPaint.
        int formColorBackup = c.save();

        Legend.LegendForm form = entry.form;
        // DEFAULT resolves to the legend's default form; if that is also DEFAULT, a circle is
        // drawn.
        if (form == Legend.LegendForm.DEFAULT) {
            form = legend.defaultForm;
        }

        formPaint.setColor(entry.formColor);

        // NaN sizes fall back to the legend's setting before the dp conversion. x is the form's
        // left edge and y its vertical center: a circle centers at x + half, and a square spans y
        // ± half.
        float formSize = ChartMath.dpToPixels(Float.isNaN(entry.formSize)
                ? legend.formSize
                : entry.formSize);
        float half = formSize / 2f;

        switch (form) {
            case NONE:

                // Do nothing
                break;

            case DEFAULT:
            case CIRCLE:

                formPaint.setStyle(Paint.Style.FILL);

                c.drawCircle(x + half, y,
                        half, formPaint);

                break;

            case SQUARE:

                formPaint.setStyle(Paint.Style.FILL);

                c.drawRect(x, y - half,
                        x + formSize, y + half,
                        formPaint);

                break;

            case LINE: {

                // Line forms take their width and dash from the entry, else from the legend.
                float formLineWidth = ChartMath.dpToPixels(Float.isNaN(entry.formLineWidth)
                        ? legend.formLineWidth
                        : entry.formLineWidth);
                DashPathEffect formLineDashEffect = entry.formLineDashEffect == null
                        ? legend.formLineDashEffect
                        : entry.formLineDashEffect;

                // Stroke width and dash stay set on formPaint after this call; the circle and
                // square cases set only the style back to FILL.
                formPaint.setStyle(Paint.Style.STROKE);
                formPaint.setStrokeWidth(formLineWidth);
                formPaint.setPathEffect(formLineDashEffect);

                // linePath is shared between calls, so it is reset before each line.
                linePath.reset();
                linePath.moveTo(x, y);
                linePath.lineTo(x + formSize, y);
                c.drawPath(linePath, formPaint);

                break;
            }
        }

        c.restoreToCount(formColorBackup);
    }

    /**
     * path used for drawing line forms in drawForm(...)
     */
    public Path linePath = new Path();
}
