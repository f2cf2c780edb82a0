package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.family.activity.ChoiceSharedMemberActivity;

public class AppBarMenuListener extends HwAppBar.AppBarListener {
    public final ChoiceSharedMemberActivity activity;

    public AppBarMenuListener(ChoiceSharedMemberActivity activity) {
        this.activity = activity;
    }

    /**
     * Leaves the page as the system back does.
     */
    @Override // com.huawei.smarthome.common.ui.view.HwAppBar.AppBarListener
    public void onCancelClick() {
        this.activity.onBackPressed();
    }

    /**
     * The right icon of the bar: in group mode the confirm, which invites the picked members;
     * otherwise (compact screens) the select-all button.
     */
    @Override // com.huawei.smarthome.common.ui.view.HwAppBar.AppBarListener
    public void onOkClick() {
        ChoiceSharedMemberActivity.submitSelection(this.activity);
    }

    /**
     * The middle icon is the share (or delete) button.
     */
    @Override // com.huawei.smarthome.common.ui.view.HwAppBar.AppBarListener
    public void onOtherClick() {
        this.activity.onShareOrDeleteClick();
    }
}
