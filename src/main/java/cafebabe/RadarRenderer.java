/*
 * Draws a radar chart onto a canvas: the background web, one closed polygon per visible data set,
 * value labels and icons, and highlight markers. The drawing methods place points with
 * pointOnCircle around the chart's centre. The angle is rotationAngle plus index times sliceAngle,
 * and the radius is (y minus yChartMin) times factor; for data, values and highlights both are
 * scaled by the animator's phaseX and phaseY. Paths and paints are fields reused across draws, and
 * each ChartPoint taken with obtain or getCenterOffsets is returned to ChartPoint.pool when the
 * method is done with it.
 */
package cafebabe;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarEntry;

import java.util.Iterator;

public class RadarRenderer extends FilledPathRenderer {
    /**
     * Reused for each data set's polygon and reset before every set is traced.
     */
    public Path dataPath = new Path();
    /**
     * Reused path for the highlight marker's inner fill.
     */
    public Path highlightCirclePath = new Path();
    public RadarChart chart;
    public Paint webPaint;
    public Paint highlightCirclePaint;

    public RadarRenderer(RadarChart radarChart, PhaseAnimator phaseAnimator, ImageMatrixHelper imageMatrixHelper) {
        super(phaseAnimator, imageMatrixHelper);
        this.chart = radarChart;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG and is used for all three paints. highlightPaint is the
        // inherited field, set up here as a 2-pixel stroke in a fixed colour.
        Paint paint = new Paint(1);
        this.highlightPaint = paint;
        paint.setStyle(Paint.Style.STROKE);
        this.highlightPaint.setStrokeWidth(2.0f);
        this.highlightPaint.setColor(Color.rgb(255, 187, 115));
        Paint paint2 = new Paint(1);
        this.webPaint = paint2;
        paint2.setStyle(Paint.Style.STROKE);
        // Its style and colour are set on each use in drawHighlighted.
        this.highlightCirclePaint = new Paint(1);
    }

    @Override // cafebabe.FilledPathRenderer
    public void drawData(Canvas canvas) {
        BaseChartData chartData = this.chart.getData();
        int maxEntryCount = ((ChartDataSet2) chartData.getMaxEntryCountSet()).getEntryCount();
        Iterator it = chartData.dataSets.iterator();
        while (it.hasNext()) {
            ChartDataSet2 chartDataSet2 = (ChartDataSet2) it.next();
            // Hidden sets draw nothing and take no points from the pool.
            if (chartDataSet2.isVisible()) {
                PhaseAnimator animator = this.animator;
                float phaseX = animator.phaseX;
                float phaseY = animator.phaseY;
                float sliceAngle = this.chart.getSliceAngle();
                float factor = this.chart.getFactor();
                ChartPoint centerOffsets = this.chart.getCenterOffsets();
                ChartPoint point = ChartPoint.obtain(0.0f, 0.0f);
                Path path = this.dataPath;
                path.reset();
                boolean started = false;
                // Example: y 50, yChartMin 0, factor 2 and phaseY 0.5 give radius 50; with
                // sliceAngle 72, rotation 270 and phaseX 1, entry 2 sits at angle 414.
                for (int i = 0; i < chartDataSet2.getEntryCount(); i++) {
                    this.renderPaint.setColor(chartDataSet2.getColor(i));
                    ViewUtils.pointOnCircle(centerOffsets, (((RadarEntry) chartDataSet2.getEntryForIndex(i)).y - this.chart.getYChartMin()) * factor * phaseY, this.chart.getRotationAngle() + (i * sliceAngle * phaseX), point);
                    // Points whose x is NaN are skipped. The first valid point starts the path
                    // with moveTo and later ones join it with lineTo, so a leading NaN does not
                    // produce a line from the path's origin.
                    if (!Float.isNaN(point.x)) {
                        if (!started) {
                            path.moveTo(point.x, point.y);
                            started = true;
                        } else {
                            path.lineTo(point.x, point.y);
                        }
                    }
                }
                if (chartDataSet2.getEntryCount() > maxEntryCount) {
                    path.lineTo(centerOffsets.x, centerOffsets.y);
                }
                // close joins the last point back to the first, which adds the polygon's final
                // edge.
                path.close();
                // A fill drawable takes precedence over the fill colour and alpha.
                if (chartDataSet2.isDrawFilled()) {
                    Drawable fillDrawable = chartDataSet2.getFillDrawable();
                    if (fillDrawable != null) {
                        drawFilledPath(canvas, path, fillDrawable);
                    } else {
                        drawFilledPath(canvas, path, chartDataSet2.getFillColor(), chartDataSet2.getFillAlpha());
                    }
                }
                this.renderPaint.setStrokeWidth(chartDataSet2.getLineWidth());
                this.renderPaint.setStyle(Paint.Style.STROKE);
                // A set filled at alpha 255 therefore shows no outline; at 254 it gets both the
                // fill and the stroke.
                if (!chartDataSet2.isDrawFilled() || chartDataSet2.getFillAlpha() < 255) {
                    canvas.drawPath(path, this.renderPaint);
                }
                // Both points are obtained inside this per-set branch, so they are also recycled
                // once per set.
                ChartPoint.pool.recycle(centerOffsets);
                ChartPoint.pool.recycle(point);
            }
        }
    }

