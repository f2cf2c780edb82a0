package cafebabe;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.DoorRingActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The "play times" row of the door ring page: opens a list of play counts; picking one (row n
 * means n + 1 plays) shows it on the row and sends it to the bell as "playTimes". The reply goes
 * to the page's ring handler, which restores the old count on failure.
 */
public class DoorRingClickListener implements View.OnClickListener {
    public final DoorRingActivity activity;

    public DoorRingClickListener(DoorRingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.ringTimesArray == null
            || (activity.ringDialog != null && activity.ringDialog.isShowing())) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setStyle(CustomDialog.Style.ITEMS_NEW);
        builder.items = Arrays.asList(activity.ringTimesArray);
        builder.itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                int times = position + 1;
                activity.setTimesText(times);
                Map<String, Integer> map = new HashMap<>(1);
                map.put("playTimes", times);
                activity.loadDialog.show();
                DeviceUtils3.sendControlCommand("bell", map, activity.ringHandler);
            }
        };
        activity.ringDialogBuilder = builder;
        activity.ringDialog = builder.create();
        activity.ringDialog.show();
    }
}
