package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;

import java.util.List;

/**
 * Hands the device list that the AiLife service returns to the home device list fetcher: a result
 * code of 0 is a successful (HTTP 200) answer with the list, any other code a failure.
 */
public class DeviceListCallbackWrapper implements BaseCallback<List<HiLinkDeviceEntity>> {
    private final HomeDeviceListFetcher fetcher;

    public DeviceListCallbackWrapper(HomeDeviceListFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onResult(int errorCode, String errorMessage, List<HiLinkDeviceEntity> data) {
        if (errorCode == 0) {
            fetcher.onRequestSuccess(200, data);
        } else {
            fetcher.onRequestFailure(errorCode, errorMessage);
        }
    }
}
