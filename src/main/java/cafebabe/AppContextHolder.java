package cafebabe;

/**
 * The app-wide state under the name the device-add and security code uses; it is the state of
 * AppContext2, plus the identifiers those callers keep.
 */
public class AppContextHolder extends AppContext2 {
    /**
     * The account and app identifiers sent with cloud and security requests.
     */
    public static String phoneAccountId;

    public static String accountId;

    public static String huid;

    public static String hiLinkId;

    public static String appId;

    public static String packageName = getPackageName();

    public static String serviceType;

    /**
     * The cloud environment the device-add code syncs against.
     */
    public static String environment;

    public static String ownerHomeId;

    public static String defaultHomeId;

    public static String currentHomeId;

    /**
     * The path of the cloud API below the server URL.
     */
    public static String pathPrefix = "";

    public static String getPathPrefix() {
        return pathPrefix;
    }

    public static String getDomain() {
        return getCloudDomain();
    }
}
