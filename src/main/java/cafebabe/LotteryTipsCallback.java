package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.mine.MineFragment;

/**
 * The answer of the lottery tips query of the mine page: a tip text that comes back is shown as a
 * short toast while the page is shown; a failure is only logged.
 */
public class LotteryTipsCallback implements BaseResultCallback<Object> {
    private static final String TAG = "LotteryTipsCallback";

    public final MineFragment fragment;

    public LotteryTipsCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        if (errorCode != 0 || data == null || TextUtils.isEmpty(data.toString())) {
            AppLogger.info(true, TAG, "no lottery tips: ", errorCode);
            return;
        }
        Context context = fragment == null ? null : fragment.getContext();
        if (context != null && fragment.isAdded()) {
            ToastUtil.showShortToast(context, data.toString());
        }
    }
}
