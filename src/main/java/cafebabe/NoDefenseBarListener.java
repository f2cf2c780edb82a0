/*
 * App-bar listener that closes the held NoDefenseDeviceActivity when cancel is clicked; other bar
 * events keep the base class behaviour.
 */
package cafebabe;

import com.huawei.smarthome.homeskill.common.view.HwAppBar;
import com.huawei.smarthome.homeskill.security.activity.NoDefenseDeviceActivity;

public class NoDefenseBarListener extends HwAppBar.AppBarListener {
    public final NoDefenseDeviceActivity activity;

    public NoDefenseBarListener(NoDefenseDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        this.activity.finish();
    }
}
