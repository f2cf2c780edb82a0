/*
 * Draws a chart's Y axis onto a Canvas: labels, the axis line, horizontal grid lines, an optional
 * zero line and limit lines. Axis values pass through the transformer to become pixel y positions,
 * and each horizontal line spans the width of the view-port handler's contentRect. Paths, rects
 * and position arrays are kept as fields and reset before each use, so results from
 * getGridClipRect and transformPositions are overwritten by the next call.
 */
package cafebabe;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public class YAxisRenderer extends AxisRenderer {
    public YAxis axis;
    public Paint zeroLinePaint;
    public Path gridPath = new Path();
    public RectF gridRect = new RectF();
    public float[] gridPositions = new float[2];
    public Path zeroLinePath = new Path();
    public RectF zeroLineRect = new RectF();
    public Path limitLinePath = new Path();
    public float[] limitLinePositions = new float[2];
    public RectF limitLineRect = new RectF();

    /**
     * The label and zero-line paints are set up only when the base constructor left a view-port
     * handler; zeroLinePaint is created nowhere else, so renderZeroLine needs that handler
     * present. Paint flag 1 turns on anti-aliasing.
     */
    public YAxisRenderer(ImageMatrixHelper imageMatrixHelper, YAxis axis, Transformer trans) {
        super(imageMatrixHelper, trans, axis);
        this.axis = axis;
        if (this.viewPortHandler != null) {
            this.labelPaint.setColor(-16777216);
            this.labelPaint.setTextSize(ViewUtils.dpToPx(10.0f));
            this.zeroLinePaint = new Paint(1);
            this.zeroLinePaint.setColor(-7829368);
            this.zeroLinePaint.setStrokeWidth(1.0f);
            this.zeroLinePaint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * positions holds x,y pairs, so label i takes its y from index 2i+1, moved by offset, and is
     * drawn at the fixed x the caller gives; label 2, for example, is drawn at y positions[5] +
     * offset.
     */
    public void drawLabels(Canvas canvas, float fixedPosition, float[] positions, float offset) {
        int i;
        // the bottom and top labels are skipped unless the axis is set to draw them
        int start = this.axis.J ? 0 : 1;
        int end = this.axis.K ? this.axis.n : this.axis.n - 1;
        for (i = start; i < end; i++) {
            canvas.drawText(this.axis.a(i), fixedPosition, positions[(i * 2) + 1] + offset, this.labelPaint);
        }
    }

    public void renderAxisLabels(Canvas canvas) {
        if (this.axis.a && this.axis.v) {
            float[] positions = transformPositions();
            this.labelPaint.setTypeface(this.axis.d);
            this.labelPaint.setTextSize(this.axis.e);
            this.labelPaint.setColor(this.axis.f);
            float xoffset = this.axis.b;
            // With a measured height of 25 for "A", yoffset = 25 / 2.5 + axis.c = 10 + axis.c.
            float yoffset = (ViewUtils.textHeight(this.labelPaint, "A") / 2.5f) + this.axis.c;
            YAxis.AxisDependency dependency = this.axis.S;
            YAxis.YAxisLabelPosition labelPosition = this.axis.R;
            float xPos;
            // For a LEFT axis outside the chart, text is right-aligned and ends at left - xoffset,
            // so with left 50 and xoffset 5 it ends at x 45; every dependency other than LEFT
            // mirrors this against the right edge.
            if (dependency == YAxis.AxisDependency.LEFT) {
                if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                    this.labelPaint.setTextAlign(Paint.Align.RIGHT);
                    xPos = this.viewPortHandler.contentRect.left - xoffset;
                } else {
                    this.labelPaint.setTextAlign(Paint.Align.LEFT);
                    xPos = this.viewPortHandler.contentRect.left + xoffset;
                }
            } else if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                this.labelPaint.setTextAlign(Paint.Align.LEFT);
                xPos = this.viewPortHandler.contentRect.right + xoffset;
            } else {
                this.labelPaint.setTextAlign(Paint.Align.RIGHT);
                xPos = this.viewPortHandler.contentRect.right - xoffset;
            }
            drawLabels(canvas, xPos, positions, yoffset);
        }
    }

    public void renderAxisLine(Canvas canvas) {
        // Draws one vertical line down the full content height, at the left edge for a LEFT axis
        // and at the right edge otherwise.
        if (this.axis.a && this.axis.u) {
            this.axisLinePaint.setColor(this.axis.j);
            this.axisLinePaint.setStrokeWidth(this.axis.k);
            if (this.axis.S == YAxis.AxisDependency.LEFT) {
                canvas.drawLine(this.viewPortHandler.contentRect.left, this.viewPortHandler.contentRect.top, this.viewPortHandler.contentRect.left, this.viewPortHandler.contentRect.bottom, this.axisLinePaint);
            } else {
                canvas.drawLine(this.viewPortHandler.contentRect.right, this.viewPortHandler.contentRect.top, this.viewPortHandler.contentRect.right, this.viewPortHandler.contentRect.bottom, this.axisLinePaint);
            }
        }
    }

    public void renderGridLines(Canvas canvas) {
        if (this.axis.a) {
            if (this.axis.t) {
                // The clip is saved and restored by count so it does not leak into later drawing;
                // the zero line is drawn after the restore, outside this clip.
                int clipRestoreCount = canvas.save();
                canvas.clipRect(getGridClipRect());
                float[] positions = transformPositions();
                this.gridPaint.setColor(this.axis.h);
                this.gridPaint.setStrokeWidth(this.axis.i);
                this.gridPaint.setPathEffect(this.axis.y);
                Path gridLinePath = this.gridPath;
                // One path is reused: each grid line is built, drawn on its own and then the path
                // is reset, so lines never pile up in one path.
                gridLinePath.reset();
                for (int i = 0; i < positions.length; i += 2) {
                    canvas.drawPath(buildGridLinePath(gridLinePath, i, positions), this.gridPaint);
                    gridLinePath.reset();
                }
                canvas.restoreToCount(clipRestoreCount);
            }
            if (this.axis.M) {
                renderZeroLine(canvas);
            }
        }
    }

    public void renderLimitLines(Canvas canvas) {
        // Limit lines are handled one at a time, each with its own clip and paint settings, and
        // only those whose field a is true are drawn.
        List<LimitLine> limitLines = this.axis.z;
        if (limitLines != null && limitLines.size() > 0) {
            float[] positions = this.limitLinePositions;
            // x stays 0 because only the transformed y is used; the line spans the content width
            // either way.
            positions[0] = 0.0f;
            positions[1] = 0.0f;
            Path limitLinePath = this.limitLinePath;
            limitLinePath.reset();
            for (int i = 0; i < limitLines.size(); i++) {
                LimitLine limitLine = limitLines.get(i);
                if (limitLine.a) {
                    int clipRestoreCount = canvas.save();
                    this.limitLineRect.set(this.viewPortHandler.contentRect);
                    // A negative inset grows the clip by the line width above and below, so a line
                    // lying on the content's top or bottom edge is not cut off; with top 20,
                    // bottom 200 and width 2, the clip runs from 18 to 202.
                    this.limitLineRect.inset(0.0f, -limitLine.h);
                    canvas.clipRect(this.limitLineRect);
                    this.limitLinePaint.setStyle(Paint.Style.STROKE);
                    // Each limit line is drawn in the colour set on it.
                    this.limitLinePaint.setColor(limitLine.getLineColor());
                    this.limitLinePaint.setStrokeWidth(limitLine.h);
                    this.limitLinePaint.setPathEffect(null);
                    positions[1] = limitLine.g;
                    this.transformer.pointValuesToPixel(positions);
                    limitLinePath.moveTo(this.viewPortHandler.contentRect.left, positions[1]);
                    limitLinePath.lineTo(this.viewPortHandler.contentRect.right, positions[1]);
                    canvas.drawPath(limitLinePath, this.limitLinePaint);
                    limitLinePath.reset();
                    canvas.restoreToCount(clipRestoreCount);
                }
            }
        }
    }

    /**
     * Returns the shared gridRect, grown vertically by axisBase.i; the next call overwrites it.
     */
    public RectF getGridClipRect() {
        this.gridRect.set(this.viewPortHandler.contentRect);
        this.gridRect.inset(0.0f, -this.axisBase.i);
        return this.gridRect;
    }

    /**
     * Adds a horizontal segment across the content width at the y stored in positions[i + 1]; i
     * must be even, the index of an x slot.
     */
    public Path buildGridLinePath(Path p, int i, float[] positions) {
        p.moveTo(this.viewPortHandler.contentRect.left, positions[i + 1]);
        p.lineTo(this.viewPortHandler.contentRect.right, positions[i + 1]);
        return p;
    }

    /**
     * Finds the pixel y of value 0 through the transformer and draws a full-width line there,
     * taking both the clip growth and the stroke width from axis.O.
     */
    public void renderZeroLine(Canvas canvas) {
        int clipRestoreCount = canvas.save();
        this.zeroLineRect.set(this.viewPortHandler.contentRect);
        this.zeroLineRect.inset(0.0f, -this.axis.O);
        canvas.clipRect(this.zeroLineRect);
        this.zeroLinePaint.setColor(this.axis.N);
        this.zeroLinePaint.setStrokeWidth(this.axis.O);
        Path zeroLinePath = this.zeroLinePath;
        zeroLinePath.reset();
        PointD pos = this.transformer.getPixelForValues(0.0f, 0.0f);
        zeroLinePath.moveTo(this.viewPortHandler.contentRect.left, (float) pos.y);
        zeroLinePath.lineTo(this.viewPortHandler.contentRect.right, (float) pos.y);
        canvas.drawPath(zeroLinePath, this.zeroLinePaint);
        canvas.restoreToCount(clipRestoreCount);
    }

    /**
     * Builds axis.n pairs with each y slot taken from axis.l, converts them to pixels in place and
     * returns the shared array; for axis.n = 3, l[0], l[1] and l[2] land at indices 1, 3 and 5.
     * The array is reallocated only when its length differs from axis.n * 2.
     */
    public float[] transformPositions() {
        if (this.gridPositions.length != this.axis.n * 2) {
            this.gridPositions = new float[(this.axis.n * 2)];
        }
        float[] positions = this.gridPositions;
        for (int i = 0; i < positions.length; i += 2) {
            positions[i + 1] = this.axis.l[i / 2];
        }
        this.transformer.pointValuesToPixel(positions);
        return positions;
    }
}
