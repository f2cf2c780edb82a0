package cafebabe;

/**
 * Logs each call the app makes to the device profile service, with the calling package.
 */
public final class ProfileTraceLogger {
    private static final String TAG = "ProfileTraceLogger";

    private ProfileTraceLogger() {
    }

    /**
     * 记录Profile接口调用
     *
     * @param apiName 接口名
     * @param packageName 调用方包名
     */
    public static void logApiCall(String apiName, String packageName) {
        AppLogger.logInfo(true, TAG, "call profile api: ", apiName, ", caller: ", packageName);
    }
}
