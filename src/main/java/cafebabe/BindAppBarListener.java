/*
 * Finishes the third-party account bind page when its app bar's cancel is tapped; any other app
 * bar event keeps the base listener's behavior.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdAccountBindActivity;

public class BindAppBarListener extends HwAppBar.AppBarListener {
    public final ThirdAccountBindActivity activity;

    public BindAppBarListener(ThirdAccountBindActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the bind page.
     */
    @Override // com.huawei.smarthome.common.ui.view.HwAppBar.AppBarListener
    public void onCancelClick() {
        this.activity.finish();
    }
}
