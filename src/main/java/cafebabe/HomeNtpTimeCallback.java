package cafebabe;

import com.huawei.zhixuan.sapplibrary.ui.fragment.home.HomeFragment;
import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.NtpTimeResponse;

/**
 * The store server's time: the offset between it and the device clock is kept as
 * "service_delay_time" (the page adds it to the device clock to compare promotion end times); a
 * failure keeps the last offset.
 */
public class HomeNtpTimeCallback implements CommonCallback<NtpTimeResponse> {
    private static final String TAG = "HomeNtpTimeCallback";

    private final HomeFragment fragment;

    public HomeNtpTimeCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponseSucceed(NtpTimeResponse response) {
        if (response == null || fragment.activity == null) {
            return;
        }
        long delay = response.getTimestamp() - System.currentTimeMillis();
        fragment.serviceDelayTime = delay;
        PreferenceHelper.getInstance(fragment.activity).putLong("service_delay_time", delay);
    }

    @Override
    public void onResponseError(String errorCode, String errorMsg) {
        AppLogger.warn(true, TAG, "server time request failed ", errorCode, " ", errorMsg);
    }
}
