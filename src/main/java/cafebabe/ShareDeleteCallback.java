package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.family.activity.FamilyAndShareDeviceActivity;

import java.util.List;

/**
 * Answer to cancelling a device shared to a member: handled as a home member's cancel is
 * (MemberDeleteCallback); only the argument order of the caller differs.
 */
public class ShareDeleteCallback extends MemberDeleteCallback {
    public ShareDeleteCallback(FamilyAndShareDeviceActivity activity, int position,
        List<AiLifeDeviceEntity> devices) {
        super(activity, devices, position);
    }
}
