package cafebabe;

/**
 * Member operations of the house (home) pages, run through the home member cloud API.
 */
public final class TaskScope {
    private static final TaskScope INSTANCE = new TaskScope();

    /**
     * Attempts of a member request, as the other member requests make.
     */
    private static final int CALL_TYPE = 3;

    private TaskScope() {
    }

    public static TaskScope getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the members of a home from the cloud; the callback gets the member list.
     *
     * @param callback result callback
     * @param homeId home id
     */
    public void queryHouseMembers(BaseResultCallback callback, String homeId) {
        ConnectionModeManager.getInstance().getAllMembersFromCloud(homeId, callback, CALL_TYPE);
    }

    /**
     * Loads the members of a home from the cloud again, so the stored members follow the cloud.
     *
     * @param callback result callback
     * @param homeId home id
     */
    public void syncHomeMembers(BaseResultCallback callback, String homeId) {
        queryHouseMembers(callback, homeId);
    }

    /**
     * Answers a home invitation (invite code) with accept or refuse.
     */
    public void handleInvite(BaseResultCallback callback, String inviteCode, boolean isAccept, String key) {
        replyUnsupported(callback, "handleInvite");
    }

    /**
     * Answers a request to join the home (share code, with the member key when allowed).
     */
    public void handleApply(BaseResultCallback callback, String shareCode, boolean isAllow, String key) {
        replyUnsupported(callback, "handleApply");
    }

    public void replyHomeInvite(BaseResultCallback callback, String extraInfo, boolean isAccept, String timestamp) {
        replyUnsupported(callback, "replyHomeInvite");
    }

    public void replyHomeApply(BaseResultCallback callback, String extraInfo, boolean isAllow, String timestamp) {
        replyUnsupported(callback, "replyHomeApply");
    }

    // The cloud endpoints of the invitation and join-request replies are not in the tree: the
    // callers get the failure code.
    private static void replyUnsupported(BaseResultCallback callback, String operation) {
        AppLogger.warn(true, "TaskScope", operation, " endpoint not available");
        if (callback != null) {
            callback.onResult(-1, operation + " failed", null);
        }
    }
}
