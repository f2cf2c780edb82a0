package cafebabe;

import android.content.Context;

/**
 * Holds the application context for the configuration the main pages set up at start; one
 * instance, initialised by whichever main page starts first.
 */
public class ConfigHolder {
    public Context context;

    private ConfigHolder() {
    }

    /**
     * Keeps the application context of the given context; later calls keep the first one.
     */
    public synchronized void init(Context appContext) {
        if (context == null && appContext != null) {
            context = appContext.getApplicationContext();
        }
    }

    /**
     * The single instance.
     */
    public static class Holder {
        public static final ConfigHolder INSTANCE = new ConfigHolder();
    }

    /**
     * The single instance, under the name the overseas main page uses.
     */
    public static class SingletonHolder {
        public static final ConfigHolder INSTANCE = Holder.INSTANCE;
    }
}
