package cafebabe;

/**
 * Shared state of the router connection: the kind of router the app talks to (a home router until
 * a login finds an MBB one), whether it is reached through the cloud rather than the local Wi-Fi,
 * the prefix the device control service puts before its log lines, and the home cloud URL once
 * HomeCloudUrlProvider has resolved it.
 */
public class CloudConfigHolder {
    public static boolean isHomeDevice = true;

    public static boolean isCloudMode = false;

    public static String logPrefix = "";

    public static String cloudUrl = "";

    private CloudConfigHolder() {
    }
}
