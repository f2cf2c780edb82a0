package cafebabe;

/**
 * The signed-in user's identity as a member of other users' device groups.
 */
public class GroupMemberManager {
    private static final GroupMemberManager INSTANCE = new GroupMemberManager();

    private GroupMemberManager() {
    }

    public static GroupMemberManager getInstance() {
        return INSTANCE;
    }

    /**
     * Asks for the user's member UUID; the callback gets it as data with code 0.
     */
    public void getGroupMemberUuid(BaseResultCallback<Object> callback) {
        // The cloud endpoint of the member UUID is not in the tree: the caller gets the failure code.
        callback.onResult(-1, "member uuid not available", null);
    }
}
