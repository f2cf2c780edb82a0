package cafebabe;

import java.util.List;

/**
 * Answer of the home name query of the home data refresh: when it succeeds, each home the user owns
 * whose stored name differs from the account nickname (homeIds, chosen by the refresh) is renamed to
 * the nickname through HomeManageUtils.updateHomeName. A failed query renames nothing.
 */
public class HomeNameUpdateCallback implements BaseResultCallback {
    private static final String TAG = "HomeNameUpdateCallback";

    private final HomeDataManager.DataHandler handler;

    private final String nickName;

    private final List<String> homeIds;

    public HomeNameUpdateCallback(HomeDataManager.DataHandler handler, String nickName, List<String> homeIds) {
        this.handler = handler;
        this.nickName = nickName;
        this.homeIds = homeIds;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        if (errorCode != 0 || homeIds == null) {
            AppLogger.warn(true, TAG, "get home name failed ", errorCode);
            return;
        }
        for (String homeId : homeIds) {
            HomeManageUtils.updateHomeName(homeId, nickName, null);
        }
    }
}
