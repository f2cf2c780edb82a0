package cafebabe;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * One data set of a chart as the renderers and highlighters read it: its entries, the axis it is
 * drawn against, and how its values are labelled.
 *
 * @param <T> the entry type
 */
public interface IChartData<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    /**
     * All entries at exactly this x value.
     */
    List<T> getEntriesForXValue(float xValue);

    /**
     * The entry at this x value, or the nearest one by the rounding (closest to y when several).
     */
    T getEntryForXValue(float xValue, float closestToY, DataSet.Rounding rounding);

    YAxis.AxisDependency getAxisDependency();

    boolean isVisible();

    boolean isHighlightEnabled();

    void setValueTextSize(float size);

    float getValueTextSize();

    Typeface getValueTypeface();
}
