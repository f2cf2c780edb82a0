package cafebabe;

/**
 * Small sums of the layout code.
 */
public final class MathHelper {
    private MathHelper() {
    }

    /**
     * base raised to exponent, plus addend (e.g. height² + width² of a screen in inches).
     */
    public static double powSum(double base, double exponent, double addend) {
        return Math.pow(base, exponent) + addend;
    }
}
