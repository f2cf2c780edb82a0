// Stand-in for MPAndroidChart's BaseDataSet/BarLineScatterCandleBubbleDataSet (the first commit
// folds the library into cafebabe; not served as a jar): only what this app calls.
package cafebabe;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of bars of one colour with the drawing options the chart reads.
 */
public abstract class BarDataSetBase extends DataSet<BarEntry> implements BarDataSetProvider {
    public boolean drawValues = true;

    public boolean drawIcons = true;

    /** distance of the icons from their bars, in dp */
    public float iconsOffset;

    public float valueTextSize = 17f;

    public boolean visible = true;

    public boolean highlightEnabled = true;

    public YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public BarDataSetBase(List<BarEntry> values, String label) {
        super(values, label);
    }

    @Override
    public List<BarEntry> getEntriesForXValue(float xValue) {
        List<BarEntry> entries = new ArrayList<>();
        for (BarEntry entry : values) {
            if (entry.d == xValue) {
                entries.add(entry);
            }
        }
        return entries;
    }

    /**
     * The entry nearest in x; between two, UP takes the higher and DOWN the lower x.
     */
    @Override
    public BarEntry getEntryForXValue(float xValue, float closestToY, Rounding rounding) {
        BarEntry nearest = null;
        for (BarEntry entry : values) {
            if (rounding == Rounding.UP && entry.d < xValue || rounding == Rounding.DOWN && entry.d > xValue) {
                continue;
            }
            if (nearest == null || Math.abs(entry.d - xValue) < Math.abs(nearest.d - xValue)) {
                nearest = entry;
            }
        }
        return nearest == null && rounding != Rounding.CLOSEST
            ? getEntryForXValue(xValue, closestToY, Rounding.CLOSEST) : nearest;
    }

    @Override
    public BarEntry getEntryForXValue(float xValue, float closestToY) {
        return getEntryForXValue(xValue, closestToY, Rounding.CLOSEST);
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    @Override
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public Typeface getValueTypeface() {
        return Typeface.DEFAULT;
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    @Override
    public int getFillColor() {
        return color;
    }

    @Override
    public int getFillAlpha() {
        return 255;
    }

    @Override
    public int getLabelColor() {
        return color;
    }

    @Override
    public int getColorCount() {
        return 1;
    }

    @Override
    public boolean isStacked() {
        return false;
    }

    @Override
    public String[] getStackLabels() {
        return new String[] {label};
    }

    @Override
    public float getBarBorderWidth() {
        return 0f;
    }
}
