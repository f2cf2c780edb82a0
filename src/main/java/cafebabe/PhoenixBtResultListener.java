/*
 * Logs the error code of a speaker Bluetooth-management result under the activity's tag. It
 * ignores the returned data and object and takes no other action.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixBtManageActivity;

/**
 * 斐尼克斯音箱蓝牙管理的结果回调函数
 *
 */
public class PhoenixBtResultListener implements BaseResultCallback {
    public final PhoenixBtManageActivity activity;

    public PhoenixBtResultListener(PhoenixBtManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errCode, String data, @Nullable Object obj) {
        Logger2.info(true, PhoenixBtManageActivity.TAG, new Object[]{"errCode = ", errCode});
    }
}
