package cafebabe;

/**
 * Shared state of the router connection: the kind of router the app talks to (a home router until
 * a login finds an MBB one), whether it is reached through the cloud rather than the local Wi-Fi,
 * and the prefix the device control service puts before its log lines.
 */
public class CloudConfigHolder {
    public static boolean isHomeDevice = true;

    public static boolean isCloudMode = false;

    public static String logPrefix = "";

    private CloudConfigHolder() {
    }
}
