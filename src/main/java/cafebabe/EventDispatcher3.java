package cafebabe;

/**
 * Cloud requests of the home pages under one name: the homes of the account, the members of a
 * home and the wechat invitation of a home. The int argument is the number of tries left.
 */
public class EventDispatcher3 {
    private static final String TAG = "EventDispatcher3";

    private EventDispatcher3() {
    }

    /**
     * The homes of the account, from the cloud (without their rooms).
     */
    public static void getHouseList(BaseResultCallback callback, int retryCount) {
        CloudServiceControl.getInstance().getAllHomes(true, callback, retryCount, false);
    }

    /**
     * The members of the home, from the cloud.
     */
    public static void queryHomeMembers(BaseResultCallback callback, int retryCount, String homeId) {
        CloudServiceControl.getInstance().queryMembers(homeId, callback, retryCount);
    }

    /**
     * The wechat invitation of the home; answered by {@link HouseWechatInviteInfoCallback}.
     */
    @SuppressWarnings("unchecked")
    public static void queryInviteInfo(BaseResultCallback callback, int retryCount, String houseId) {
        // The endpoint of the wechat invitation is not in the tree.
        AppLogger.warn(true, TAG, "queryInviteInfo endpoint not available");
        if (callback != null) {
            callback.onResult(-1, "Error", null);
        }
    }
}
