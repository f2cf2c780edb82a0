package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.push.hf;
import com.xiaomi.push.hp;
import com.xiaomi.push.ib;
import com.xiaomi.push.ie;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Syncs the push client's registration info to the push server: the app and client versions and
 * the local settings (accept time, aliases, topics, user accounts), the latter as short hashes
 * when hashed is set, in a client info notification. The client's push service that would carry
 * the notification to the server is not in this app, so the built message is logged, not sent.
 */
public class SyncInfoTask implements Runnable {
    private final Context context;

    private final boolean hashed;

    public SyncInfoTask(Context context, boolean hashed) {
        this.context = context;
        this.hashed = hashed;
    }

    @Override
    public void run() {
        String packageName = context.getPackageName();
        ie message = new ie();
        message.a(MessageIds.generate());
        message.b(com.xiaomi.mipush.sdk.b.a_6(context).b.a);
        message.c(hp.ClientInfoUpdate.a_6);
        Map<String, String> info = new HashMap<>();
        info.put("app_version", ListUtil2.getVersionName(context, packageName));
        info.put("app_version_code", Integer.toString(ListUtil2.getVersionCode(context, packageName)));
        info.put("push_sdk_vn", "3_8_5");
        info.put("push_sdk_vc", Integer.toString(30805));
        // applyLocalInfo reads the accept time back as "start-end".
        info.put("accept_time", PushSettings.getAcceptTime(context).replace(",", "-"));
        putNames(info, "aliases", PushSettings.getAliases(context));
        putNames(info, "topics", PushSettings.getTopics(context));
        putNames(info, "user_accounts", PushSettings.getUserAccounts(context));
        message.a(info);
        ib container = ListUtil2.buildContextMessage(context, message, hf.Notification);
        if (container == null) {
            ErrorReporter.logInfo("sync info not built: the client is not registered");
            return;
        }
        ErrorReporter.logInfo("sync info built for " + packageName + ", no push service to send it");
    }

    private void putNames(Map<String, String> info, String key, List<String> names) {
        if (hashed) {
            info.put(key + "_md5", ListUtil2.shortHash(names));
        } else {
            info.put(key, TextUtils.join(",", names));
        }
    }
}
