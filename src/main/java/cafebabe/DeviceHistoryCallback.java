package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryEntity;
import com.huawei.smarthome.ifttt.fragment.DeviceLogFragment;

/**
 * Takes one page of a device's history for the device log page: the records are added, grouped
 * by day and shown. A failed request only closes the loading dialog.
 */
public class DeviceHistoryCallback implements BaseResultCallback<Object> {
    private static final String TAG = "DeviceHistoryCallback";

    /**
     * Messages of DeviceLogFragment's handler.
     */
    private static final int UPDATE_GROUPDATA = 0;

    private static final int UPDATE_GROUPDATA_LIST = 2;

    private static final int MSG_DISMISS_LOADING_DIALOG = 3;

    public final DeviceLogFragment fragment;

    public DeviceHistoryCallback(DeviceLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        if (fragment.mHandler == null) {
            return;
        }
        if (errorCode != 0 || !(data instanceof DeviceHistoryEntity)) {
            Logger2.warn(true, TAG, "get device history fail, errorCode = ", errorCode);
            fragment.mHandler.sendEmptyMessage(MSG_DISMISS_LOADING_DIALOG);
            return;
        }
        DeviceHistoryEntity entity = (DeviceHistoryEntity) data;
        fragment.mDataEntity = entity;
        DeviceLogFragment.handleHistoryResponse(fragment, entity);
        DeviceLogFragment.updateGroupList(fragment);
        fragment.mHandler.sendEmptyMessage(UPDATE_GROUPDATA);
        fragment.mHandler.sendEmptyMessage(UPDATE_GROUPDATA_LIST);
    }
}
