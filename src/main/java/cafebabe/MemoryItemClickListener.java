package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.SocketSettingActivity;

/**
 * The memory item of the socket settings page: it opens the choice of memory states.
 */
public class MemoryItemClickListener implements View.OnClickListener {
    public final SocketSettingActivity activity;

    public MemoryItemClickListener(SocketSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SocketSettingActivity.showMemoryOptionDialog(activity);
    }
}
