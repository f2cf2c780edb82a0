/*
 * Formats axis values with thousands grouping and a fixed number of decimals, using one pattern
 * built in the constructor.
 */
package cafebabe;

import java.text.DecimalFormat;

public class FloatFormatter extends AxisValueFormatter {
    public DecimalFormat decimalFormat;
    public int decimalPlaces;

    /**
     * Constructor.
     *
     * @param minuteDigits the digits after the decimal point.
     */
    public FloatFormatter(int minuteDigits) {
        decimalPlaces = minuteDigits;
        StringBuffer minuteDigitsFormat = new StringBuffer();
        for (int i = 0; i < minuteDigits; i++) {
            if (i == 0) {
                minuteDigitsFormat.append(".");
            }
            minuteDigitsFormat.append("0");
        }
        // Two digits give ###,###,###,##0.00, so 1234.5 prints as 1,234.50; zero digits give whole
        // numbers with no decimal point.
        decimalFormat = new DecimalFormat("###,###,###,##0" + minuteDigitsFormat.toString());
    }

    @Override
    public String formatValue(float value) {
        return decimalFormat.format(value);
    }
}
