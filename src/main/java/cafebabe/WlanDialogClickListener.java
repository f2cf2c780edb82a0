/*
 * Dismisses the clicked dialog for any button and ignores a null dialog.
 */
package cafebabe;

import android.content.DialogInterface;
import android.view.WindowManager;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixWlanManageActivity;

/**
 * 弹窗的点击监听器
 *
 */
public class WlanDialogClickListener implements DialogInterface.OnClickListener {
    public final PhoenixWlanManageActivity activity;

    public WlanDialogClickListener(PhoenixWlanManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            // Dismiss can throw when the dialog's window is already gone. IllegalArgumentException
            // and BadTokenException are logged and swallowed so the click does not crash the
            // activity.
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                Logger2.error(true, PhoenixWlanManageActivity.TAG, new Object[]{"Illegal Argument error"});
            } catch (WindowManager.BadTokenException e) {
                Logger2.error(true, PhoenixWlanManageActivity.TAG, new Object[]{"Bad Token error"});
            }
        }
    }
}
