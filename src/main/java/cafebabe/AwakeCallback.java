package cafebabe;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records an awakening that {@link AwakeInfoUploader} reports as a client report event
 * ({@link PushEventReporter}) of the category "category_awake_app", under the message id that the
 * awake info carries.
 */
public class AwakeCallback {
    public void onAwake(Context context, HashMap<String, String> info) {
        String report = ListUtil2.buildAwakeReportMap(info);
        String messageId = null;
        try {
            messageId = new JSONObject(info.get("awake_info")).optString("msg_id", null);
        } catch (JSONException ex) {
            ErrorReporter.logException(ex);
        }
        PushEventReporter.getInstance(context.getApplicationContext())
                .reportDefaultEvent("category_awake_app", "wake_up_app", messageId, report);
    }
}
