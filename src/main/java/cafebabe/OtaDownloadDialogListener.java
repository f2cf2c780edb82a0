/*
 * Handles every button of the OTA download dialog alike, since the which argument is never read,
 * and hands control back to the OTA page's download button.
 */
package cafebabe;

import android.content.DialogInterface;

import com.huawei.perrier.ota.fiji.activity.OTAActivity;

/**
 * OTA弹窗点击监听器
 */
public class OtaDownloadDialogListener implements DialogInterface.OnClickListener {
    public final OTAActivity activity;

    public OtaDownloadDialogListener(OTAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closing the dialog enables the download button again.
        dialog.dismiss();
        this.activity.downloadButton.setEnabled(true);
    }
}
