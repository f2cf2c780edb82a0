/*
 * Cancel listener for a prompt dialog on the house member detail page; its handler takes no action
 * when the cancel button is clicked.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.house.activity.HouseMemberDetailActivity;

public class MemberDetailCancelListener implements PromptDialogParams.CancelListener {

    public final HouseMemberDetailActivity activity;

    public MemberDetailCancelListener(HouseMemberDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelButtonClick(View view) {
    }

}
