package cafebabe;

/**
 * Splits a merged member home off the owner's home in the cloud.
 */
public class SplitHomesTask extends BaseTask2 {
    public final CloudServiceControl cloudControl;

    public final String splitFamilyId;

    public final String originFamilyId;

    public final BaseResultCallback callback;

    public final int retryCount;

    public final String methodTag;

    public SplitHomesTask(CloudServiceControl cloudControl, String splitFamilyId, String originFamilyId,
            BaseResultCallback callback, int retryCount, String methodTag) {
        this.cloudControl = cloudControl;
        this.splitFamilyId = splitFamilyId;
        this.originFamilyId = originFamilyId;
        this.callback = callback;
        this.retryCount = retryCount;
        this.methodTag = methodTag;
    }

    @Override
    public void doRun() {
        // The split-homes endpoint is not in the tree: the split fails as a refused request does.
        AppLogger.warn(true, "qd4", "splitHomes endpoint not available");
        callback.onResult(-1, "Error", null);
    }

    @Override
    public String getIdentify() {
        return methodTag;
    }
}
