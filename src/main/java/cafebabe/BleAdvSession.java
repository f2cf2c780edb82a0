package cafebabe;

/**
 * A BLE add session opened for a calling package through the open API; it scans, connects and
 * configures as the plain session does.
 */
public class BleAdvSession extends BleSession {
}
