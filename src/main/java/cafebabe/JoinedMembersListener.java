package cafebabe;

/**
 * Told when the joined members of the fetched home are stored: the member pages refresh on
 * "members_changed".
 */
public class JoinedMembersListener implements BaseResultCallback<Object> {
    private static final String TAG = "JoinedMembersListener";

    public final HomeDeviceListFetcher fetcher;

    public JoinedMembersListener(HomeDeviceListFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, TAG, "joined members result ", errorCode);
        if (errorCode == 0) {
            EventBus.dispatch(new EventBus.Event2("members_changed"));
        }
    }
}
