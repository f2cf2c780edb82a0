package cafebabe;

/**
 * Identifies one payment call to the helpers that save its preferences and log its errors; the
 * callers pass it along and may pass null when there is no call in progress.
 */
public class PayContext {
}
