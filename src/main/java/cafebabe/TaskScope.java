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
    public void queryHouseMembers(ResultCallback2 callback, String homeId) {
        ConnectionModeManager.getInstance().getAllMembersFromCloud(homeId, callback, CALL_TYPE);
    }

    /**
     * Loads the members of a home from the cloud again, so the stored members follow the cloud.
     *
     * @param callback result callback
     * @param homeId home id
     */
    public void syncHomeMembers(ResultCallback2 callback, String homeId) {
        queryHouseMembers(callback, homeId);
    }
}
