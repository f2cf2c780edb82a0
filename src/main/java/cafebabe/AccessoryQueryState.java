package cafebabe;

/**
 * State of the accessory info query that AccessoryAddController starts: whether the query is
 * taken as successful, and the info text it has gathered so far. The controller resets both
 * before each query.
 */
public class AccessoryQueryState {
    public volatile String queryInfo = "";

    private volatile boolean isQueryInfoSuccess;

    public static class SingletonHolder {
        public static final AccessoryQueryState INSTANCE = new AccessoryQueryState();
    }

    public void setQueryInfoSuccess(boolean isSuccess) {
        this.isQueryInfoSuccess = isSuccess;
    }
}
