/*
 * Turns the result of an add-member request into effects on the owning FamilyFragment. A success
 * that carries an AiLifeMemberEntity is reported through FamilyShareHelper. The fragment's shared
 * adapter is then reloaded from InvitationManager, and the member is posted to the fragment's
 * message handler. Any other result becomes a toast in the fragment's context. The fragment's
 * mSharedAdapter, mMessageHandler and mContext fields are read directly, so mMessageHandler must
 * be set whenever the adapter is.
 */
package cafebabe;

import android.os.Message;

import androidx.annotation.Nullable;

import com.huawei.hilink.framework.kit.entity.MemberInfoEntity;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.family.R;
import com.huawei.smarthome.family.adapter.FamilyShareAdapter;
import com.huawei.smarthome.family.fragment.FamilyFragment;

/**
 * Handles the add-member result. On success the adapter list is refreshed and message 20001 is
 * posted. Codes 205002 and 100060006 get specific toasts; every other error shows the network
 * toast.
 */
public class FamilyMemberAddCallback implements BaseResultCallback {
    public final FamilyFragment fragment;

    public FamilyMemberAddCallback(FamilyFragment familyFragment) {
        this.fragment = familyFragment;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object obj) {
        AppLogger.info(true, FamilyFragment.LOG_TAG, "addMember success ", "errCode: ", Integer.valueOf(errorCode));
        // Both tests must pass: a zero code whose object is null or of another type matches
        // neither error code, so it ends in the network error toast.
        if (errorCode == 0 && (obj instanceof AiLifeMemberEntity)) {
            FamilyFragment familyFragment = this.fragment;
            MemberInfoEntity memberEntity = (AiLifeMemberEntity) obj;
            if (memberEntity != null) {
                // Called before the adapter check, so the member is recorded even if the UI
                // refresh is skipped.
                FamilyShareHelper.onQrCodeMemberAdded(null, memberEntity.getUserId());
                FamilyShareAdapter<AiLifeMemberEntity> shareAdapter = familyFragment.mSharedAdapter;
                if (shareAdapter != null) {
                    // The adapter's items become the whole member list held by InvitationManager;
                    // the new member is not appended on its own.
                    shareAdapter.items = InvitationManager.getInstance().getMembers();
                    // obtainMessage returns a Message whose target is this handler, which is what
                    // sendToTarget delivers to; the entity rides in obj for the 20001 case.
                    Message message = familyFragment.mMessageHandler.obtainMessage(20001);
                    if (message == null) {
                        AppLogger.warn(true, FamilyFragment.LOG_TAG, "addMemberSuccessHandle message is null");
                    } else {
                        message.obj = memberEntity;
                        message.sendToTarget();
                    }
                } else {
                    AppLogger.warn(true, FamilyFragment.LOG_TAG, "addMember success but read sql fail");
                }
            }
        } else if (errorCode == 205002) {
            ToastUtil.showToast(this.fragment.mContext, R.string.smarthome_family_member_already_exist);
        } else if (errorCode == 100060006) {
            ToastUtil.showToast(this.fragment.mContext, R.string.smarthome_family_unable_share_to_self);
        } else {
            ToastUtil.showToast(this.fragment.mContext, R.string.hw_ifttt_delete_rule_network_erro_tip);
        }
    }
}
