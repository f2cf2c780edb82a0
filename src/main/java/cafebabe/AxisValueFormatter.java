package cafebabe;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Turns chart values into the text of axis labels and bar values. Subclasses override the form
 * they need; by default every form comes down to formatValue(float), which prints the number.
 */
public abstract class AxisValueFormatter {
    public String formatValue(float value) {
        return String.valueOf(value);
    }

    /**
     * The label of an axis at this value.
     */
    public String formatValue(float value, AxisBase axis) {
        return formatValue(value);
    }

    /**
     * The text drawn at a bar.
     */
    public String getFormattedValue(BarEntry entry) {
        return formatValue(entry.getY());
    }
}
