package cafebabe;

/**
 * Small time helpers of the switch delay pages.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * Milliseconds from now until the given time (negative once it has passed).
     */
    public static long getRemainingTime(long endTimeMillis) {
        return endTimeMillis - System.currentTimeMillis();
    }
}
