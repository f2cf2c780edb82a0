package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.push.hj;

/**
 * Hands the app's tiny data items (small usage statistics) to the push service, which uploads
 * them. The push service that takes them is not in this app: an item is checked and stamped with
 * the app's package, then refused, and no item is kept for later.
 */
public class TinyDataClient {
    private static final TinyDataClient INSTANCE = new TinyDataClient();

    public Context context;

    /**
     * How many items wait to be handed on.
     */
    public int pendingSize;

    public static TinyDataClient getInstance() {
        return INSTANCE;
    }

    /**
     * The number of items kept from earlier runs: none, as no item is kept.
     */
    public int loadPending(Context appContext) {
        return 0;
    }

    public void runInit(String jobKey) {
        ErrorReporter.logInfo(jobKey + ": " + pendingSize + " tiny data items pending");
    }

    public boolean upload(hj item) {
        if (item == null || context == null) {
            return false;
        }
        if (TextUtils.isEmpty(item.e())) {
            item.e(context.getPackageName());
        }
        // The push service that would carry the item to the server is not in this app.
        ErrorReporter.logInfo("tiny data item " + item.d() + " not uploaded: no push service");
        return false;
    }
}
