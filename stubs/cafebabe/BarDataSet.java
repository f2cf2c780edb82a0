// Stand-in for MPAndroidChart's BarDataSet (the first commit folds the library into cafebabe; not
// served as a jar): only what this app calls.
package cafebabe;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * The bars of one labelled series.
 */
public class BarDataSet extends BarDataSetBase {
    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }
}
