/*
 * Confirms the ring chosen in DoorRingActivity's dialog: it shows the selected name and sends a
 * "bell" control command for the chosen position, whose reply goes to the activity's ringHandler.
 */
package cafebabe;

import android.content.DialogInterface;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.DoorRingActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 响铃界面弹窗点击事件监听
 */
public class RingChoiceConfirmListener implements DialogInterface.OnClickListener {
    public final DoorRingActivity activity;

    public RingChoiceConfirmListener(final DoorRingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // With no selection the dialog just closes and nothing is sent.
        if (activity.selectedName != null) {
            activity.callsText.setText(activity.selectedName);
            Map<String, Integer> ringJson = new HashMap<>(1);
            // The command body holds a single entry, seq, set to the selected position, and the
            // loading dialog is shown before the command is sent.
            ringJson.put("seq", activity.selectedPosition);
            activity.loadDialog.show();
            DeviceUtils3.sendControlCommand("bell", ringJson, activity.ringHandler);
        }
    }
}
