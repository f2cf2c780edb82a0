/*
 * Handles the result of adding a shared member by posting a message to the activity's UI handler.
 * On success with an AiLifeMemberEntity, it sends message 1015 carrying the member and memberType,
 * appends the member to the activity's list and records the user ID with FamilyShareHelper. Errors
 * 205002 and 100060006 are sent as their own message codes, and any other outcome as 1016.
 */
package cafebabe;

import android.os.Message;

import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.family.activity.ChoiceSharedMemberActivity;

import java.util.List;

public class SharedMemberAddCallback implements BaseResultCallback<Object> {
    public final int memberType;
    public final ChoiceSharedMemberActivity activity;

    public SharedMemberAddCallback(ChoiceSharedMemberActivity activity, int memberType) {
        this.activity = activity;
        this.memberType = memberType;
    }

    @Override
    public void onResult(int errCode, String errorCode, Object value) {
        AppLogger.info(true, ChoiceSharedMemberActivity.TAG, new Object[]{"addMember success，", "errCode: ", Integer.valueOf(errCode)});
        // Success needs both a zero code and a member entity; a zero code with any other value
        // falls through to the generic 1016 failure.
        if (errCode == 0 && (value instanceof AiLifeMemberEntity)) {
            Message obtainMessage = this.activity.uiHandler.obtainMessage(1015);
            obtainMessage.obj = value;
            obtainMessage.arg1 = this.memberType;
            this.activity.uiHandler.sendMessage(obtainMessage);
            List<Object> members = this.activity.mMembers;
            if (members != null) {
                members.add(value);
            }
            String userId = ((AiLifeMemberEntity) value).getUserId();
            FamilyShareHelper.addUserId(this.activity.mGroupEntrance, userId);
        } else if (errCode == 205002) {
            this.activity.uiHandler.sendEmptyMessage(205002);
        } else if (errCode == 100060006) {
            this.activity.uiHandler.sendEmptyMessage(100060006);
        } else {
            this.activity.uiHandler.sendEmptyMessage(1016);
        }
    }
}
