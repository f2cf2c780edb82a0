package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.SevenDeviceRecordActivity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryListEntity;

import java.util.List;

/**
 * One page (12 records) of the gateway device record list: the records join the page's list,
 * which is sorted and grouped by day again; the page is the last one when it comes short or the
 * cloud's total count is reached. Message 3 then shows them and asks for the next page while the
 * chain limit allows; a failed request (message 4) only refreshes and stops loading.
 */
public class GatewayRecordPageCallback implements BaseResultCallback<Object> {
    private static final long PAGE_SIZE = 12L;

    private final SevenDeviceRecordActivity activity;

    /**
     * The flag argument is accepted but not kept.
     */
    public GatewayRecordPageCallback(SevenDeviceRecordActivity activity, boolean flag) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        if (errorCode != 0 || !(data instanceof DeviceHistoryEntity)) {
            AppLogger.warn(true, SevenDeviceRecordActivity.TAG, "get device history fail, errorCode = ", errorCode);
            SevenDeviceRecordActivity.callSendMessage(activity, 4, null);
            return;
        }
        final DeviceHistoryEntity entity = (DeviceHistoryEntity) data;
        activity.runOnUiThread(() -> {
            List<DeviceHistoryListEntity> records = entity.getDeviceHistoryEntities();
            if (records != null) {
                activity.mHistoryList.addAll(records);
            }
            activity.mIsLastPage = records == null || records.size() < PAGE_SIZE
                || (activity.mPageNo + 1) * PAGE_SIZE >= entity.getTotalCount();
            activity.mLoadedCount++;
            activity.sortAndGroupHistory();
            SevenDeviceRecordActivity.callSendMessage(activity, 3, null);
        });
    }
}
