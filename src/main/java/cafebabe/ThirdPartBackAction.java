/*
 * App bar listener that, on a cancel click, calls onBackPressed on the given activity, so the
 * click behaves like the back key.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdPartManagerActivity;

public class ThirdPartBackAction extends HwAppBar.AppBarListener {
    public final ThirdPartManagerActivity activity;
    
    public ThirdPartBackAction(ThirdPartManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        this.activity.onBackPressed();
    }
}
