package cafebabe;

/**
 * Marks the receiver of a device's prepare result; the page reports through the
 * DevicePrepareReporter that implements it.
 */
public interface PrepareCallback {
}
