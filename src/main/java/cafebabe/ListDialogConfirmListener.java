package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.family.activity.SharedDeviceSelectActivity;

import java.util.List;

/**
 * Confirm of the share page's security-device list dialog: the same as the plain confirm dialog's
 * (closes it and shares the chosen devices with the chosen family members).
 */
public class ListDialogConfirmListener extends CommDialogConfirmListener {
    public ListDialogConfirmListener(SharedDeviceSelectActivity activity, List members,
        List<AiLifeDeviceEntity> devices) {
        super(activity, members, devices);
    }
}
