package cafebabe;

import com.huawei.smarthome.homepage.activity.HomeManageActivity;

/**
 * Answer of renaming the home on the home management page: once the cloud has the new name, the
 * page's home shows it and the home name counts as updated.
 */
public class NameUpdateCallback implements BaseResultCallback {
    public final HomeManageActivity activity;
    public final String newName;

    public NameUpdateCallback(HomeManageActivity activity, String newName) {
        this.activity = activity;
        this.newName = newName;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, "HomeManageActivity", "update home name result = ", errorCode);
        if (errorCode != 0) {
            return;
        }
        HomeManageUtils.updateHomeNameUpdateState(true);
        activity.runOnUiThread(() -> {
            if (activity.homeInfo != null) {
                activity.homeInfo.setName(newName);
            }
            if (activity.homeInfoValue != null) {
                activity.homeInfoValue.setText(newName);
            }
            // The page's result tells the home page and the home list that the name changed.
            activity.isTitleChange = true;
            if (activity.appBar != null) {
                activity.appBar.setTitle(newName);
            }
        });
    }
}
