package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.family.activity.ChoiceSharedMemberActivity;

import java.util.List;

/**
 * End of the camera walk of the share page (processCamera): the devices left to share (cameras
 * whose extend data failed are already removed) are shared with the chosen members.
 */
public class ShareDevicesCallback implements BaseResultCallback<Object> {
    public final ChoiceSharedMemberActivity activity;

    public final List<AiLifeMemberEntity> members;

    public ShareDevicesCallback(ChoiceSharedMemberActivity activity, List<AiLifeMemberEntity> members) {
        this.activity = activity;
        this.members = members;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, ChoiceSharedMemberActivity.TAG, new Object[]{"camera processing done: ", errorCode});
        HomeMemberManager.getInstance().shareDevices(activity.mAllShareDevices, members, 0,
            new SharedMemberResultCallback(activity, activity.mAllShareDevices, members));
    }
}
