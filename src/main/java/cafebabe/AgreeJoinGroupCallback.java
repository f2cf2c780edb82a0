package cafebabe;

import java.util.List;

/**
 * Result of agreeing to join a sharing group: on success the data is the user's group list, whose
 * data is then refreshed in the background (GroupRefreshTask).
 */
public class AgreeJoinGroupCallback implements BaseResultCallback<List> {
    private static final String TAG = "AgreeJoinGroupCallback";

    public static String getTag() {
        return TAG;
    }

    @Override
    public void onResult(int errorCode, String msg, List groups) {
        if (errorCode != 0 || groups == null || groups.isEmpty()) {
            Logger2.warn(false, TAG, new Object[] {"agreeJoinGroup fail ", errorCode});
            return;
        }
        BackgroundTaskExecutor.execute(new GroupRefreshTask(this, groups));
    }
}
