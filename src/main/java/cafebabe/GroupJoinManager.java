package cafebabe;

/**
 * Answers to the invitations of the message center: joining a group the user was invited to
 * (agree or reject) and letting a user who applied with a share code join (allow or disallow).
 */
public class GroupJoinManager {
    private static final String TAG = "GroupJoinManager";

    private static final GroupJoinManager INSTANCE = new GroupJoinManager();

    private GroupJoinManager() {
    }

    public static GroupJoinManager getInstance() {
        return INSTANCE;
    }

    public void agreeJoinGroup(String inviteCode, BaseResultCallback callback) {
        fail("agreeJoinGroup", callback);
    }

    public void rejectJoinGroup(String inviteCode, BaseResultCallback callback) {
        fail("rejectJoinGroup", callback);
    }

    public void allowJoinGroup(String shareCode, BaseResultCallback callback) {
        fail("allowJoinGroup", callback);
    }

    public void disallowJoinGroup(String shareCode, BaseResultCallback callback) {
        fail("disallowJoinGroup", callback);
    }

    @SuppressWarnings("unchecked")
    private static void fail(String request, BaseResultCallback callback) {
        // The group invitation endpoints are not in the tree.
        AppLogger.warn(true, TAG, request, " not available");
        if (callback != null) {
            callback.onResult(-1, "Error", null);
        }
    }
}
