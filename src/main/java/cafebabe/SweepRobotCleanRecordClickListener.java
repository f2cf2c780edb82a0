/*
 * Opens SweepRobotSettingCleanRecordActivity on click, passing the setting screen's
 * sweepRobotEntity as "cleanerRobot" and its deviceEntity as "transfer_device".
 */
package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.robot.SweepRobotSettingActivity;
import com.huawei.app.devicecontrol.activity.devices.robot.SweepRobotSettingCleanRecordActivity;

/**
 * 清扫记录点击事件
 */
public class SweepRobotCleanRecordClickListener implements View.OnClickListener {
    public final SweepRobotSettingActivity activity;

    public SweepRobotCleanRecordClickListener(SweepRobotSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("cleanerRobot", this.activity.sweepRobotEntity);
        intent.putExtra("transfer_device", this.activity.deviceEntity);
        // setClassName with the setting screen's own package name makes the intent explicit, so it
        // resolves only within this app.
        intent.setClassName(this.activity.getPackageName(), SweepRobotSettingCleanRecordActivity.class.getName());
        this.activity.startActivity(intent);
    }
}
