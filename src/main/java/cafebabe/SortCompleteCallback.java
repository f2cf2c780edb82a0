package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.activity.CategoryManageActivity;

/**
 * Result of fetching the device category order of the home from the cloud: a fetched order is
 * shown by reloading the page's room list.
 */
public class SortCompleteCallback implements BaseResultCallback {
    public final CategoryManageActivity activity;

    public SortCompleteCallback(CategoryManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errCode, String msg, @Nullable Object data) {
        Logger2.info(true, CategoryManageActivity.TAG, new Object[] {"category sort fetched, errCode=", Integer.valueOf(errCode)});
        if (errCode == 0) {
            CategoryManageActivity.refreshRoomList(activity);
        }
    }
}
