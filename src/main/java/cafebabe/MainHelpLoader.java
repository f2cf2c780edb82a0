package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;

/**
 * Reloads the whole main help set from the cloud for the device config queries (the store's
 * forced pull); the callback hears when the store has been refreshed or the pull failed.
 */
public enum MainHelpLoader {
    INSTANCE;

    public void refreshMainHelp(BaseCallback<Boolean> callback) {
        MainHelpStore.getInstance().mustNewest(callback);
    }
}
