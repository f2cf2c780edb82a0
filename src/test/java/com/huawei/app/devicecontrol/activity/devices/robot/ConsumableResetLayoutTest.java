/*
 * Builds the sweeping robot's consumables page from an intent that carries one EdgeEntity extra
 * per consumable plus the robot, then checks it through its views. One test reads the reset
 * confirmation dialog that the page keeps in confirmDialog. The other publishes a device data
 * change on the EventBus and drains the main looper, so the page can show a consumable it had no
 * extra for. Each test builds its own page, so neither depends on state left by the other.
 */
package com.huawei.app.devicecontrol.activity.devices.robot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cafebabe.EventBus;

import com.huawei.app.devicecontrol.view.device.SweepRobotConsumableItemView;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.servicetype.EdgeEntity;
import com.huawei.smarthome.devicecontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The sweeping robot's consumables page, opened as its settings page opens it: the reset button of
 * a consumable asks for confirmation in a dialog with its title, hint and two buttons, and cancel
 * closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ConsumableResetLayoutTest {
    @Test
    public void resetAsksForConfirmation() {
        // Only the edge extra carries data (40 percent left). Hepa and roll are put as explicit
        // nulls, so every key is present but two are empty, unlike the second test, where they are
        // absent.
        EdgeEntity edge = new EdgeEntity();
        edge.setLeftPercentage(40);
        AiLifeDeviceEntity robot = new AiLifeDeviceEntity();
        robot.setDeviceId("robot-1");
        Intent open = new Intent()
            .setClassName(RuntimeEnvironment.getApplication(), SweepRobotSettingConsumableActivity.class.getName())
            .putExtra("edge", edge)
            .putExtra("hepa", (EdgeEntity) null)
            .putExtra("roll", (EdgeEntity) null)
            .putExtra("transfer_device", robot);
        // setup() runs create, start, resume and visible, so the item views exist and are attached
        // before the clicks below.
        SweepRobotSettingConsumableActivity page =
            Robolectric.buildActivity(SweepRobotSettingConsumableActivity.class, open).setup().get();

        SweepRobotConsumableItemView edgeItem = page.findViewById(R.id.sweep_robot_setting_consumable_edge);
        // performClick calls the click listener directly, with no touch or hit test, so this
        // exercises the reset handler itself.
        edgeItem.resetButton.performClick();

        // The dialog comes from the page's own field, so the checks concern the dialog the reset
        // handler stored; a null field would fail at isShowing.
        Dialog confirm = page.confirmDialog;
        assertTrue(confirm.isShowing());
        // The dialog's ids resolve through the common UI module's R class, not the device control
        // R used for the page.
        TextView title = confirm.findViewById(com.huawei.smarthome.common.ui.R.id.common_user_confirm_dialog_title);
        assertEquals(page.getString(R.string.sweep_robot_setting_item_consumable_reset), title.getText().toString());
        TextView hint = confirm.findViewById(com.huawei.smarthome.common.ui.R.id.common_user_confirm_dialog_comment);
        assertEquals(page.getString(R.string.sweep_robot_setting_item_consumable_reset_hint),
            hint.getText().toString());
        // Cancel must dismiss the dialog without a reset, which turns isShowing false.
        confirm.findViewById(com.huawei.smarthome.common.ui.R.id.common_user_confirm_dialog_btn_cancle).performClick();
        assertFalse(confirm.isShowing());
    }

    @Test
    public void dataOfAConsumableOpenedWithoutItsExtraIsShown() {
        AiLifeDeviceEntity robot = new AiLifeDeviceEntity();
        robot.setDeviceId("robot-1");
        // Only edge is put; hepa and roll are missing from the intent entirely, so the page starts
        // with no data for them.
        Intent open = new Intent()
            .setClassName(RuntimeEnvironment.getApplication(), SweepRobotSettingConsumableActivity.class.getName())
            .putExtra("edge", new EdgeEntity())
            .putExtra("transfer_device", robot);
        SweepRobotSettingConsumableActivity page =
            Robolectric.buildActivity(SweepRobotSettingConsumableActivity.class, open).setup().get();

        // the robot then reports its filter, whose extra the page was opened without
        ServiceEntity hepa = new ServiceEntity();
        hepa.setServiceId("hepa");
        hepa.setData("{\"leftPer\":70}");
        // The filter's remaining share reaches the page only through the robot's services: a hepa
        // service whose JSON data holds leftPer 70.
        robot.setServices(List.of(hepa));
        // The event name device_Data_Changed and the entity_key extra are what the page's
        // subscriber reads the updated robot from.
        EventBus.publish(new EventBus.Event2("device_Data_Changed", new Intent().putExtra("entity_key", robot)));
        // Draining the main looper runs the work that the subscriber posted there, so the percent
        // view is read only after the update.
        shadowOf(Looper.getMainLooper()).idle();

        SweepRobotConsumableItemView hepaItem = page.findViewById(R.id.sweep_robot_setting_consumable_hepa);
        // The view shows the bare number 70, with no percent sign.
        assertEquals("70", hepaItem.percentView.getText().toString());
    }
}
