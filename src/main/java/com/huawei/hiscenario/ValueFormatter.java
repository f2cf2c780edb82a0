package com.huawei.hiscenario;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Shows an integer progress as text: the progress times the ratio, with the given number of
 * decimals. A ratio of 0 shows the progress itself; a scale of -1 keeps the product's own decimals.
 */
public class ValueFormatter {
    public final double ratio;

    public final int scale;

    public ValueFormatter(double ratio, int scale) {
        this.ratio = ratio;
        this.scale = scale;
    }

    public String format(int value) {
        BigDecimal result = BigDecimal.valueOf(value);
        if (ratio != 0) {
            result = result.multiply(BigDecimal.valueOf(ratio));
        }
        if (scale >= 0) {
            result = result.setScale(scale, RoundingMode.HALF_UP);
        }
        return result.toPlainString();
    }
}
