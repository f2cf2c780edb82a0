package cafebabe;

/**
 * The receiver a device message sender reports to (a device session, which the MBB handler
 * posts its results to).
 */
public interface DeviceCallback {
}
