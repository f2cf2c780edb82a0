package cafebabe;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.huawei.smarthome.homeservice.activity.scene.BaseIftttActivity;

/**
 * The back key while the log page's loading dialog shows (the dialog cannot be canceled): it
 * closes the dialog and leaves the page.
 */
public class KeyListener implements DialogInterface.OnKeyListener {
    public final BaseIftttActivity activity;

    public KeyListener(BaseIftttActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            activity.mLoadingDialogShowing = false;
            activity.finish();
        }
        return true;
    }
}
