/*
 * Opens the NFC device-open page under Robolectric and checks two things: the Bundle the page
 * records when a device row is touched, and the title the page shows for a scene type. A helper
 * builds device rows for one home. The first test stores two rows, opens the page with a card
 * entity and scene type "1", finds the Fan row by its shown name and touches it. It then reads the
 * Bundle the page leaves in a static holder. The second test stores no devices, opens the page
 * with scene type "3" and reads the app bar title. Both tests set the current home id before the
 * page is built.
 */
package com.huawei.smarthome.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ScenarioInfoBuilder;

import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.StartTest;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.nfc.activity.NfcDeviceOpenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * An NFC card's "open a device's page" binding: on the card's device list, opened as the card's
 * smart-play page opens it, a touch on the second device's row chooses that device for the card
 * (the binding that the home's device query then writes to the card).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class NfcDeviceOpenRowTest {
    /**
     * Every device made here shares the same product, type, owner role, home and room, so only the
     * id and name tell rows apart; the home id is the one set as current in the tests.
     */
    private static DeviceInfoTable device(String id, String name) {
        DeviceInfoTable table = new DeviceInfoTable();
        table.setDeviceId(id);
        table.setDeviceName(name);
        table.setProductId("L001");
        table.setDeviceType("01B");
        table.setRole("owner");
        table.setHomeId("home-1");
        table.setRoomName("Hall");
        return table;
    }

    @Test
    public void aTouchOnADeviceRowChoosesThatDeviceForTheCard() {
        // the home's devices, as a cloud sync stores them
        DataBaseApi.setCurrentHomeId("home-1");
        DeviceInfoManager.insert(device("lamp-1", "Desk lamp"));
        DeviceInfoManager.insert(device("fan-1", "Fan"));
        // The holder is static, so it is cleared first; otherwise a Bundle left by an earlier
        // touch could satisfy the assertions below.
        ScenarioInfoBuilder.Holder.INSTANCE.sceneInfo = null;
        AiLifeDeviceEntity card = new AiLifeDeviceEntity();
        card.setDeviceId("nfc-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NfcDeviceOpenActivity.class)
            .putExtra("cloudEntity", card).putExtra("scenetype", "1");
        // windowFocusChanged(true) gives the page window focus after setup, and the idle that
        // follows runs the tasks queued on the main looper while the page started.
        NfcDeviceOpenActivity page = Robolectric.buildActivity(NfcDeviceOpenActivity.class, intent).setup()
            .windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = page.findViewById(R.id.deviceopen_recycler_view);
        View fan = null;
        // The row is picked by its name text, not by position, so the test does not rely on the
        // order in which the list shows the two devices.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.deviceopen_item_name);
            if ("Fan".contentEquals(name.getText())) {
                fan = rows.getChildAt(i);
            }
        }
        assertNotNull(fan);
        // Advancing the main looper clock by 700 ms runs any task the page scheduled within that
        // time before the touch is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        StartTest.Start.touch(fan.findViewById(R.id.deviceopen_list_content));

        Bundle chosen = ScenarioInfoBuilder.Holder.INSTANCE.sceneInfo;
        assertNotNull("the touch reached no row", chosen);
        // The Bundle pairs the card id from the intent with the touched device's id, and the
        // string scene type "1" comes back as the int 1.
        assertEquals("nfc-1", chosen.getString("nfcId"));
        assertEquals("fan-1", chosen.getString("deviceId"));
        assertEquals(1, chosen.getInt("type"));
    }

    @Test
    public void aCardOfATypeWithoutItsOwnTitleOpensWithTheDefaultTitle() {
        // No devices are stored here; only the card and scene type "3" reach the page.
        DataBaseApi.setCurrentHomeId("home-1");
        AiLifeDeviceEntity card = new AiLifeDeviceEntity();
        card.setDeviceId("nfc-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NfcDeviceOpenActivity.class)
            .putExtra("cloudEntity", card).putExtra("scenetype", "3");
        NfcDeviceOpenActivity page = Robolectric.buildActivity(NfcDeviceOpenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The title is read straight from mHwAppBar after setup and the looper idle, and must
        // equal the smartplay_onekeydetail string.
        assertEquals(page.getString(R.string.smartplay_onekeydetail), page.mHwAppBar.getTitle());
    }
}
