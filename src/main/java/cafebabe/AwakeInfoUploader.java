package cafebabe;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.xiaomi.push.ec;

import java.util.HashMap;

/**
 * Reports how the app was awakened by the push service: an activity, a service (by component or
 * by action) or a content provider that was started with the push service's awake info (the
 * "awake_info" extra of the intent, or query parameter of the uri). The report is made only
 * while the online configuration's upload way switch is on (above 0) and goes to the callback.
 */
public class AwakeInfoUploader {
    private static final String KEY_AWAKE_INFO = "awake_info";

    private static volatile AwakeInfoUploader instance;

    public String appId;

    public String packageName;

    public int uploadWay;

    public AwakeCallback callback;

    public static AwakeInfoUploader getInstance(Context context) {
        if (instance == null) {
            synchronized (AwakeInfoUploader.class) {
                if (instance == null) {
                    instance = new AwakeInfoUploader();
                }
            }
        }
        return instance;
    }

    public void report(ec type, Context context, Intent intent, String uri) {
        if (uploadWay <= 0) {
            ErrorReporter.logDebug("awake info upload is off");
            return;
        }
        String awakeInfo = null;
        String description = null;
        if (intent != null) {
            awakeInfo = intent.getStringExtra(KEY_AWAKE_INFO);
            ComponentName component = intent.getComponent();
            description = component != null ? component.getClassName() : intent.getAction();
        } else if (uri != null) {
            try {
                awakeInfo = Uri.parse(uri).getQueryParameter(KEY_AWAKE_INFO);
            } catch (RuntimeException ex) {
                ErrorReporter.logException(ex);
            }
            description = uri;
        }
        // Only a start that carries the push service's awake info was an awakening.
        if (TextUtils.isEmpty(awakeInfo)) {
            return;
        }
        HashMap<String, String> info = new HashMap<>();
        info.put("event_type", type.name());
        info.put("description", description);
        info.put(KEY_AWAKE_INFO, awakeInfo);
        info.put("app_id", appId);
        info.put("package_name", packageName);
        if (callback != null) {
            callback.onAwake(context, info);
        }
    }
}
