/*
 * Collects the results of inviting several members. The finishedCount and allSucceeded arrays can
 * be shared between handlers, so each one sees the running totals. Each success adds the member to
 * the page. When the count reaches the number of selected positions, the waiting dialog closes and
 * the member list refreshes. The page then either shows a toast and finishes with result -1, or
 * shows a failure dialog.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.house.bean.HouseMemberInfoBean;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.family.R;
import com.huawei.smarthome.family.activity.ChoiceSharedMemberActivity;

public class SharedMemberResultHandler implements BaseResultCallback {

    public final ChoiceSharedMemberActivity activity;

    /**
     * These one-element arrays serve as mutable counters that can be shared; only index 0 is used.
     */
    public final int[] finishedCount;

    public final boolean[] allSucceeded;

    public final HouseMemberInfoBean memberInfo;

    public SharedMemberResultHandler(ChoiceSharedMemberActivity choiceSharedMemberActivity, int[] finishedCount, boolean[] allSucceeded, HouseMemberInfoBean houseMemberInfoBean) {
        this.activity = choiceSharedMemberActivity;
        this.finishedCount = finishedCount;
        this.allSucceeded = allSucceeded;
        this.memberInfo = houseMemberInfoBean;
    }

    @Override // cafebabe.BaseResultCallback
    public void onResult(int errorCode, String errorMessage, @Nullable Object data) {
        int[] iArr = this.finishedCount;
        iArr[0] = iArr[0] + 1;
        if (errorCode != 0) {
            this.allSucceeded[0] = false;
        }
        if (errorCode == 0) {
            ChoiceSharedMemberActivity.addMemberByType(this.activity, this.memberInfo);
        }
        // Example: with 3 selected positions, the third result triggers completion whatever its
        // code, and one earlier failure is enough to show the failure dialog.
        if (this.finishedCount[0] >= this.activity.mPositions.size()) {
            ChoiceSharedMemberActivity choiceSharedMemberActivity = this.activity;
            WaitingDialogUtils.dismissWaitingDialog();
            HomeMemberManager.getInstance().refreshMembers();
            if (this.allSucceeded[0]) {
                ToastUtil.showAppToastWithId(R.string.group_already_send_invitation);
                choiceSharedMemberActivity.setResult(-1);
                choiceSharedMemberActivity.finish();
            } else {
                // The wording depends on whether more than one member was selected.
                String message = choiceSharedMemberActivity.mPositions.size() > 1
                        ? AppContext2.getString(R.string.group_member_invite_fail)
                        : AppContext2.getString(R.string.group_failed_invite_member);
                InviteFailDialog inviteFailDialog = new InviteFailDialog(choiceSharedMemberActivity, message);
                // The confirm button only closes the dialog; the page's onDestroy dismisses mDialog.
                inviteFailDialog.clickListener = view -> inviteFailDialog.dismiss();
                choiceSharedMemberActivity.mDialog = inviteFailDialog;
                inviteFailDialog.setCancelable(false);
                // show is posted through runOnUiThread, so it runs on the main thread whichever
                // thread calls onResult.
                choiceSharedMemberActivity.runOnUiThread(inviteFailDialog::show);
            }
        }
    }
}
