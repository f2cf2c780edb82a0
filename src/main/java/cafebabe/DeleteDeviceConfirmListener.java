package cafebabe;

import android.content.DialogInterface;

import com.huawei.perrier.ota.base.event.Event;
import com.huawei.perrier.ota.fiji.activity.FijiMainActivity;

/**
 * Confirm of the delete-device dialog of the earphone page: closes the dialog and sends the
 * delete-device event (24577) with the page's intent, which names the device; the page closes on
 * the answer (24578).
 */
public class DeleteDeviceConfirmListener implements DialogInterface.OnClickListener {
    public final FijiMainActivity activity;

    public DeleteDeviceConfirmListener(FijiMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppUtils.sendEvent(new Event(24577, activity.getIntent()));
    }
}
