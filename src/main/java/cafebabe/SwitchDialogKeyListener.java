package cafebabe;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.huawei.app.devicecontrol.activity.time.TimeConfigActivity;

/**
 * The back key on the timer page's switch chooser, which cannot be cancelled otherwise: it closes
 * the chooser and keeps the switch chosen before.
 */
public class SwitchDialogKeyListener implements DialogInterface.OnKeyListener {
    public final TimeConfigActivity activity;

    public SwitchDialogKeyListener(TimeConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            activity.dismissSwitchDialog();
        }
        return true;
    }
}
