package cafebabe;

import android.view.View;

import com.huawei.smarthome.house.activity.HouseMemberDetailActivity;

/**
 * Forwards a dialog button click to the member detail activity.
 */
public class MemberDetailClickListener implements DialogParams2.ButtonClickListener {
    public final HouseMemberDetailActivity activity;

    public MemberDetailClickListener(HouseMemberDetailActivity houseMemberDetailActivity) {
        this.activity = houseMemberDetailActivity;
    }

    @Override
    public void onButtonClick(View view) {
        HouseMemberDetailActivity.handleDialogButtonClick(this.activity);
    }
}
