package cafebabe;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数字格式化类
 *
 */
public final class NumberFormatUtil {
    /**
     * 格式化保留一位小数
     *
     * @param value 输入数字
     * @return 保留的小数
     */
    public static float roundToOneDecimal(float value) {
        // "##0.0" keeps one decimal with DecimalFormat's default HALF_EVEN rounding and root-locale
        // symbols, so the decimal separator is always a dot that Float.parseFloat accepts.
        DecimalFormat decimalFormat = new DecimalFormat("##0.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // 将输入的float类型数据转化，然后再转回来
        String formatValue = decimalFormat.format(value);
        try {
            float returnValue = Float.parseFloat(formatValue);
            return returnValue;
        } catch (NumberFormatException exception) {
            AppLogger.error(true, "xb0", "formatFloatValue NumberFormatException");
            return 0;
        }
    }

    /**
     * 格式化保留两位小数
     *
     * @param value 输入数字
     * @return 保留的小数
     */
    public static String formatTwoDecimals(float value) {
        // Going through String.valueOf keeps the float's short decimal form, e.g. 2.675f formats
        // as "2.68".
        BigDecimal data = new BigDecimal(String.valueOf(value));
        final DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP); // 四舍五入
        String destination = decimalFormat.format(data.doubleValue());
        return destination;
    }
}
