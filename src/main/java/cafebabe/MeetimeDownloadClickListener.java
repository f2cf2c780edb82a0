/*
 * Handles the dialog button that accepts the download. It asks GdprManager to sign the
 * "terms_meettime" agreement, starts the download on the activity, then dismisses the dialog and
 * finishes the activity.
 */
package cafebabe;

import android.content.DialogInterface;

import androidx.annotation.Nullable;

import com.huawei.app.devicecontrol.activity.MeetimePluginActivity;

public class MeetimeDownloadClickListener implements DialogInterface.OnClickListener {
    public final MeetimePluginActivity activity;

    public MeetimeDownloadClickListener(MeetimePluginActivity meetimePluginActivity) {
        this.activity = meetimePluginActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppLogger.info(true, MeetimePluginActivity.TAG, "showDownloadProcessDialog");
        // The signing result is only logged. The download starts at once without waiting for it,
        // and a null dialog skips dismissal.
        GdprManager.getInstance().signWithRetry("terms_meettime", new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String message, @Nullable Object result) {
                AppLogger.info(true, MeetimePluginActivity.TAG, "authorizeAgree errorCode = ", Integer.valueOf(errorCode));
            }
        });
        this.activity.startDownload();
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        this.activity.finish();
    }
}