    @Override // cafebabe.FilledPathRenderer
    public void drawWeb(Canvas canvas) {
        // Draws the web in two passes. Spokes run from the centre out to yRange times factor, and
        // rings at each y-axis level are made of straight segments between neighbouring spokes.
        // Neither pass uses the animation phases.
        float sliceAngle = this.chart.getSliceAngle();
        float factor = this.chart.getFactor();
        float rotationAngle = this.chart.getRotationAngle();
        ChartPoint centerOffsets = this.chart.getCenterOffsets();
        this.webPaint.setStrokeWidth(this.chart.getWebLineWidth());
        this.webPaint.setColor(this.chart.getWebColor());
        // setAlpha has to follow setColor, because setColor overwrites the alpha with the colour's
        // own.
        this.webPaint.setAlpha(this.chart.getWebAlpha());
        // The +1 turns the skip count into a loop step: skip 0 draws every spoke, and skip 1 draws
        // spokes 0, 2, 4 and so on.
        int skipWebLineCount = this.chart.getSkipWebLineCount() + 1;
        int entryCount = this.chart.getData().getMaxEntryCountSet().getEntryCount();
        ChartPoint point = ChartPoint.obtain(0.0f, 0.0f);
        for (int i = 0; i < entryCount; i += skipWebLineCount) {
            ViewUtils.pointOnCircle(centerOffsets, this.chart.getYRange() * factor, (i * sliceAngle) + rotationAngle, point);
            canvas.drawLine(centerOffsets.x, centerOffsets.y, point.x, point.y, this.webPaint);
        }
        ChartPoint.pool.recycle(point);
        // The rings use the inner width and colour with the same alpha.
        this.webPaint.setStrokeWidth(this.chart.getWebLineWidthInner());
        this.webPaint.setColor(this.chart.getWebColorInner());
        this.webPaint.setAlpha(this.chart.getWebAlpha());
        // One ring is drawn per y-axis entry, and entries[i3] gives that ring's value.
        int i2 = this.chart.getYAxis().entryCount;
        ChartPoint point2 = ChartPoint.obtain(0.0f, 0.0f);
        ChartPoint point3 = ChartPoint.obtain(0.0f, 0.0f);
        for (int i3 = 0; i3 < i2; i3++) {
            int i4 = 0;
            while (i4 < this.chart.getData().getEntryCount()) {
                // The radius depends only on i3, so every segment of a ring has the same radius.
                float yChartMin = (this.chart.getYAxis().entries[i3] - this.chart.getYChartMin()) * factor;
                ViewUtils.pointOnCircle(centerOffsets, yChartMin, (i4 * sliceAngle) + rotationAngle, point2);
                // Incrementing between the two calls makes point2 and point3 neighbouring angles;
                // the last segment ends one slice past the final index.
                i4++;
                ViewUtils.pointOnCircle(centerOffsets, yChartMin, (i4 * sliceAngle) + rotationAngle, point3);
                canvas.drawLine(point2.x, point2.y, point3.x, point3.y, this.webPaint);
            }
        }
        ChartPoint.pool.recycle(point2);
        ChartPoint.pool.recycle(point3);
    }

