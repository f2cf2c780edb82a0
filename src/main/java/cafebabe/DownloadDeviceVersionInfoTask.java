/*
 * Executor task that asks AiLifeDeviceApi for a product's per-version information; the given
 * callback receives the answer, and the manager argument isn't kept.
 */
package cafebabe;

/**
 * Fetches a product's per-version information (versionInfo.json) on the executor thread.
 */
public class DownloadDeviceVersionInfoTask extends BaseTask2 {
    public final String productId;

    public final BaseResultCallback callback;

    public final String identify;

    public DownloadDeviceVersionInfoTask(ConnectionModeManager manager, String productId, BaseResultCallback callback,
        String identify) {
        this.productId = productId;
        this.callback = callback;
        this.identify = identify;
    }

    /**
     * Runs on the executor and only starts the request; the result arrives later through callback.
     */
    @Override
    public void doRun() {
        AiLifeDeviceApi.getVersionInfo(productId, callback);
    }

    @Override
    public String getIdentify() {
        return identify;
    }
}
