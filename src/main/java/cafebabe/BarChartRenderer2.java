/*
 * Draws horizontal bar charts: an entry's x value picks a vertical band and its value stretches
 * the bar sideways, as the shadow and highlight rectangles show. Each data set gets a bar buffer
 * from initBuffers. drawDataSet feeds that buffer with the animation phases, maps it to pixels,
 * and paints shadows, bars and borders. drawValues then reads the same pixel buffer to place
 * labels and icons beside each bar end, so it needs drawDataSet to have run for that set first.
 * Each bar takes four consecutive floats (left, top, right, bottom), so a buffer index divided by
 * four gives the entry index.
 */
package cafebabe;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * The buffers array is shared across calls and indexed by data set position, so its order must
 * match the chart data's data set order.
 */
public class BarChartRenderer2 extends DataRenderer2 {
    /**
     * Scratch rectangle reused for every shadow, so no rectangle is allocated per frame.
     */
    public RectF tempRect = new RectF();

    /**
     * Left alignment makes the x passed to drawText the label's left edge, which the offset
     * arithmetic in drawValues relies on.
     */
    public BarChartRenderer2(Chart chart, ChartData chartData, ImageMatrixHelper imageMatrixHelper) {
        super(chart, chartData, imageMatrixHelper);
        this.valuePaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Builds one buffer per data set. An unstacked set gets four floats per entry, one slot per
     * rectangle edge.
     */
    @Override
    public void initBuffers() {
        BaseChartData barData = this.chart.getBarData();
        this.buffers = new BarChartRenderer[barData.getEntryCount()];
        for (int i = 0; i < this.buffers.length; i++) {
            BarDataSetProvider dataSetFromProvider = barData.getDataSetByIndex(i);
            this.buffers[i] = new BarChartRenderer(dataSetFromProvider.getEntryCount() * 4 * (dataSetFromProvider.isStacked() ? dataSetFromProvider.getFillColor() : 1), barData.getEntryCount(), dataSetFromProvider.isStacked());
        }
    }

    @Override
    public void drawValues(Canvas canvas) {
        // Skips all labels once the chart holds too many entries for the current vertical zoom.
        if (isWithinVisibleRange(this.chart)) {
            List<BarDataSetProvider> dataSets = this.chart.getBarData().dataSets;
            // Gap between a bar end and its label.
            float dpToPx = ViewUtils.dpToPx(5.0f);
            boolean drawAbove = this.chart.isDrawValueAboveBarEnabled();
            for (int i = 0; i < this.chart.getBarData().getEntryCount(); i++) {
                BarDataSetProvider barDataSetProvider = dataSets.get(i);
                if (shouldDrawValues(barDataSetProvider)) {
                    boolean inverted = this.chart.isInverted(barDataSetProvider.getAxisDependency());
                    applyValueTextStyle(barDataSetProvider);
                    // Half the height of a sample digit string; adding it to a y coordinate lowers
                    // the text baseline so digits sit centred on that y.
                    float textHeight = ViewUtils.textHeight(this.valuePaint, "10") / 2.0f;
                    AxisValueFormatter formatter = barDataSetProvider.getValueFormatter();
                    BarBuffer barBuffer = this.buffers[i];
                    float phaseY = this.animator.phaseY;
                    // Taken from a shared pool and returned after this data set's labels are
                    // drawn; the dp offsets are converted to pixels in place.
                    MPPointF iconsOffset = MPPointF.getInstance(barDataSetProvider.getIconsOffset());
                    iconsOffset.x = ViewUtils.dpToPx(iconsOffset.x);
                    iconsOffset.y = ViewUtils.dpToPx(iconsOffset.y);
                    if (!barDataSetProvider.isStacked()) {
                        int i2 = 0;
                        // Stops after the animated fraction of the buffer. With 10 bars (40
                        // floats) and phaseX 0.5, only i2 values 0 to 16 are visited, which covers
                        // the first 5 bars.
                        while (((float) i2) < ((float) barBuffer.buffer.length) * this.animator.phaseX) {
                            float[] positions = barBuffer.buffer;
                            // Vertical middle of the bar, from its top and bottom pixel edges.
                            float barCenterY = (positions[i2 + 1] + positions[i2 + 3]) / 2.0f;
                            // A bar whose top is past the top bound ends the loop instead of being
                            // skipped; bars after it are never labelled.
                            if (!this.viewPortHandler.isInBoundsTop(positions[i2 + 1])) {
                                break;
                            }
                            // Bars outside the horizontal range or below the bottom bound are
                            // skipped, but the loop continues.
                            if (this.viewPortHandler.isInBoundsX(barBuffer.buffer[i2]) && this.viewPortHandler.isInBoundsBottom(barBuffer.buffer[i2 + 1])) {
                                BarEntry entry = barDataSetProvider.getEntryForIndex(i2 / 4);
                                float value = entry.y;
                                String valueText = formatter.getFormattedValue(entry);
                                float measureTextWidth = ViewUtils.measureTextWidth(this.valuePaint, valueText);
                                // With drawAbove the label starts one gap past the bar end;
                                // otherwise it ends one gap inside it. For example, with text
                                // width 20 and gap 10, posOffset is 10 and negOffset is -30.
                                float posOffset = drawAbove ? dpToPx : -(measureTextWidth + dpToPx);
                                float negOffset = drawAbove ? -(measureTextWidth + dpToPx) : dpToPx;
                                // Inversion swaps the two cases. With the same numbers, posOffset
                                // becomes -10-20 = -30 and negOffset becomes 30-20 = 10.
                                if (inverted) {
                                    posOffset = (-posOffset) - measureTextWidth;
                                    negOffset = (-negOffset) - measureTextWidth;
                                }
                                if (barDataSetProvider.isDrawValuesEnabled()) {
                                    this.valuePaint.setColor(barDataSetProvider.getValueTextColor(i2 / 2));
                                    // Anchored at the bar's right edge (buffer slot +2) plus the
                                    // offset chosen by the value's sign.
                                    canvas.drawText(valueText, barBuffer.buffer[i2 + 2] + (value >= 0.0f ? posOffset : negOffset), barCenterY + textHeight, this.valuePaint);
                                }
                                // Icons use the same horizontal anchor as the label, shifted by
                                // the pooled icon offset.
                                if (!(entry.mIcon == null || !barDataSetProvider.isDrawIconsEnabled())) {
                                    Drawable drawable = entry.mIcon;
                                    float[] iconPositions = barBuffer.buffer;
                                    ViewUtils.drawCentered(canvas, drawable, (int) (iconPositions[i2 + 2] + (value >= 0.0f ? posOffset : negOffset) + iconsOffset.x), (int) (barCenterY + iconsOffset.y), drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                }
                            }
                            i2 += 4;
                        }
                    } else {
                        this.chart.getTransformer(barDataSetProvider.getAxisDependency());
                        int i3 = 0;
                        int i4 = 0;
                        // Stacked sets walk entries and buffer slots together: i3 counts entries
                        // and i4 steps four floats per entry.
                        while (((float) i3) < ((float) barDataSetProvider.getEntryCount()) * this.animator.phaseX) {
                            BarEntry entry = barDataSetProvider.getEntryForIndex(i3);
                            int color = barDataSetProvider.getValueTextColor(i3);
                            // Same early stop as the unstacked branch once a bar's top leaves the
                            // top bound.
                            if (!this.viewPortHandler.isInBoundsTop(barBuffer.buffer[i4 + 1])) {
                                break;
                            }
                            if (!this.viewPortHandler.isInBoundsX(barBuffer.buffer[i4]) || !this.viewPortHandler.isInBoundsBottom(barBuffer.buffer[i4 + 1])) {
                                // Skip bars outside the view but keep both indices in step
                                i4 += 4;
                                i3++;
                                continue;
                            }
                            // Unlike the unstacked branch, the label's vertical position here is
                            // the bar's top edge (slot +1) plus half the text height, not the
                            // bar's centre.
                            String valueText = formatter.getFormattedValue(entry);
                            float measureTextWidth2 = ViewUtils.measureTextWidth(this.valuePaint, valueText);
                            float posOffset = drawAbove ? dpToPx : -(measureTextWidth2 + dpToPx);
                            float negOffset = drawAbove ? -(measureTextWidth2 + dpToPx) : dpToPx;
                            if (inverted) {
                                posOffset = (-posOffset) - measureTextWidth2;
                                negOffset = (-negOffset) - measureTextWidth2;
                            }
                            if (barDataSetProvider.isDrawValuesEnabled()) {
                                this.valuePaint.setColor(color);
                                float[] textPositions = barBuffer.buffer;
                                canvas.drawText(valueText, textPositions[i4 + 2] + (entry.y >= 0.0f ? posOffset : negOffset), textPositions[i4 + 1] + textHeight, this.valuePaint);
                            }
                            if (!(entry.mIcon == null || !barDataSetProvider.isDrawIconsEnabled())) {
                                Drawable drawable2 = entry.mIcon;
                                float[] iconPositions = barBuffer.buffer;
                                float iconX = iconPositions[i4 + 2] + (entry.y >= 0.0f ? posOffset : negOffset);
                                float iconY = iconPositions[i4 + 1];
                                ViewUtils.drawCentered(canvas, drawable2, (int) (iconX + iconsOffset.x), (int) (iconY + iconsOffset.y), drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
                            }
                            i4 += 4;
                            i3++;
                        }
                    }
                    // Returns the pooled point so later data sets can reuse it.
                    MPPointF.pool.recycle(iconsOffset);
                }
            }
        }
    }

    /**
     * Paints the bars for the data set at position i. The buffer at that index is refilled here on
     * every call.
     */
    @Override
    public void drawDataSet(Canvas canvas, BarDataSetProvider barDataSetProvider, int i) {
        RectF rectF;
        boolean isSingleColor;
        Transformer transformer = this.chart.getTransformer(barDataSetProvider.getAxisDependency());
        this.borderPaint.setColor(barDataSetProvider.getBarBorderColor());
        this.borderPaint.setStrokeWidth(ViewUtils.dpToPx(barDataSetProvider.getBarBorderWidth()));
        // Borders are drawn only for a positive border width; the paint is configured regardless.
        boolean drawBorder = barDataSetProvider.getBarBorderWidth() > 0.0f;
        float phaseX = this.animator.phaseX;
        float phaseY = this.animator.phaseY;
        // Shadows fill a full-width band for each visible entry, behind the bars drawn later.
        if (this.chart.isDrawBarShadowEnabled()) {
            this.shadowPaint.setColor(barDataSetProvider.getLabelColor());
            float halfBarWidth = this.chart.getBarData().barWidth / 2.0f;
            // Number of shadows to draw follows the animation. With 7 entries and phaseX 0.5,
            // ceil(3.5) gives 4; the cap keeps the count within the entry count.
            int min = Math.min((int) Math.ceil((double) (((float) barDataSetProvider.getEntryCount()) * phaseX)), barDataSetProvider.getEntryCount());
            for (int i2 = 0; i2 < min; i2++) {
                float x = ((BarEntry) barDataSetProvider.getEntryForIndex(i2)).x;
                rectF = this.tempRect;
                // Band in value space: the entry's x plus or minus half the bar width becomes the
                // rectangle's top and bottom before mapping.
                rectF.top = x - halfBarWidth;
                rectF.bottom = x + halfBarWidth;
                transformer.rectValueToPixel(rectF);
                // A band whose bottom fails the top bound is skipped. The first band whose top
                // fails the bottom bound ends the loop, since no later band is drawn.
                if (this.viewPortHandler.isInBoundsTop(this.tempRect.bottom)) {
                    if (!this.viewPortHandler.isInBoundsBottom(this.tempRect.top)) {
                        break;
                    }
                    rectF = this.tempRect;
                    RectF rectF2 = this.viewPortHandler.contentRect;
                    // The shadow is widened to the content rectangle's full width after mapping,
                    // so only its vertical extent comes from the data.
                    rectF.left = rectF2.left;
                    rectF.right = rectF2.right;
                    canvas.drawRect(rectF, this.shadowPaint);
                }
            }
        }
        // The buffer must receive the phases, inversion and bar width before feed, because feed
        // builds the rectangles from them. Mapping to pixels must follow feed.
        BarBuffer barBuffer = this.buffers[i];
        barBuffer.phaseX = phaseX;
        barBuffer.phaseY = phaseY;
        barBuffer.inverted = this.chart.isInverted(barDataSetProvider.getAxisDependency());
        barBuffer.barWidth = this.chart.getBarData().barWidth;
        barBuffer.feed(barDataSetProvider);
        transformer.pointValuesToPixel(barBuffer.buffer);
        // With a single colour the paint is set once; otherwise it is reset for every bar.
        if (barDataSetProvider.getColors().size() == 1) {
            isSingleColor = true;
        } else {
            isSingleColor = false;
        }
        if (isSingleColor) {
            this.renderPaint.setColor(barDataSetProvider.getColor());
        }
        int i3 = 0;
        while (true) {
            float[] positions = barBuffer.buffer;
            if (i3 >= positions.length) {
                return;
            }
            // Drawing stops at the first bar whose bottom edge fails the top bound.
            if (!this.viewPortHandler.isInBoundsTop(positions[i3 + 3])) {
                return;
            }
            // A bar whose top edge fails the bottom bound is not drawn, but the loop goes on.
            if (this.viewPortHandler.isInBoundsBottom(barBuffer.buffer[i3 + 1])) {
                if (!isSingleColor) {
                    // The colour index is the bar index, i3/4.
                    this.renderPaint.setColor(barDataSetProvider.getColor(i3 / 4));
                }
                float[] barPositions = barBuffer.buffer;
                canvas.drawRect(barPositions[i3], barPositions[i3 + 1], barPositions[i3 + 2], barPositions[i3 + 3], this.renderPaint);
                // The border is drawn after the fill so it stays visible on top.
                if (drawBorder) {
                    float[] borderPositions = barBuffer.buffer;
                    canvas.drawRect(borderPositions[i3], borderPositions[i3 + 1], borderPositions[i3 + 2], borderPositions[i3 + 3], this.borderPaint);
                }
            }
            i3 += 4;
        }
    }

    /**
     * Draws a single label with the given colour; it overwrites the shared value paint's colour
     * for later draws.
     */
    @Override
    public void drawValue(Canvas canvas, String str, float f, float f2, int i) {
        this.valuePaint.setColor(i);
        canvas.drawText(str, f, f2, this.valuePaint);
    }

    /**
     * Builds the highlight rectangle for a bar: f is the entry's x, f2 and f3 bound the bar along
     * the value axis, and f4 is half the bar width.
     */
    @Override
    public void prepareBarHighlight(float f, float f2, float f3, float f4, Transformer transformer) {
        // Horizontal bars put the value range on left and right and the x band on top and bottom.
        this.barRect.set(f2, f - f4, f3, f + f4);
        RectF rectF = this.barRect;
        float phaseY = this.animator.phaseY;
        // Scaling only left and right by phaseY makes the highlight grow along the value axis
        // during animation. For example, phaseY 0.5 halves a 0 to 8 range to 0 to 4.
        rectF.left *= phaseY;
        rectF.right *= phaseY;
        // Maps through the value, touch and offset matrices in that order, so the highlight lines
        // up with bars drawn through the same transformer.
        transformer.valueToPixelMatrix.mapRect(rectF);
        transformer.viewPortHandler.touchMatrix.mapRect(rectF);
        transformer.offsetMatrix.mapRect(rectF);
    }

    /**
     * With horizontal bars, the highlight's drawX takes the rectangle's vertical centre and drawY
     * takes its right edge.
     */
    @Override
    public void setHighlightValues(Highlight highlight, RectF rectF) {
        highlight.drawX = rectF.centerY();
        highlight.drawY = rectF.right;
    }

    /**
     * Values are drawn only while the total entry count is below maxVisibleCount times the
     * vertical zoom. For example, a limit of 100 at scaleY 2 allows up to 199 entries.
     */
    @Override
    public boolean isWithinVisibleRange(BarChartData barChartData) {
        if (((float) barChartData.getData().getTotalEntryCount()) < ((float) barChartData.getMaxVisibleCount()) * viewPortHandler.scaleY) {
            return true;
        }
        return false;
    }
}
