package cafebabe;

import android.content.Context;

import com.xiaomi.push.hk;

/**
 * Listens to the push client's online configuration (registered with {@link PushPrefs} under its
 * id) and hands the awake info uploader the upload way that the configuration now sets.
 */
public class AwakeConfigListener implements Runnable {
    public final int id;

    public final String description;

    private final Context context;

    public AwakeConfigListener(int id, String description, Context context) {
        this.id = id;
        this.description = description;
        this.context = context.getApplicationContext();
    }

    @Override
    public void run() {
        int uploadWay = PushPrefs.getInstance(context).getIntConfig(hk.AwakeInfoUploadWaySwitch.a(), 0);
        AwakeInfoUploader.getInstance(context).uploadWay = uploadWay;
        ErrorReporter.logInfo(description + " changed, upload way " + uploadWay);
    }
}
