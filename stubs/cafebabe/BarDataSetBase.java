// Stand-in for MPAndroidChart's BaseDataSet/BarLineScatterCandleBubbleDataSet (the first commit
// folds the library into cafebabe; not served as a jar): only what this app calls.
package cafebabe;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;

import java.util.List;

/**
 * A list of bars of one colour with the drawing options the chart reads.
 */
public abstract class BarDataSetBase extends DataSet<BarEntry> implements BarDataSetProvider {
    public boolean drawValues = true;

    public boolean drawIcons = true;

    /** distance of the icons from their bars, in dp */
    public float iconsOffset;

    public BarDataSetBase(List<BarEntry> values, String label) {
        super(values, label);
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
