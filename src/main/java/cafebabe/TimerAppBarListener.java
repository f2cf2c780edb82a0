package cafebabe;

import com.huawei.app.devicecontrol.activity.time.TimeConfigActivity;
import com.huawei.smarthome.common.ui.view.HwAppBar;

/**
 * The app bar of the timer edit page: back goes back as the system back key does (with its
 * leave-without-saving prompt), the ok button saves the timer.
 */
public class TimerAppBarListener extends HwAppBar.AppBarListener {
    public final TimeConfigActivity activity;

    public TimerAppBarListener(TimeConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.onBackPressed();
    }

    @Override
    public void onOkClick() {
        TimeConfigActivity.confirmConfig(activity);
    }
}
