/*
 * Handles keys while a dialog over the QR scan page is shown: releasing the back key closes the
 * dialog and restarts frame decoding.
 */
package cafebabe;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.huawei.smarthome.family.activity.HomeGroupQrCodeActivity;

/**
 * 二维码界面弹框返回键监听类
 */
public class QrCodeDialogKeyListener implements DialogInterface.OnKeyListener {
    public final HomeGroupQrCodeActivity activity;

    /**
     * 构造函数
     *
     * @param activity 二维码界面
     */
    public QrCodeDialogKeyListener(HomeGroupQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back key press-down events are skipped so the work happens once, on release.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.getAction() == KeyEvent.ACTION_UP) {
            if (dialog != null) {
                dialog.dismiss();
            }
            // The scan page decodes the following frames again (requestPreviewFrame).
            activity.requestPreviewFrame();
        }

        // Every key is reported as handled, so the dialog never applies its own default key
        // handling, including cancel on back.
        return true;
    }
}
