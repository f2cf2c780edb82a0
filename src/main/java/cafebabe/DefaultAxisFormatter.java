package cafebabe;

/**
 * The chart's default axis labels: the value as a number (AxisValueFormatter's own format).
 */
public class DefaultAxisFormatter extends AxisValueFormatter {
}
