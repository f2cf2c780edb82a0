package cafebabe;

/**
 * Removes a member from a home in the background (HomeCloudManager.deleteMember's request, with the
 * member requests' three attempts); the callback gets the result.
 */
public class RemoveMemberTask extends BaseTask2 {
    public final BaseResultCallback callback;
    public final String homeId;
    public final String memberId;
    public final String identify;

    /**
     * taskScope is not kept.
     */
    public RemoveMemberTask(TaskScope taskScope, BaseResultCallback callback, String homeId, String memberId,
        String identify) {
        this.callback = callback;
        this.homeId = homeId;
        this.memberId = memberId;
        this.identify = identify;
    }

    @Override
    public void doRun() {
        MemberApi.deleteMember(homeId, memberId, callback, 2);
    }

    @Override
    public String getIdentify() {
        return identify;
    }
}
