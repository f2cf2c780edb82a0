/*
 * Drives the open API's BLE scan against Robolectric's Bluetooth shadows. setUp plants a product
 * list and a registered-id list in the scan manager singleton. Each test starts a scan through
 * scanDevice with a callback that queues (code, event, data) triples, hands built advertisements
 * to the shadow scanner's callbacks, then reads the events back in order. tearDown releases every
 * session and clears the static session maps and the planted lists, so each test starts with no
 * running scan.
 */
package com.huawei.iotplatform.appcommon.deviceadd.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import cafebabe.BleScanManager;
import cafebabe.BleSession;
import cafebabe.BleAddSessionManager;

/**
 * The open API's BLE scan: scanDevice starts the platform's LE scan for the calling package, and
 * the results whose advertised name a product names (and that are not registered yet) come back as
 * found devices until the scan time is up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceAddApiTest {
    /**
     * Events may arrive on another thread, so a blocking queue lets the test wait for them in
     * order; each entry is {code as text, event name, data}.
     */
    private final BlockingQueue<String[]> events = new LinkedBlockingQueue<>();

    @Before
    public void setUp() {
        BleScanManager scan = BleScanManager.getInstance();
        // Product order matters: a "Lamp-" advert is tried against 00AB first, which also needs
        // manufacturer data matching "^12", and falls through to 00CD, which has no data rule.
        scan.mMainHelpList = new ArrayList<>(Arrays.asList(product("00AB", "^Lamp-", "^12"),
            product("150B", "^Lock-", null), product("00CD", "^Lamp-", null)));
        // One registered entry is a lower-case MAC and the other a short id that the lock test
        // places inside an advertised name.
        scan.mBleRegisteredMacList = new ArrayList<>(Arrays.asList("aa:bb:cc:dd:ee:02", "a1b2"));
    }

    @After
    public void tearDown() {
        // Sessions are kept in static maps that outlive a test, so each is released and both maps
        // are cleared before the next test asks for a scan from the same package.
        for (BleSession session : BleAddSessionManager.sessionManagers.values()) {
            session.release();
        }
        BleAddSessionManager.sessionManagers.clear();
        BleAddSessionManager.packageSessions.clear();
        // Nulling the lists undoes setUp on the shared singleton.
        BleScanManager.getInstance().mMainHelpList = null;
        BleScanManager.getInstance().mBleRegisteredMacList = null;
    }

    /**
     * Builds a product entry carrying the name regex and the optional manufacturer-data regex an
     * advertisement is matched against.
     */
    private static MainHelpEntity product(String productId, String nameRegex, String manufacturerRegex) {
        MainHelpEntity.BtDevInfo btDevInfo = new MainHelpEntity.BtDevInfo();
        btDevInfo.setBtDevNameReg(nameRegex);
        btDevInfo.setBtManufacturerDataReg(manufacturerRegex);
        return new MainHelpEntity().setDeviceId(productId).setBtDevInfo(btDevInfo);
    }

    /** An advertisement: flags, the complete local name and manufacturer data (company 0x027D). */
    private static ScanResult advert(String mac, String name, byte[] manufacturerData) {
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        // Each AD structure is length, type, payload, with the length counting the type byte:
        // flags (type 0x01) with one payload byte.
        record.writeBytes(new byte[] {2, 0x01, 0x06});
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        // The complete local name (type 0x09): for "Lamp-1234" the length byte is 9 + 1 = 10.
        record.write(nameBytes.length + 1);
        record.write(0x09);
        record.writeBytes(nameBytes);
        // Manufacturer-specific data (type 0xFF) has a two-byte little-endian company id before
        // the payload, so two data bytes give a length of 2 + 3 = 5.
        record.write(manufacturerData.length + 3);
        record.writeBytes(new byte[] {(byte) 0xFF, 0x7D, 0x02});
        record.writeBytes(manufacturerData);
        // RSSI -50 and timestamp 0 are fixed; only the address and the parsed record vary between
        // adverts.
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac),
            ScanRecord.parseFromBytes(record.toByteArray()), -50, 0L);
    }

    private void scan(int seconds) {
        // The request JSON carries the scan type and scan time; every callback report becomes a
        // queued triple for next() to read.
        DeviceAddApi.scanDevice("{\"scanType\":2,\"scanTime\":" + seconds + "}", "com.example.caller",
            (code, event, data) -> events.add(new String[] {String.valueOf(code), event, data}));
    }

    private String[] next() throws InterruptedException {
        // Waiting at most 5 seconds bounds a hung test, and a timeout yields the event name "none"
        // so assertions fail on a readable value instead of a NullPointerException.
        String[] event = events.poll(5, TimeUnit.SECONDS);
        return event == null ? new String[] {"", "none", ""} : event;
    }

    /** The platform hands the result to the scans it runs. */
    private static void found(ScanResult result) {
        // The shadow keeps each callback handed to startScan, so delivering to all of them reaches
        // whatever scan the API started.
        for (ScanCallback callback : scanner().getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    private static ShadowBluetoothLeScanner scanner() {
        return shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
    }

    @Test
    public void aBleScanReportsTheDeviceOfTheProductThatItsAdvertisementNames() throws InterruptedException {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        scan(1);
        // Session creation is reported first, and by then exactly one platform scan is registered.
        assertEquals("onSessionCreated", next()[1]);
        assertEquals(1, scanner().getScanCallbacks().size());

        found(advert("AA:BB:CC:DD:EE:01", "Lamp-1234", new byte[] {0x12, 0x34}));
        String[] found = next();
        assertEquals("onDeviceDiscovered", found[1]);
        // The discovery payload is a JSON array; its first element holds the product id, the MAC
        // as advertised and the source type.
        JSONObject device = JSON.parseArray(found[2]).getJSONObject(0);
        assertEquals("00AB", device.getString("proId"));
        assertEquals("AA:BB:CC:DD:EE:01", device.getString("mac"));
        assertEquals("ble_device", device.getString("sourceType"));

        // the scan time is up: the platform scan stops and the caller hears the end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("onDeviceDiscoveryFinished", next()[1]);
        // An empty callback list shows the platform scan itself was stopped, not just the caller
        // told.
        assertTrue(scanner().getScanCallbacks().isEmpty());
    }

    @Test
    public void registeredAndUnnamedDevicesAreLeftOut() throws InterruptedException {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        scan(0);
        assertEquals("onSessionCreated", next()[1]);

        // a registered MAC (in either case), a lock whose name carries a registered id, a name
        // that no product names
        found(advert("AA:BB:CC:DD:EE:02", "Lamp-1234", new byte[] {0x12}));
        // "Lock-a1b2" matches product 150B but contains the registered id "a1b2", so it is left
        // out.
        found(advert("AA:BB:CC:DD:EE:03", "Lock-a1b2", new byte[] {0x01}));
        // "Fan-1" matches no product's name regex.
        found(advert("AA:BB:CC:DD:EE:04", "Fan-1", new byte[] {0x01}));
        // a lamp whose manufacturer data is not the first product's goes to the next that names it
        found(advert("AA:BB:CC:DD:EE:05", "Lamp-9", new byte[] {0x56}));

        String[] found = next();
        assertEquals("onDeviceDiscovered", found[1]);
        JSONObject device = JSON.parseArray(found[2]).getJSONObject(0);
        assertEquals("AA:BB:CC:DD:EE:05", device.getString("mac"));
        assertEquals("00CD", device.getString("proId"));
        // Only the :05 device was reported; waiting 200 ms for any further event shows the three
        // rejected adverts produced nothing.
        assertNull(events.poll(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aScanWithBluetoothOffFailsAndCanStartAgain() throws InterruptedException {
        // With the adapter disabled, the callback gets code -1 with event onFailure instead of a
        // session.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        scan(0);
        assertEquals("-1 onFailure", String.join(" ", Arrays.copyOf(next(), 2)));

        // the failed scan is not left running: the next request starts a scan of its own
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // A second request from the same package must create a new session and register one
        // platform scan, so the failed session was not kept in the maps.
        scan(0);
        assertEquals("onSessionCreated", next()[1]);
        assertEquals(1, scanner().getScanCallbacks().size());
    }

    @Test
    public void aScanOfAnUnknownTypeFails() throws InterruptedException {
        // With scan type 5, only the failure code is checked, not the event name.
        DeviceAddApi.scanDevice("{\"scanType\":5,\"scanTime\":0}", "com.example.caller",
            (code, event, data) -> events.add(new String[] {String.valueOf(code), event, data}));
        assertEquals("-1", next()[0]);
    }
}
