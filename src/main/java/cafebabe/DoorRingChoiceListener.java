package cafebabe;

import android.view.View;
import android.widget.ListView;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.DoorRingActivity;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * The "ring tone" row of the door ring page: opens the ring tone dialog. Tapping a tone previews
 * it (the page's onItemClick); OK sends the chosen tone (RingChoiceConfirmListener); cancel closes the
 * dialog.
 */
public class DoorRingChoiceListener implements View.OnClickListener {
    public final DoorRingActivity activity;

    public DoorRingChoiceListener(DoorRingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.dialog != null && activity.dialog.isShowing()) {
            return;
        }
        if (activity.adapter == null) {
            activity.adapter = new RingChoiceAdapter(activity, activity.ringItems);
        }
        ListView listView = new ListView(activity);
        listView.setAdapter(activity.adapter);
        listView.setOnItemClickListener(activity);
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setStyle(CustomDialog.Style.NORMAL_NEW);
        builder.setTitle(R.string.door_ring);
        builder.setView(listView);
        builder.setPositiveButton(R.string.IDS_common_ok, new RingChoiceConfirmListener(activity));
        builder.setNegativeButton(R.string.IDS_common_cancel, new DialogCancelListener(activity));
        activity.dialogBuilder = builder;
        activity.dialog = builder.create();
        activity.dialog.show();
    }
}
