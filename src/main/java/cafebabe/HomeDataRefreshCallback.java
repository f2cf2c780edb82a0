/*
 * Runs after a home data refresh, whatever its error code: it reloads the device list for the
 * task's home, rechecks Bluetooth connections and broadcasts a category list refresh.
 */
package cafebabe;

import androidx.annotation.Nullable;

/**
 * 刷新数据回调
 */
public class HomeDataRefreshCallback implements BaseResultCallback {

    private final HomeDataRefreshTask task;

    public HomeDataRefreshCallback(HomeDataRefreshTask task) {
        this.task = task;
    }

    @Override
    public void onResult(int errCode, String message, @Nullable Object object) {
        DeviceCacheApiImpl.instance.refreshDeviceList(task.homeId, null, true);
        AccessoryBluetoothManager.refreshBluetoothConnected();
        EventBus.dispatch(new EventBus.Event2("category_list_refresh"));
    }
}
