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
}
