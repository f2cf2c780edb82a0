package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.family.activity.SharedDeviceSelectActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * End of the camera check before sharing (SharedDeviceSelectActivity.processHaiQueCameraData): the
 * pending devices that passed it are shared to the members as the page shares devices without such
 * cameras.
 */
public class ShareDeviceCallback implements BaseResultCallback {
    private static final String TAG = "ShareDeviceCallback";

    public final SharedDeviceSelectActivity activity;

    public final List memberIds;

    public ShareDeviceCallback(SharedDeviceSelectActivity activity, List memberIds) {
        this.activity = activity;
        this.memberIds = memberIds;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        Logger.info(true, TAG, "camera check done ", errorCode);
        List<AiLifeDeviceEntity> devices = new ArrayList<>(activity.pendingSharedDevices);
        HomeMemberManager.getInstance().shareDevicesToMembers(devices, memberIds, 0,
            new ShareDeviceResultCallback(activity, devices, memberIds));
    }
}
