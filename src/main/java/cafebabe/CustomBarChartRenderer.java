/*
 * drawData walks each entry set in its set colour. It maps each entry to two pixel corners on the
 * left axis, skips bars wholly outside the content rectangle and hands the rest to drawRoundedBar.
 * The single Paint and Path are reused for every bar, which is why the path is reset before each
 * one.
 */
package cafebabe;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.DataRenderer;

import java.util.List;

/**
 * Bar renderer of the laboratory charts: each bar is drawn in its data set colour with its end away
 * from zero rounded (radius half the bar width), growing with the chart's animation.
 */
public class CustomBarChartRenderer extends DataRenderer {
    private final BarChart chart;

    private final ChartAnimator animator;

    private final ImageMatrixHelper viewPortHandler;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path path = new Path();

    public CustomBarChartRenderer(BarChart chart, ChartAnimator animator, ImageMatrixHelper viewPortHandler) {
        this.chart = chart;
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas canvas) {
        if (chart.getData() == null) {
            return;
        }
        float halfWidth = chart.getData().barWidth / 2;
        List<List<? extends Entry>> sets = chart.getEntrySets();
        for (int setIndex = 0; setIndex < sets.size(); setIndex++) {
            paint.setColor(chart.getSetColor(setIndex));
            List<? extends Entry> entries = sets.get(setIndex);
            // Bars appear left to right as phaseX grows. For example, 7 entries at phaseX 0.5 give
            // ceil(3.5) = 4 bars. The min keeps a phaseX above 1 from indexing past the list.
            int shown = Math.min((int) Math.ceil(entries.size() * animator.phaseX), entries.size());
            for (int index = 0; index < shown; index++) {
                Entry entry = entries.get(index);
                // end is the corner at the entry's value scaled by phaseY, which makes bars grow
                // during the animation. base is the opposite corner at zero. Each corner is
                // shifted half the bar width to its side.
                float[] end = chart.toPixels(entry.d - halfWidth, entry.a * animator.phaseY, chart.getAxisLeft());
                float[] base = chart.toPixels(entry.d + halfWidth, 0f, chart.getAxisLeft());
                // Only bars lying wholly left or wholly right of the content area are skipped.
                // Partly visible bars are drawn.
                if (base[0] < viewPortHandler.contentRect.left || end[0] > viewPortHandler.contentRect.right) {
                    continue;
                }
                drawRoundedBar(canvas, end[0], base[0], end[1], base[1]);
            }
        }
    }

    private void drawRoundedBar(Canvas canvas, float left, float right, float endY, float baseY) {
        float height = Math.abs(baseY - endY);
        // A bar of zero height, from a zero value or phaseY 0, draws nothing.
        if (height <= 0f) {
            return;
        }
        // The radius is capped by the height so that a short bar keeps its shape. For example, a
        // width of 20 and a height of 6 give a radius of 6, not 10.
        float radius = Math.min((right - left) / 2, height);
        // Screen y grows downward, so endY below baseY means a bar pointing up. Either way the
        // rounded corners sit at endY, offset toward the base.
        boolean isUp = endY < baseY;
        path.reset();
        if (isUp) {
            path.moveTo(left, baseY);
            path.lineTo(left, endY + radius);
            path.quadTo(left, endY, left + radius, endY);
            path.lineTo(right - radius, endY);
            path.quadTo(right, endY, right, endY + radius);
            path.lineTo(right, baseY);
        } else {
            path.moveTo(left, baseY);
            path.lineTo(left, endY - radius);
            path.quadTo(left, endY, left + radius, endY);
            path.lineTo(right - radius, endY);
            path.quadTo(right, endY, right, endY - radius);
            path.lineTo(right, baseY);
        }
        // Closing draws the straight edge back along the base line.
        path.close();
        canvas.drawPath(path, paint);
    }
}
