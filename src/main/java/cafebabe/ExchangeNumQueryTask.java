package cafebabe;

import android.os.Bundle;

/**
 * Background query of how many of each gift of an exchange activity were exchanged (the bundle holds
 * "activity_code" and "item_id_list"); the answer goes to the callback, whose requests are tagged
 * with requestTag.
 */
public class ExchangeNumQueryTask implements Runnable {
    private static final String TAG = "ExchangeNumQueryTask";

    private final Bundle params;

    private final BaseResultCallback callback;

    private final String requestTag;

    /**
     * manager is the award manager of the score pages, which keeps the other exchange queries.
     */
    public ExchangeNumQueryTask(AwardManager manager, Bundle params, BaseResultCallback callback, String requestTag) {
        this.params = params;
        this.callback = callback;
        this.requestTag = requestTag;
    }

    @Override
    public void run() {
        // The exchange-number endpoint is not in the tree: the callback gets the failure it handles.
        AppLogger.warn(true, TAG, requestTag, ": exchange number endpoint not in the tree, activity ",
            params == null ? "" : params.getString("activity_code"));
        if (callback != null) {
            callback.onResult(-1, "endpoint not in the tree", null);
        }
    }
}
