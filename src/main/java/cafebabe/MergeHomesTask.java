package cafebabe;

/**
 * Merges a member's home into the owner's home in the cloud.
 */
public class MergeHomesTask extends BaseTask2 {
    public final CloudServiceControl cloudControl;

    public final String mergeFamilyId;

    public final String originFamilyId;

    public final BaseResultCallback callback;

    public final int retryCount;

    public final String methodTag;

    public MergeHomesTask(CloudServiceControl cloudControl, String mergeFamilyId, String originFamilyId,
            BaseResultCallback callback, int retryCount, String methodTag) {
        this.cloudControl = cloudControl;
        this.mergeFamilyId = mergeFamilyId;
        this.originFamilyId = originFamilyId;
        this.callback = callback;
        this.retryCount = retryCount;
        this.methodTag = methodTag;
    }

    @Override
    public void doRun() {
        // The merge-homes endpoint is not in the tree: the merge fails as a refused request does.
        AppLogger.warn(true, "qd4", "mergeHomes endpoint not available");
        callback.onResult(-1, "Error", null);
    }

    @Override
    public String getIdentify() {
        return methodTag;
    }
}
