package cafebabe;

/**
 * The router setting requests under the name the device-adding and control code uses; see
 * SettingRequester.
 */
public class RouterApi extends SettingRequester {
    /**
     * How the router was found connected by the last register check: 2 or 4 for the two ways the
     * adding flow tells apart.
     */
    public static int getRouterConnectType() {
        return getRequestFlag();
    }

    /**
     * Asks the router whether it is registered; see checkRouterRegistered.
     */
    public static void getRouteRegister(BaseResultCallback callback, int retryCount) {
        checkRouterRegistered(callback, retryCount);
    }
}
