package cafebabe;

import android.content.Context;

/**
 * Holds the application context for the configuration the main pages set up at start; one
 * instance, initialised by whichever main page starts first.
 */
public class ConfigHolder {
    public Context context;

    /**
     * The HiCar code configured for car accessories; sent with an accessory's info when set.
     */
    public volatile String hiCarCode;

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

    /**
     * The last answer of an apply-file request, as the frame parser read it from the device.
     */
    public static class ApiRequest {
        public static final ApiRequest instance = new ApiRequest();

        public volatile String applyFileResponse;
    }
}
