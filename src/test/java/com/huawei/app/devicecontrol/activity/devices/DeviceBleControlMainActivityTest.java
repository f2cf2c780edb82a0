/*
 * Stores two BLE devices and their product entries, then forces the product list to be read back
 * from the store. It then taps each card through AiLifeDeviceStore and builds the page that the
 * tap started. Each tap uses the stored device row, not the entity built here.
 */
package com.huawei.app.devicecontrol.activity.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cafebabe.AiLifeDeviceStore;
import cafebabe.DeviceEntityConverter;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Two BLE devices whose products (with no profile of their own) are in the store each open the
 * BLE control page; neither is told that its profile does not exist.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceBleControlMainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds an online, owner-held device in home-1 with device type 0C5, prot type 4 and the
     * given product id.
     */
    private static AiLifeDeviceEntity ble(String deviceId, String productId) {
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.setProductId(productId);
        info.setDeviceType("0C5");
        info.setProtType("4");
        AiLifeDeviceEntity entity = new AiLifeDeviceEntity();
        entity.setDeviceId(deviceId);
        entity.setDeviceName(deviceId);
        entity.setStatus("online");
        entity.setRole("owner");
        entity.setHomeId("home-1");
        entity.setDeviceInfo(info);
        return entity;
    }

    /**
     * Reads the stored row back and converts it, so the tap sees what a restarted app would. It
     * then clicks the card and checks that the BLE page starts with no toast, stays open after
     * setup and holds the tapped device.
     */
    private DeviceBleControlMainActivity tapCard(String deviceId) {
        AiLifeDeviceEntity card = DeviceEntityConverter.toEntity(DataBaseApiBase.getSingleDevice(deviceId));
        AiLifeDeviceStore.INSTANCE.onDeviceClick(card, null);
        // The click posts its work to the main looper, so the looper is idled before looking for a
        // started activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedActivity();
        // the previous page's permission request is no page
        while (start != null && start.getComponent() == null) {
            start = shadowOf(app).getNextStartedActivity();
        }
        // No toast of any kind may appear, which covers a missing-profile message.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNotNull(deviceId, start);
        assertEquals(DeviceBleControlMainActivity.class.getName(), start.getComponent().getClassName());
        // setup runs the page through create, start, resume and becoming visible.
        DeviceBleControlMainActivity page =
            Robolectric.buildActivity(DeviceBleControlMainActivity.class, start).setup().get();
        assertFalse(page.isFinishing());
        assertEquals(deviceId, page.deviceEntity.getDeviceId());
        return page;
    }

    @Test
    public void twoBleDevicesOpenTheirPagesWithoutAProfileToast() {
        // Stores user-1 under last_id, the same user id the device rows below are saved under.
        DataBaseApi.setInternalStorage("last_id", "user-1");
        List<MainHelpEntity> products = new ArrayList<>();
        List<DeviceInfoTable> rows = new ArrayList<>();
        for (AiLifeDeviceEntity device : new AiLifeDeviceEntity[] {ble("ble-1", "B001"), ble("ble-2", "B002")}) {
            // Each product entry is keyed by the device's product id and carries only a type and a
            // name.
            products.add(new MainHelpEntity().setDeviceId(device.getProdId()).setDeviceTypeId("0C5")
                .setDeviceName("sensor " + device.getProdId()));
            rows.add(DeviceEntityConverter.toDeviceInfoTable("user-1", "home-1", device, false));
        }
        // Products and device rows both go into the store before the cached list is cleared.
        DeviceListManager.insert(products);
        DataBaseApi.setDeviceInfo("user-1", "home-1", rows);
        // the app starts again: its product list is read back from the store
        DeviceListManager.sMainHelpListMap.clear();
        DeviceListManager.sIsInit = false;

        tapCard("ble-1");
        // A second, different product is tapped after the first, so both lookups must succeed in
        // one run.
        tapCard("ble-2");
    }
}
