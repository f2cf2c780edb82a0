package cafebabe;

import android.content.Context;

import com.xiaomi.mipush.sdk.e;

/**
 * Whether the push client assembles another vendor's push channel (Huawei, FCM, COS, FTOS): set
 * per channel in the "mipush_extra" preferences under "assemble_" + the channel's name, off
 * unless the app turned it on.
 */
public class AssemblePushSwitch {
    private static volatile AssemblePushSwitch instance;

    private final Context context;

    private AssemblePushSwitch(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AssemblePushSwitch getInstance(Context context) {
        if (instance == null) {
            synchronized (AssemblePushSwitch.class) {
                if (instance == null) {
                    instance = new AssemblePushSwitch(context);
                }
            }
        }
        return instance;
    }

    public boolean isEnabled(e channel) {
        return context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE)
                .getBoolean("assemble_" + channel.name(), false);
    }
}
