package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.cloud.LoginEntity;

/**
 * Queued work that tells the cloud the user's new app language (the login entity carries it).
 */
public class CloudServiceTask extends BaseTask2 {
    private static final String TAG = "CloudServiceTask";

    public final CloudServiceControl cloudServiceControl;

    public final LoginEntity loginEntity;

    public final BaseResultCallback callback;

    public final int retryCount;

    public final String requestKey;

    public CloudServiceTask(CloudServiceControl cloudServiceControl, LoginEntity loginEntity,
        BaseResultCallback callback, int retryCount, String requestKey) {
        this.cloudServiceControl = cloudServiceControl;
        this.loginEntity = loginEntity;
        this.callback = callback;
        this.retryCount = retryCount;
        this.requestKey = requestKey;
    }

    @Override
    public void doRun() {
        // The endpoint of the language update is not in the tree.
        AppLogger.warn(true, TAG, requestKey, " endpoint not available");
        callback.onResult(-1, "Error", requestKey);
    }

    @Override
    public String getIdentify() {
        return requestKey;
    }
}
