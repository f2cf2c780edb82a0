package cafebabe;

/**
 * MAC address checks: a valid one is six hex pairs split by colons ("00:11:22:AA:BB:CC").
 */
public final class MacUtils {
    private MacUtils() {
    }

    public static boolean isValidMac(String mac) {
        return NotificationUtils.isValidMac(mac);
    }
}
