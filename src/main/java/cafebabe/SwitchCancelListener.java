package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.time.TimerListActivity;

/**
 * Cancel button of the timer page's switch selection dialog; the dialog dismisses itself, so no
 * timer is opened.
 */
public class SwitchCancelListener implements View.OnClickListener {
    public final TimerListActivity activity;

    public SwitchCancelListener(TimerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppLogger.info(true, "TimerListActivity", new Object[] {"switch selection cancelled"});
    }
}
