package cafebabe;

/**
 * Background request of the user's member UUID for the "my QR code" page.
 */
public class GroupMemberUuidTask implements Runnable {
    private final GroupMemberManager manager;

    private final BaseResultCallback<Object> callback;

    private final String tag;

    public GroupMemberUuidTask(GroupMemberManager manager, BaseResultCallback<Object> callback, String tag) {
        this.manager = manager;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void run() {
        LogUtil.info(true, tag, "get group member uuid");
        manager.getGroupMemberUuid(callback);
    }
}
