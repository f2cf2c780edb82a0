package cafebabe;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Interface that defines everything that can be styled about a LineDataSet.
 */
public interface LineDataStyle extends ChartDataStyle<Entry> {
    /**
     * Returns the drawing mode for this line dataset.
     *
     * @return The drawn mode.
     */
    LineDataSet.Mode getMode();

    /**
     * Radius of the circle drawn at each entry, used only when isDrawCircles is true.
     */
    float getCircleRadius();

    /**
     * Inner hole radius, expected to be no larger than getCircleRadius.
     */
    float getCircleHoleRadius();

    /**
     * May be null for a solid line.
     */
    DashPathEffect getDashPathEffect();

    /**
     * Returns true if drawing circles for this DataSet is enabled, false if not
     */
    boolean isDrawCircles();

    boolean isDrawValues();

    /**
     * Returns true if filled drawing for this DataSet is enabled, false if not
     */
    boolean isDrawFilled();

    float getLineWidth();

    /**
     * Circle colors are indexed from 0 up to this count minus 1 for getCircleColor.
     */
    int getCircleColorCount();

    int getCircleColor(int index);

    int getColor();

    DataValueFormatter getValueFormatter();
}
