package cafebabe;

import android.os.Handler;

/**
 * Holds the handler of the splash screen while it is shown, so that the main page can send it
 * messages (1003: the main page has resumed); null when no splash screen is up.
 */
public class SplashHandlerHolder {
    private static final SplashHandlerHolder INSTANCE = new SplashHandlerHolder();

    public volatile Handler handler;

    public static SplashHandlerHolder getInstance() {
        return INSTANCE;
    }
}
