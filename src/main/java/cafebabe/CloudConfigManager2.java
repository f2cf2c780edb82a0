package cafebabe;

import android.content.Context;

/**
 * The cloud environment that a device being registered is told about: the IoT cloud host and the
 * speaker URL type (0 commercial, 1 test, 2 mirror), set once per registration before the
 * register command is built.
 */
public class CloudConfigManager2 {
    private static final String TAG = "CloudConfigManager2";
    private static final CloudConfigManager2 INSTANCE = new CloudConfigManager2();

    private Context context;

    private String cloudHost = "";

    private int speakerUrlType;

    private CloudConfigManager2() {
    }

    public static CloudConfigManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application context, the cloud host and the speaker URL type to register against.
     */
    public synchronized void init(Context context, String cloudHost, int speakerUrlType) {
        this.context = context == null ? null : context.getApplicationContext();
        this.cloudHost = cloudHost == null ? "" : cloudHost;
        this.speakerUrlType = speakerUrlType;
        AppLogger.info(true, TAG, new Object[] {"init cloud config, speakerUrlType = ", speakerUrlType});
    }
}
