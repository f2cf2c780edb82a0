package cafebabe;

/**
 * Records that the launcher showed its splash screen on this start, so that the main page knows
 * whether to tell the splash screen it has resumed.
 */
public class SplashPreloader {
    private static final SplashPreloader INSTANCE = new SplashPreloader();

    private volatile boolean isSplashShown = false;

    public static SplashPreloader getInstance() {
        return INSTANCE;
    }

    /**
     * Called by the launcher when it shows the splash screen (not for a deep-link start).
     */
    public void preload() {
        isSplashShown = true;
    }

    public boolean isSplashShown() {
        return isSplashShown;
    }
}
