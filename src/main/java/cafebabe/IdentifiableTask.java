/*
 * Task that keeps a key, a value and a result callback, hands them to a device sync when it runs,
 * and reports the identifier it was given.
 */
package cafebabe;

public class IdentifiableTask extends BaseTask2 {
    public final BaseResultCallback callback;
    public final String identify;
    public final String key;
    public final String value;

    /**
     * The home manager argument is not kept; only the other four values are.
     */
    public IdentifiableTask(HomeCloudManager homeManager2, String key, String value, BaseResultCallback resultCallback2, String identify) {
        this.key = key;
        this.value = value;
        this.callback = resultCallback2;
        this.identify = identify;
    }

    @Override
    public void doRun() {
        DeviceSyncManager2.sync(this.key, this.value, this.callback);
    }

    @Override
    public String getIdentify() {
        return this.identify;
    }
}
