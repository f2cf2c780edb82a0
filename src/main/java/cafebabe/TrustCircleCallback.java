package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.homepage.homepagelist.DevicesViewHolder;

/**
 * Result of opening the trust circle from a device card: code 0 means it is open, any other code
 * shows a failure toast.
 */
public class TrustCircleCallback implements BaseCallback<Object> {
    public final DevicesViewHolder holder;

    public TrustCircleCallback(DevicesViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(int code, String msg, Object obj) {
        if (code == 0) {
            AppLogger.info(true, "DevicesViewHolder", "trust circle opened");
            return;
        }
        ToastUtil.showQuickToast(R.string.security_guard_open_trust_circle_fail);
    }
}
