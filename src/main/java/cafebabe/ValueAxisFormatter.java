package cafebabe;

import java.text.DecimalFormat;

/**
 * Y labels of the Siemens statistics charts: the value in the chart's number pattern.
 */
public class ValueAxisFormatter extends AxisValueFormatter {
    public String pattern;

    public DecimalFormat decimalFormat;

    @Override
    public String formatValue(float value) {
        return decimalFormat == null ? super.formatValue(value) : decimalFormat.format(value);
    }
}
