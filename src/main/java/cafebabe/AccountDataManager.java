package cafebabe;

/**
 * The account data of the core service, cleared when a client asks (clear type 1 keeps device
 * configuration and trust data, 0 removes them too); the data is HomeManager's.
 */
public class AccountDataManager {
    public static class Holder {
        public static final AccountDataManager INSTANCE = new AccountDataManager();
    }

    public void clearData(int clearType) {
        HomeManager.InstanceHolder.INSTANCE.clearAccountData(clearType);
    }
}
