/*
 * A tap on the consumables entry of the sweeper settings page opens the consumables page for a
 * result. It hands that page the settings page's three consumable entities and its device.
 */
package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.robot.SweepRobotSettingActivity;
import com.huawei.app.devicecontrol.activity.devices.robot.SweepRobotSettingConsumableActivity;

/**
 * 耗材点击事件: opens the consumables page for a result (request 0), which brings back the edge,
 * hepa and roll entities after a reset.
 */
public class SweepRobotConsumableClickListener implements View.OnClickListener {
    public final SweepRobotSettingActivity activity;

    public SweepRobotConsumableClickListener(SweepRobotSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("edge", this.activity.edgeEntity);
        intent.putExtra("hepa", this.activity.hepaEntity);
        intent.putExtra("roll", this.activity.rollEntity);
        intent.putExtra("transfer_device", this.activity.deviceEntity);
        // The target is named with the app's own package name, so the intent stays explicit within
        // this app.
        intent.setClassName(this.activity.getPackageName(), SweepRobotSettingConsumableActivity.class.getName());
        // Request code 0 marks this launch when its result comes back to the settings activity.
        this.activity.startActivityForResult(intent, 0);
    }
}
