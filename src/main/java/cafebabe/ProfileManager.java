package cafebabe;

/**
 * Follows the HiLink id sync of the security service: once the ids are synced the flag is kept and
 * the pages are told through the event bus, as the device deletion event next to it is.
 */
public final class ProfileManager {
    private static final String TAG = "ProfileManager";

    private static final ProfileManager INSTANCE = new ProfileManager();

    private volatile boolean hiLinkIdSynced;

    private ProfileManager() {
    }

    public static ProfileManager getInstance() {
        return INSTANCE;
    }

    /**
     * Called when the security service reports the HiLink ids synced.
     */
    public void onHiLinkIdSynced() {
        AppLogger.info(true, TAG, "hilink id synced");
        hiLinkIdSynced = true;
        EventBus.dispatch(new EventBus.Event2("Security_SyncHiLinkIdSuccess"));
    }
}
