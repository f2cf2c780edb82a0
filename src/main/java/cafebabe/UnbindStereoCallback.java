package cafebabe;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;
import com.huawei.smarthome.devicecontrolh5.R;

/**
 * Answer of the stereo pair removal confirmed in DeviceUiHelper.showUnbindStereoDialog: once the
 * pair is removed its device page closes; a failure shows the removal-failed toast.
 */
public class UnbindStereoCallback implements SpeakerCallback {
    public final Context context;

    public UnbindStereoCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(int resultCode, String msg, @Nullable Object obj) {
        if (resultCode == 0) {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        } else {
            ToastUtil.showToast(AppContext2.getAppContext(), R.string.speaker_remove_device_fail);
        }
    }
}
