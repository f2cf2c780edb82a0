// Stand-in for the AGConnect SDK's config factory (the first commit folds the SDK into cafebabe;
// not served as a jar): only what this app calls.
package cafebabe;

import android.content.Context;

/**
 * Hands out the one services config of the app, read on first use.
 */
public final class OptionsFactory {
    private static AppConfig config;

    private OptionsFactory() {
    }

    public static synchronized AppConfig getInstance(Context context) {
        if (config == null) {
            Context appContext = context.getApplicationContext();
            config = new AppConfig(appContext == null ? context : appContext);
        }
        return config;
    }

    public static ServicesOptions fromContext(Context context) {
        return getInstance(context);
    }
}
