package cafebabe;

import android.content.DialogInterface;

/**
 * The cancel button of the delete-shared-device dialog: it closes the dialog and deletes nothing.
 */
public class ShareDeviceCancelListener implements DialogInterface.OnClickListener {
    public final DeviceDeleteManager manager;

    public ShareDeviceCancelListener(DeviceDeleteManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
