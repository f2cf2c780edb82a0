package cafebabe;

import android.view.View;

import com.huawei.smarthome.house.activity.HouseMemberDetailActivity;

/**
 * The confirm button of the remove-member dialog: removes the member shown by the activity.
 */
public class MemberDetailClickListener implements PromptDialogParams.ButtonClickListener {
    public final HouseMemberDetailActivity activity;

    public MemberDetailClickListener(HouseMemberDetailActivity houseMemberDetailActivity) {
        this.activity = houseMemberDetailActivity;
    }

    @Override
    public void onButtonClick(View view) {
        HouseMemberDetailActivity.removeMember(this.activity);
    }
}
