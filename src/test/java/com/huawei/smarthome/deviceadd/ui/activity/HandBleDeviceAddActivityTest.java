package com.huawei.smarthome.deviceadd.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cafebabe.AiLifeCoreServiceAdapter;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddBleDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import cafebabe.BleScanManager;

/**
 * The BLE add page: it opens and scans through the core service, ends in its "nothing found"
 * state when the scan fails, and lists the BLE devices of its product that the scan reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HandBleDeviceAddActivityTest {
    private static HandBleDeviceAddActivity open(String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HandBleDeviceAddActivity.class)
            .putExtra("proId", productId).putExtra("bleScanType", 5);
        HandBleDeviceAddActivity page = Robolectric.buildActivity(HandBleDeviceAddActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static AddDeviceInfo device(boolean isBle, String productId, String mac) {
        AddDeviceInfo info = isBle ? new AddBleDeviceInfo() : new AddDeviceInfo();
        info.setProductId(productId);
        info.setMac(mac);
        info.setSourceType("ble_device");
        info.setDeviceNameSpreading("Lamp");
        return info;
    }

    @Test
    public void aScanWithoutTheCoreServiceEndsInTheFailedState() {
        // the core service's proxy goes with an earlier test's process
        AiLifeCoreServiceAdapter.releaseProxy(AiLifeCoreServiceAdapter.INSTANCE);
        HandBleDeviceAddActivity page = open("00AB");

        // no core service is bound on the host: the scan fails at once and the page shows its tips
        assertEquals(page.getText(R.string.find_nodevices_status), page.scanStatusText.getText());
        assertEquals(View.VISIBLE, page.failedLayout.getVisibility());
        assertEquals(View.VISIBLE, page.errorLayout.getVisibility());
        assertEquals(View.GONE, page.successLayout.getVisibility());
        // the scan timeout is cancelled and no scan session is kept for the page
        assertFalse(page.uiHandler.hasMessages(2));
        assertFalse(BleScanManager.getInstance().mScanSessions.containsKey(page.findPresenter.callback));
    }

    @Test
    public void theBleDevicesOfTheProductThatTheScanReportsAreListedOnce() {
        HandBleDeviceAddActivity page = open("00AB");

        page.findPresenter.callback.onDeviceDiscovered(Arrays.asList(device(true, "00AB", "aa:bb:cc:dd:ee:01"),
            device(false, "00AB", "aa:bb:cc:dd:ee:02"), device(true, "00CD", "aa:bb:cc:dd:ee:03")));
        // the same device again, its MAC written otherwise
        page.findPresenter.callback.onDeviceDiscovered(
            Collections.singletonList(device(true, "00AB", "AABBCCDDEE01")));
        page.findPresenter.callback.onDeviceDiscoveryFinished();
        shadowOf(Looper.getMainLooper()).idle();

        // BLE entries only, each MAC once and in one form; the page lists those of its product
        assertEquals(2, page.scannedDevices.size());
        assertEquals("AA:BB:CC:DD:EE:01", page.scannedDevices.get(0).getMac());
        assertEquals(1, page.adapterItems.size());
        assertEquals("Lamp (EE01)", page.adapterItems.get(0).content);
        assertEquals(View.VISIBLE, page.successLayout.getVisibility());
        assertEquals(View.GONE, page.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, page.nextButton.getVisibility());
    }
}
