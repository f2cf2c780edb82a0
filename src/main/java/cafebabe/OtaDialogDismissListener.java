/*
 * Dismisses the dialog on any button press; the stored activity and the which argument are not
 * used.
 */
package cafebabe;

import android.content.DialogInterface;

import com.huawei.perrier.ota.eyewear.activity.OTAActivity;

public class OtaDialogDismissListener implements DialogInterface.OnClickListener {
    public final OTAActivity activity;

    public OtaDialogDismissListener(OTAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
