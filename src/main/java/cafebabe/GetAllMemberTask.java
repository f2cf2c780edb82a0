package cafebabe;

/**
 * Asks for the members of a home again (HomeCloudManager.getAllMemberFromCloud's request), with one
 * attempt less than the request before it; the callback gets the result.
 */
public class GetAllMemberTask extends BaseTask2 {
    public final CloudServiceControl cloudControl;

    public final boolean isFromCloud;

    public final String homeId;

    public final BaseResultCallback callback;

    public final int retryCount;

    public final String methodTag;

    public GetAllMemberTask(CloudServiceControl cloudControl, boolean isFromCloud, String homeId,
            BaseResultCallback callback, int retryCount, String methodTag) {
        this.cloudControl = cloudControl;
        this.isFromCloud = isFromCloud;
        this.homeId = homeId;
        this.callback = callback;
        this.retryCount = retryCount;
        this.methodTag = methodTag;
    }

    @Override
    public void doRun() {
        MemberApi.getAllMember(HomeCloudManager.booleanToInt(cloudControl, isFromCloud), homeId, callback, retryCount - 1);
    }

    @Override
    public String getIdentify() {
        return methodTag;
    }
}
