package cafebabe;

/**
 * What follows a successful HMS sign-in outside the main page: the cloud and home data are set up
 * (each only once) so the flow that waited for the sign-in can go on.
 */
public final class HmsSignInManager {
    private static final String TAG = "HmsSignInManager";

    private static final HmsSignInManager INSTANCE = new HmsSignInManager();

    private HmsSignInManager() {
    }

    public static HmsSignInManager getInstance() {
        return INSTANCE;
    }

    /**
     * Called when HMS reports the sign-in result as success.
     */
    public void onSignInSuccess() {
        AppLogger.info(true, TAG, "hms sign in success");
        CloudDataInitializer.getInstance().init();
        HomeDataInitializer.getInstance().init();
    }
}
