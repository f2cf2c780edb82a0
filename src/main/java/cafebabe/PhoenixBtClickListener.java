/*
 * Click handler for one paired device row: a click hands the hosting activity and the row's
 * position to the activity's static showDeleteDialog, which does the work.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixBtManageActivity;

/**
 * A paired device row of the speaker's Bluetooth page: asks whether to remove the device.
 */
public class PhoenixBtClickListener implements View.OnClickListener {
    public final PhoenixBtManageActivity.PairedDeviceAdapter adapter;
    public final PhoenixBtManageActivity activity;
    /**
     * The row index is captured when the listener is created, so the click passes this value and
     * not the row's current place.
     */
    public final int position;

    public PhoenixBtClickListener(PhoenixBtManageActivity.PairedDeviceAdapter adapter,
        PhoenixBtManageActivity activity, int position) {
        this.adapter = adapter;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PhoenixBtManageActivity.showDeleteDialog(activity, position);
    }
}
