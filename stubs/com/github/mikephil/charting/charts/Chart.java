// Stand-in for MPAndroidChart's Chart and BarLineChartBase (not served as a jar): only what this
// app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import cafebabe.ImageMatrixHelper;
import cafebabe.PointF2;
import cafebabe.Transformer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.DataRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that holds its data and draws it between an x axis and two y axes.
 *
 * @param <T> the chart data type
 */
public abstract class Chart<T> extends ViewGroup {
    /** room for axis labels, in dp */
    private static final float LABEL_SPACE = 36f;

    /** draws the data in place of drawData when set */
    public DataRenderer r;
    /** the content area and its zoom and scroll */
    public ImageMatrixHelper t = new ImageMatrixHelper();
    public ChartAnimator u;
    /** jobs run once the chart has a size */
    public ArrayList<Runnable> E = new ArrayList<>();

    public T data;
    public Description description = new Description();
    public Legend legend = new Legend();
    public XAxis xAxis = new XAxis();
    public YAxis leftAxis = new YAxis(YAxis.AxisDependency.LEFT);
    public YAxis rightAxis = new YAxis(YAxis.AxisDependency.RIGHT);
    public MarkerView marker;
    /** the entry the marker shows, null for none */
    public Entry highlighted;
    public String noDataText = "No chart data available.";
    public boolean touchEnabled = true;
    public boolean dragEnabled = true;
    public boolean scaleEnabled = true;
    public boolean pinchZoom;
    public boolean doubleTapToZoomEnabled = true;
    public boolean drawGridBackground;
    public int maxVisibleCount = 100;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        e();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        e();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        e();
    }

    /**
     * Sets the chart up; subclasses may replace its parts after calling this.
     */
    public void e() {
        setWillNotDraw(false);
        u = new ChartAnimator(animation -> postInvalidate());
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return leftAxis;
    }

    public YAxis getAxisRight() {
        return rightAxis;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        f();
    }

    /**
     * Takes in changed data: recomputes the axes and redraws.
     */
    public void f() {
        calculateAxes();
        invalidate();
    }

    public ChartAnimator getAnimator() {
        return u;
    }

    public ImageMatrixHelper getViewPortHandler() {
        return t;
    }

    public void setRenderer(DataRenderer renderer) {
        r = renderer;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleCount = count;
    }

    /**
     * Animates the drawing of the data along both axes.
     */
    public void a(int millisX, int millisY) {
        u.a(millisX, millisY);
    }

    /**
     * The mapping of values against the given y axis to pixels.
     */
    public Transformer a(YAxis.AxisDependency axis) {
        return new Transformer(this, axis == YAxis.AxisDependency.LEFT ? leftAxis : rightAxis);
    }

    /**
     * The entry lists of the data, one per data set; empty without data.
     */
    public abstract List<List<? extends Entry>> getEntrySets();

    /**
     * The colour of the data set at the given index.
     */
    public abstract int getSetColor(int index);

    /**
     * Draws the data sets inside the content area with the given mapping.
     */
    public abstract void drawData(Canvas canvas, List<List<? extends Entry>> sets);

    /**
     * Extra x room at each side of the data, e.g. half a bar.
     */
    public float getXSpace() {
        return 0f;
    }

    public void calculateAxes() {
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (List<? extends Entry> set : getEntrySets()) {
            for (Entry entry : set) {
                xMin = Math.min(xMin, entry.d);
                xMax = Math.max(xMax, entry.d);
                yMin = Math.min(yMin, entry.a);
                yMax = Math.max(yMax, entry.a);
            }
        }
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 1f;
            yMin = 0f;
            yMax = 1f;
        }
        xAxis.calculate(xMin - getXSpace(), xMax + getXSpace());
        // The y range is the bare data range, without the ten percent space that MPAndroidChart's
        // YAxis adds above and below by default. Both y axes also take every set, not only the
        // sets that depend on them.
        leftAxis.calculate(yMin, yMax);
        rightAxis.calculate(yMin, yMax);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        t.contentWidth = width;
        t.contentHeight = height;
        updateContentBounds();
        for (Runnable job : E) {
            post(job);
        }
        E.clear();
    }

    /**
     * Leaves room for the labels of the enabled axes around the content area.
     */
    public void updateContentBounds() {
        // The offsets here are fixed fractions of 36dp, where MPAndroidChart measures the axis
        // labels and the legend.
        float space = LABEL_SPACE * getResources().getDisplayMetrics().density;
        float left = leftAxis.a && leftAxis.v ? space : 0f;
        float right = rightAxis.a && rightAxis.v ? space : 0f;
        float bottom = xAxis.a && xAxis.v ? space / 2 : 0f;
        t.setContentBounds(left, space / 4, right, bottom);
    }

    /**
     * Shows the marker at the entry nearest in x to a tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlike MPAndroidChart, whose touch listener drags, zooms and highlights, this stub only
        // picks the entry nearest in x to the tap on ACTION_UP. The drag, scale, pinch-zoom and
        // double-tap flags are stored but never read.
        if (!touchEnabled) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float distance = Float.MAX_VALUE;
            highlighted = null;
            for (List<? extends Entry> set : getEntrySets()) {
                for (Entry entry : set) {
                    float entryDistance = Math.abs(toPixels(entry.d, entry.a, leftAxis)[0] - event.getX());
                    if (entryDistance < distance) {
                        distance = entryDistance;
                        highlighted = entry;
                    }
                }
            }
            if (marker != null && highlighted != null) {
                // The marker gets null for its Highlight, where MPAndroidChart passes the
                // highlight of the picked entry.
                marker.a(highlighted, null);
            }
            invalidate();
        }
        return true;
    }

    /**
     * Children get no layout here, whereas MPAndroidChart's Chart lays each child out over the
     * chart's bounds.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // no child views
    }

    private Matrix touchMatrix() {
        Matrix matrix = new Matrix();
        matrix.setTranslate(-t.contentRect.left, -t.contentRect.top);
        matrix.postConcat(t.matrix);
        matrix.postTranslate(t.contentRect.left, t.contentRect.top);
        return matrix;
    }

    /**
     * Maps a value to a pixel point of the content area, zoom and scroll included.
     */
    public float[] toPixels(float x, float y, YAxis axis) {
        float[] point = new float[2];
        point[0] = t.contentRect.left
            + (x - xAxis.axisMinimum) / (xAxis.axisMaximum - xAxis.axisMinimum) * t.contentRect.width();
        point[1] = t.contentRect.bottom
            - (y - axis.axisMinimum) / (axis.axisMaximum - axis.axisMinimum) * t.contentRect.height();
        touchMatrix().mapPoints(point);
        return point;
    }

    /**
     * The x value shown at the given pixel column, zoom and scroll included.
     */
    public float xValueAt(float pixelX) {
        Matrix inverse = new Matrix();
        touchMatrix().invert(inverse);
        float[] point = {pixelX, 0f};
        inverse.mapPoints(point);
        return xAxis.axisMinimum
            + (point[0] - t.contentRect.left) / t.contentRect.width() * (xAxis.axisMaximum - xAxis.axisMinimum);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<List<? extends Entry>> sets = getEntrySets();
        if (data == null || sets.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        calculateAxes();
        updateContentBounds();
        if (t.contentRect.width() <= 0f || t.contentRect.height() <= 0f) {
            return;
        }
        xAxis.computeLabels(xValueAt(t.contentRect.left), xValueAt(t.contentRect.right));
        drawYAxis(canvas, leftAxis, t.contentRect.left, Paint.Align.RIGHT);
        drawYAxis(canvas, rightAxis, t.contentRect.right, Paint.Align.LEFT);
        // The legend, the description and the limit lines of the axes are never drawn here, unlike
        // MPAndroidChart, which draws each of them when it is enabled.
        drawXAxis(canvas);
        canvas.save();
        canvas.clipRect(t.contentRect);
        if (r != null) {
            r.drawData(canvas);
        } else {
            drawData(canvas, sets);
        }
        canvas.restore();
        if (marker != null && highlighted != null) {
            float[] point = toPixels(highlighted.d, highlighted.a, leftAxis);
            PointF2 offset = marker.getOffset();
            canvas.save();
            canvas.translate(point[0] + offset.x, point[1] + offset.y);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    private void applyAxisPaint(int color, float width) {
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float lineX, Paint.Align align) {
        if (!axis.a) {
            return;
        }
        if (axis.u) {
            applyAxisPaint(axis.j, axis.k);
            canvas.drawLine(lineX, t.contentRect.top, lineX, t.contentRect.bottom, paint);
        }
        for (int index = 0; index < axis.n; index++) {
            float y = toPixels(xAxis.axisMinimum, axis.l[index], axis)[1];
            if (axis.t) {
                applyAxisPaint(axis.h, axis.i);
                paint.setPathEffect(axis.y);
                canvas.drawLine(t.contentRect.left, y, t.contentRect.right, y, paint);
            }
            boolean shown = (index > 0 || axis.J) && (index < axis.n - 1 || axis.K);
            if (axis.v && shown) {
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                paint.setColor(axis.f);
                paint.setTextSize(axis.e);
                paint.setTextAlign(align);
                float offset = align == Paint.Align.RIGHT ? -axis.b : axis.b;
                canvas.drawText(axis.a(index), lineX + offset, y + axis.e / 2, paint);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.a) {
            return;
        }
        boolean top = xAxis.P == XAxis.XAxisPosition.TOP || xAxis.P == XAxis.XAxisPosition.TOP_INSIDE;
        float lineY = top ? t.contentRect.top : t.contentRect.bottom;
        if (xAxis.u) {
            applyAxisPaint(xAxis.j, xAxis.k);
            canvas.drawLine(t.contentRect.left, lineY, t.contentRect.right, lineY, paint);
        }
        for (int index = 0; index < xAxis.n; index++) {
            float x = toPixels(xAxis.l[index], leftAxis.axisMinimum, leftAxis)[0];
            if (x < t.contentRect.left || x > t.contentRect.right) {
                continue;
            }
            if (xAxis.t) {
                applyAxisPaint(xAxis.h, xAxis.i);
                paint.setPathEffect(xAxis.y);
                canvas.drawLine(x, t.contentRect.top, x, t.contentRect.bottom, paint);
            }
            if (xAxis.v) {
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                paint.setColor(xAxis.f);
                paint.setTextSize(xAxis.e);
                paint.setTextAlign(Paint.Align.CENTER);
                float y = top ? lineY - xAxis.c : lineY + xAxis.c + xAxis.e;
                canvas.drawText(xAxis.a(index), x, y, paint);
            }
        }
    }
}
