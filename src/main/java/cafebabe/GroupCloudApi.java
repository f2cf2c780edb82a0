package cafebabe;

/**
 * Cloud queries of the user's sharing groups (SNS groups): the group list and the detail of one
 * group. The callbacks check errorCode 0 before reporting the group change.
 */
public class GroupCloudApi {
    private static final String TAG = "GroupCloudApi";

    private GroupCloudApi() {
    }

    /**
     * Queries the groups of the signed-in user.
     *
     * @param callback   result callback
     * @param retryCount retry count
     */
    public static void queryGroupList(BaseResultCallback callback, int retryCount) {
        // The group list endpoint is not in the tree.
        AppLogger.warn(true, TAG, "queryGroupList endpoint not available");
        if (callback != null) {
            callback.onResult(-1, "queryGroupList fail", null);
        }
    }

    /**
     * Queries the detail (members, devices) of one group.
     *
     * @param groupId    group id
     * @param callback   result callback
     * @param retryCount retry count
     */
    public static void queryGroupDetail(String groupId, BaseResultCallback callback, int retryCount) {
        // The group detail endpoint is not in the tree.
        AppLogger.warn(true, TAG, "queryGroupDetail endpoint not available");
        if (callback != null) {
            callback.onResult(-1, "queryGroupDetail fail", null);
        }
    }
}
