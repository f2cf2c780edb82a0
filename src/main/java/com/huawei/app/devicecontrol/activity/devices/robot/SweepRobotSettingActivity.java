/*
 * Shows a sweep robot's settings page inside the expand container of the shared device settings
 * screen. onCreate takes the robot, edge, hepa and roll entities from the launching intent,
 * inflates the page, and gives this activity to the click listeners of the clean record and
 * consumable items. A result for request code 0 replaces the edge, hepa and roll entities with any
 * entity of the same type found in the result intent.
 */
package com.huawei.app.devicecontrol.activity.devices.robot;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cafebabe.SweepRobotConsumableClickListener;
import cafebabe.SweepRobotCleanRecordClickListener;

import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;
import com.huawei.app.devicecontrol.view.SettingItemView;
import com.huawei.smarthome.common.entity.servicetype.EdgeEntity;
import com.huawei.smarthome.common.entity.servicetype.HepaEntity;
import com.huawei.smarthome.common.entity.servicetype.RollEntity;
import com.huawei.smarthome.common.entity.servicetype.clean.SweepRobotEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.devicecontrol.R;

import java.io.Serializable;

public class SweepRobotSettingActivity extends DeviceSettingActivity {
    public static final String TAG = SweepRobotSettingActivity.class.getSimpleName();
    /**
     * The edge, hepa and roll entities are first read in onCreate and may later be replaced by
     * onActivityResult; each stays null if its extra is missing or of another type.
     */
    public EdgeEntity edgeEntity;
    public HepaEntity hepaEntity;
    public RollEntity rollEntity;
    public SweepRobotEntity sweepRobotEntity;
    public SettingItemView cleanRecordView;
    public SettingItemView consumableView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result with no intent carries no entities, so the current ones are kept; resultCode is
        // never checked, so a returned intent is read whatever the result was.
        if (intent == null) {
            return;
        }
        if (requestCode == 0) {
            SafeIntent safeIntent = new SafeIntent(intent);
            Serializable serializableExtra = safeIntent.getSerializableExtra("edge");
            // The instanceof checks leave the earlier value wherever an extra is missing or of
            // another type, so one result may update only some of the three entities.
            if (serializableExtra instanceof EdgeEntity) {
                this.edgeEntity = (EdgeEntity) serializableExtra;
            }
            Serializable serializableExtra2 = safeIntent.getSerializableExtra("hepa");
            if (serializableExtra2 instanceof HepaEntity) {
                this.hepaEntity = (HepaEntity) serializableExtra2;
            }
            Serializable serializableExtra3 = safeIntent.getSerializableExtra("roll");
            if (serializableExtra3 instanceof RollEntity) {
                this.rollEntity = (RollEntity) serializableExtra3;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // Without a launch intent there are no entities to show, so the page closes at once.
        if (intent == null) {
            finish();
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        Serializable serializableExtra = safeIntent.getSerializableExtra("cleanerRobot");
        if (serializableExtra instanceof SweepRobotEntity) {
            this.sweepRobotEntity = (SweepRobotEntity) serializableExtra;
        }
        Serializable serializableExtra2 = safeIntent.getSerializableExtra("edge");
        if (serializableExtra2 instanceof EdgeEntity) {
            this.edgeEntity = (EdgeEntity) serializableExtra2;
        }
        Serializable serializableExtra3 = safeIntent.getSerializableExtra("hepa");
        if (serializableExtra3 instanceof HepaEntity) {
            this.hepaEntity = (HepaEntity) serializableExtra3;
        }
        Serializable serializableExtra4 = safeIntent.getSerializableExtra("roll");
        if (serializableExtra4 instanceof RollEntity) {
            this.rollEntity = (RollEntity) serializableExtra4;
        }
        FrameLayout frameLayout = this.expandContainer;
        // The page is inflated with no parent, so it is added to the container by hand and is
        // shown only when the container exists.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_sweep_robot_setting, (ViewGroup) null);
        if (frameLayout != null) {
            frameLayout.addView(rootView);
        }
        // Both items are looked up in the inflated view rather than in the activity, so they get
        // their listeners even when the container is null.
        this.cleanRecordView = (SettingItemView) rootView.findViewById(R.id.sweep_robot_setting_clean_record);
        SettingItemView settingItemView = (SettingItemView) rootView.findViewById(R.id.sweep_robot_setting_consumable);
        this.consumableView = settingItemView;
        settingItemView.setOnClickListener(new SweepRobotConsumableClickListener(this));
        this.cleanRecordView.setOnClickListener(new SweepRobotCleanRecordClickListener(this));
    }
}
