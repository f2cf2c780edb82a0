package cafebabe;

/**
 * Queued delete of a home (HomeManageUtils.deleteHome). The delete-home endpoint is not in the
 * tree, so the callback hears the failure code (-1) the home pages already handle.
 */
public class DeleteHomeTask implements Runnable {
    private static final String TAG = "DeleteHomeTask";

    private final String homeId;

    private final BaseResultCallback callback;

    private final String action;

    public DeleteHomeTask(CloudServiceControl control, String homeId, BaseResultCallback callback, int retryCount,
        String action) {
        this.homeId = homeId;
        this.callback = callback;
        this.action = action;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // The delete-home endpoint is not in the tree.
        AppLogger.warn(true, TAG, action, " endpoint not available");
        if (callback != null) {
            callback.onResult(-1, "endpoint not available", homeId);
        }
    }
}
