/*
 * Validates the name confirmed in the member nickname dialog and sends an update for the page's
 * current member. The name is trimmed and checked before any request, and the local member changes
 * only after a zero result code, so a failed update leaves the shown name as it was.
 */
package cafebabe;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.family.R;
import com.huawei.smarthome.family.activity.FamilyAndShareDeviceActivity;
import com.huawei.smarthome.common.ui.dialog.EditTextDialogFragment;

/**
 * OK of the member nickname dialog: a non-blank name without special characters is saved for the
 * member, and once saved the page shows it (handler message 30003, key "edit_memeber").
 */
public class ModifyNameConfirmListener implements OnTextResultListener {
    public final FamilyAndShareDeviceActivity activity;

    public ModifyNameConfirmListener(FamilyAndShareDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String text) {
        // Null text becomes empty, and trimming means a name of only spaces is rejected like an
        // empty one.
        final String name = text == null ? "" : text.trim();
        AiLifeMemberEntity member = activity.memberEntity;
        if (TextUtils.isEmpty(name) || member == null) {
            return;
        }
        // The check runs on the trimmed name and stops with a toast before any request is sent.
        if (EditTextDialogFragment.containsInvalidChars(name)) {
            ToastUtil.showToast(R.string.modify_family_name_can_not_contains_special_characters);
            return;
        }
        // A fresh entity carries only the member id, the home id and the new name.
        AiLifeMemberEntity update = new AiLifeMemberEntity();
        update.setMemberId(member.getMemberId());
        update.setHomeId(activity.homeId);
        update.setName(name);
        MemberApi.updateMember(activity.homeId, member.getMemberId(), update, new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String msg, Object data) {
                AppLogger.info(true, FamilyAndShareDeviceActivity.TAG, "modify nickname result ", errorCode);
                // A failed update, or a page without a handler, leaves the stored name unchanged.
                if (errorCode != 0 || activity.handler == null) {
                    return;
                }
                // member and name were captured before the request, so the name written is the one
                // validated above, on the member that was being edited.
                member.setName(name);
                Message message = activity.handler.obtainMessage(30003);
                Bundle bundle = new Bundle();
                bundle.putString("edit_memeber", name);
                message.setData(bundle);
                activity.handler.sendMessage(message);
            }
        }, 3);
    }
}
