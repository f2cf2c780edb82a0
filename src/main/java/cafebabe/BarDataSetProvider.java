/*
 * Declares the read-only properties a bar chart data set of BarEntry values exposes: fill colour
 * and alpha, label colour, colour count, stacking with labels, and border width.
 */
package cafebabe;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Interface for a BarDataSet.
 *
 */
public interface BarDataSetProvider extends EntryDataSet<BarEntry>
{

    int getFillColor();

    int getFillAlpha();

    int getLabelColor();

    int getColorCount();

    boolean isStacked();

    String[] getStackLabels();

    float getBarBorderWidth();
}
