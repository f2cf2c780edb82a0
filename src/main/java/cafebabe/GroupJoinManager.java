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

    public void agreeJoinGroup(String inviteCode, ResultCallback2 callback) {
        fail("agreeJoinGroup", callback);
    }

    public void rejectJoinGroup(String inviteCode, ResultCallback2 callback) {
        fail("rejectJoinGroup", callback);
    }

    public void allowJoinGroup(String shareCode, ResultCallback2 callback) {
        fail("allowJoinGroup", callback);
    }

    public void disallowJoinGroup(String shareCode, ResultCallback2 callback) {
        fail("disallowJoinGroup", callback);
    }

    @SuppressWarnings("unchecked")
    private static void fail(String request, ResultCallback2 callback) {
        // The group invitation endpoints are not in the tree.
        AppLogger.warn(true, TAG, request, " not available");
        if (callback != null) {
            callback.onResult(-1, "Error", null);
        }
    }
}
