package cafebabe;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Delete button of the shared-device delete prompt: closes the prompt and deletes the device the
 * manager holds (as the other delete prompts' confirm listeners do).
 */
public class ShareDeviceDeleteListener implements DialogInterface.OnClickListener {
    public final DeviceDeleteManager manager;

    public final Context context;

    public ShareDeviceDeleteListener(DeviceDeleteManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        DeviceDeleteManager.deleteDevice(manager, context);
    }
}