    @Override // cafebabe.FilledPathRenderer
    public void drawValues(Canvas canvas) {
        // For each data set that passes shouldDrawDataSet, draws a value label per entry, and the
        // entry's icon when it has one and icons are enabled.
        PhaseAnimator animator = this.animator;
        float phaseX = animator.phaseX;
        float phaseY = animator.phaseY;
        float sliceAngle = this.chart.getSliceAngle();
        float factor = this.chart.getFactor();
        ChartPoint centerOffsets = this.chart.getCenterOffsets();
        ChartPoint point = ChartPoint.obtain(0.0f, 0.0f);
        ChartPoint iconPoint = ChartPoint.obtain(0.0f, 0.0f);
        // Labels are lifted 5 dp above their point, so the text sits over the vertex.
        float dpToPx = ViewUtils.dpToPx(5.0f);
        for (int i2 = 0; i2 < this.chart.getData().getDataSetCount(); i2++) {
            ChartDataSet2 chartDataSet2 = (ChartDataSet2) this.chart.getData().getDataSetByIndex(i2);
            if (shouldDrawDataSet(chartDataSet2)) {
                applyValueTextStyle(chartDataSet2);
                EntryValueFormatter valueFormatter = chartDataSet2.getValueFormatter();
                // A pooled point is obtained from the set's icon offset, converted from dp to
                // pixels, and recycled after the set's entries.
                ChartPoint iconsOffset = ChartPoint.obtain(chartDataSet2.getIconsOffset());
                iconsOffset.x = ViewUtils.dpToPx(iconsOffset.x);
                iconsOffset.y = ViewUtils.dpToPx(iconsOffset.y);
                for (int i3 = 0; i3 < chartDataSet2.getEntryCount(); i3++) {
                    RadarEntry radarEntry = (RadarEntry) chartDataSet2.getEntryForIndex(i3);
                    // Uses the same placement as drawData, so labels land on the polygon's
                    // vertices.
                    float radius = (radarEntry.y - this.chart.getYChartMin()) * factor * phaseY;
                    float angle = i3 * sliceAngle * phaseX;
                    ViewUtils.pointOnCircle(centerOffsets, radius, this.chart.getRotationAngle() + angle, point);
                    if (chartDataSet2.isDrawValues()) {
                        String str = valueFormatter.getFormattedValue(radarEntry.y);
                        float f6 = point.x;
                        float f7 = point.y - dpToPx;
                        int valueTextColor = chartDataSet2.getValueTextColor(i3);
                        this.valuePaint.setColor(valueTextColor);
                        canvas.drawText(str, f6, f7, this.valuePaint);
                    }
                    if (radarEntry.icon != null && chartDataSet2.isDrawIcons()) {
                        Drawable icon = radarEntry.icon;
                        ViewUtils.pointOnCircle(centerOffsets, radarEntry.y * factor * phaseY + iconsOffset.y, this.chart.getRotationAngle() + angle, iconPoint);
                        float iconY = iconPoint.y += iconsOffset.x;
                        // The icon is drawn centred on the computed point at its intrinsic size,
                        // with the coordinates truncated to int.
                        ViewUtils.drawCentered(canvas, icon, (int) iconPoint.x, (int) iconY, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                    }
                }
                ChartPoint.pool.recycle(iconsOffset);
            }
        }
        ChartPoint.pool.recycle(centerOffsets);
        ChartPoint.pool.recycle(point);
        ChartPoint.pool.recycle(iconPoint);
    }

    @Override // cafebabe.FilledPathRenderer
    public void drawHighlighted(Canvas canvas, Highlight[] highlightArr) {
        // For each highlight, finds its data set by index and the entry at the truncated x, and
        // places the point the way drawData does. It stores that point in drawX and drawY, draws
        // the highlight lines and, when enabled, a circle marker.
        float sliceAngle = this.chart.getSliceAngle();
        float factor = this.chart.getFactor();
        ChartPoint centerOffsets = this.chart.getCenterOffsets();
        ChartPoint point = ChartPoint.obtain(0.0f, 0.0f);
        BaseChartData chartData = this.chart.getData();
        for (Highlight highlight : highlightArr) {
            ChartDataSet2 chartDataSet2 = (ChartDataSet2) chartData.getDataSetByIndex(highlight.dataSetIndex);
            // Missing sets, sets with highlighting turned off and entries that fail isInBounds are
            // skipped without drawing.
            if (chartDataSet2 != null && chartDataSet2.isHighlightEnabled()) {
                RadarEntry radarEntry = (RadarEntry) chartDataSet2.getEntryForIndex((int) highlight.x);
                if (isInBounds(radarEntry, chartDataSet2)) {
                    float value = (radarEntry.y - this.chart.getYChartMin()) * factor;
                    PhaseAnimator animator = this.animator;
                    float radius = value * animator.phaseY;
                    // highlight.x also serves as the entry index here: x 3 with sliceAngle 60 and
                    // phaseX 1 gives an angle of rotation plus 180.
                    float angle = highlight.x * sliceAngle * animator.phaseX;
                    ViewUtils.pointOnCircle(centerOffsets, radius, this.chart.getRotationAngle() + angle, point);
                    float f6 = point.x;
                    float f7 = point.y;
                    highlight.drawX = f6;
                    highlight.drawY = f7;
                    drawHighlightLines(canvas, f6, f7, chartDataSet2);
                    if (chartDataSet2.isDrawHighlightCircleEnabled() && !Float.isNaN(point.x) && !Float.isNaN(point.y)) {
                        // 1122867 (0x112233) stands for "no color set"
                        int highlightColor = chartDataSet2.getHighlightColor();
                        if (highlightColor == 1122867) {
                            highlightColor = chartDataSet2.getColor(0);
                        }
                        // An alpha below 255 is folded into the colour; at 255 the colour keeps
                        // its own alpha.
                        if (chartDataSet2.getHighlightAlpha() < 255) {
                            highlightColor = ColorHelper.applyAlpha(highlightColor, chartDataSet2.getHighlightAlpha());
                        }
                        float highlightInnerRadius = chartDataSet2.getHighlightInnerRadius();
                        float highlightRadius = chartDataSet2.getHighlightRadius();
                        int highlightInnerColor = chartDataSet2.getHighlightInnerColor();
                        float highlightStrokeWidth = chartDataSet2.getHighlightStrokeWidth();
                        canvas.save();
                        float dpToPx = ViewUtils.dpToPx(highlightRadius);
                        float dpToPx2 = ViewUtils.dpToPx(highlightInnerRadius);
                        if (highlightInnerColor != 1122867) {
                            Path path = this.highlightCirclePath;
                            path.reset();
                            // The outer circle is clockwise and the inner one counter-clockwise.
                            // Under the default winding fill the inner disc stays empty and the
                            // fill becomes a ring; with an inner radius of 0 it is a solid disc.
                            path.addCircle(point.x, point.y, dpToPx, Path.Direction.CW);
                            if (dpToPx2 > 0.0f) {
                                path.addCircle(point.x, point.y, dpToPx2, Path.Direction.CCW);
                            }
                            this.highlightCirclePaint.setColor(highlightInnerColor);
                            this.highlightCirclePaint.setStyle(Paint.Style.FILL);
                            canvas.drawPath(path, this.highlightCirclePaint);
                        }
                        // The outline uses the outer radius, so it traces the ring's outer edge.
                        if (highlightColor != 1122867) {
                            this.highlightCirclePaint.setColor(highlightColor);
                            this.highlightCirclePaint.setStyle(Paint.Style.STROKE);
                            this.highlightCirclePaint.setStrokeWidth(ViewUtils.dpToPx(highlightStrokeWidth));
                            canvas.drawCircle(point.x, point.y, dpToPx, this.highlightCirclePaint);
                        }
                        canvas.restore();
                    }
                }
            }
        }
        ChartPoint.pool.recycle(centerOffsets);
        ChartPoint.pool.recycle(point);
    }

    /**
     * There are no buffers to prepare; the path fields are reset on each draw instead.
     */
    @Override // cafebabe.FilledPathRenderer
    public void initBuffers() {
    }
}
