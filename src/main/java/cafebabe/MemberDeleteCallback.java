package cafebabe;

import android.os.Message;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.family.activity.FamilyAndShareDeviceActivity;

import java.util.List;

/**
 * Answer to cancelling a device that a home member shared: on success the devices leave the
 * caches and the row at the tapped position leaves the list (message 30005); otherwise the
 * page shows the delete failure (message 30002).
 */
public class MemberDeleteCallback implements BaseResultCallback {
    public final FamilyAndShareDeviceActivity activity;
    public final List<AiLifeDeviceEntity> devices;
    public final int position;

    public MemberDeleteCallback(FamilyAndShareDeviceActivity activity, List<AiLifeDeviceEntity> devices,
        int position) {
        this.activity = activity;
        this.devices = devices;
        this.position = position;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        AppLogger.info(true, FamilyAndShareDeviceActivity.TAG, "member unshare result ", errorCode);
        if (activity.handler == null) {
            return;
        }
        if (errorCode == 0) {
            FamilyAndShareDeviceActivity.onDeleteShareDevicesSuccess(activity, devices);
            Message result = activity.handler.obtainMessage(30005);
            result.arg1 = position;
            activity.handler.sendMessage(result);
        } else {
            activity.handler.sendEmptyMessage(30002);
        }
    }
}
