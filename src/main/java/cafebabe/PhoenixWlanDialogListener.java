/*
 * Handles a dialog button press by dismissing the dialog and then opening the settings guide of
 * the PhoenixWlanManageActivity captured at construction.
 */
package cafebabe;

import android.content.DialogInterface;
import android.view.WindowManager;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixWlanManageActivity;

public class PhoenixWlanDialogListener implements DialogInterface.OnClickListener {
    public final PhoenixWlanManageActivity activity;

    public PhoenixWlanDialogListener(PhoenixWlanManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null dialog skips dismissal, and the two caught dismissal failures are only logged, so
        // openSettingGuide below still runs in both cases.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException exception) {
            AppLogger.error(true, PhoenixWlanManageActivity.TAG, new Object[] { "Illegal Argument error" });
        } catch (WindowManager.BadTokenException badTokenException) {
            AppLogger.error(true, PhoenixWlanManageActivity.TAG, new Object[] { "Bad Token error" });
        }
        PhoenixWlanManageActivity.openSettingGuide(this.activity);
    }
}
