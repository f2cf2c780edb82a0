/*
 * Receives the tab list query result for a DeviceListRepository. On success a non-empty list is
 * appended to the owner's tabList; after success or failure the owner is notified through
 * DeviceListRepository.notifyResult, so the caller's callback is reached either way.
 */
package cafebabe;

import com.huawei.ailife.service.kit.callback.DataCallback;
import com.huawei.hilink.framework.kit.callback.BaseCallback;

import java.util.List;

/**
 * 设备列表数据回调
 */
public class DeviceListDataCallback implements DataCallback {
    public final BaseCallback callback;

    public final DeviceListRepository owner;

    public DeviceListDataCallback(DeviceListRepository owner, BaseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        // The error code and message are dropped; a failure notifies exactly like a success that
        // added no tabs.
        DeviceListRepository.notifyResult(owner, callback);
    }

    @Override
    public void onSuccess(Object result) {
        List tabs = (List) result;
        if (tabs != null && !tabs.isEmpty()) {
            owner.tabList.addAll(tabs);
        }
        DeviceListRepository.notifyResult(owner, callback);
    }
}
