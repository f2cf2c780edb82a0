package cafebabe;

/**
 * The sign-in of the app at the outdoor CPE it is connected to: the session and token handed to
 * the CPE's plugin pages, and the CPE's address on the local network.
 */
public final class OutdoorCpeSession {
    public static volatile String session = "";
    public static volatile String token = "";

    private OutdoorCpeSession() {
    }

    /**
     * The address of the gateway of the current Wi-Fi, where the CPE answers.
     */
    public static String getLocalAddress() {
        return NetworkUtils.getGatewayAddress(AppContextHelper.getAppContext());
    }

    /**
     * Forgets the session and token, as when the app leaves the CPE.
     */
    public static void clearSession() {
        session = "";
        token = "";
    }
}
