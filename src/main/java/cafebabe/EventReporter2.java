package cafebabe;

/**
 * Reports a numbered event with its result code through the app event bus, as
 * {@link HiCarCryptoUtils#dispatchLongEvent} does.
 */
public class EventReporter2 {
    public static boolean report(long eventId, long result) {
        return HiCarCryptoUtils.dispatchLongEvent(eventId, result);
    }

    public static boolean reportEvent(long eventId, long result) {
        return report(eventId, result);
    }

    public static boolean reportResult(long eventId, long result) {
        return report(eventId, result);
    }

    /**
     * Reports a numbered event of a product with its result code, as an object event.
     */
    public static boolean reportStart(long eventId, String productId, long result) {
        return HiCarCryptoUtils.dispatchObjectEvent(eventId, productId, result);
    }
}
