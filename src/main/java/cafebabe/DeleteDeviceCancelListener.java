package cafebabe;

import android.content.DialogInterface;

import com.huawei.perrier.ota.fiji.activity.FijiMainActivity;

/**
 * Cancel of the delete-device dialog of the earphone page: only closes the dialog.
 */
public class DeleteDeviceCancelListener implements DialogInterface.OnClickListener {
    public final FijiMainActivity activity;

    public DeleteDeviceCancelListener(FijiMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
