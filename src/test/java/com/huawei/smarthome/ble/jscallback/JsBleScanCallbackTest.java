/*
 * Feeds scan results, batches and failures straight into JsBleScanCallback and checks what its
 * registered listeners receive and what it caches. The shared delivered list records, in order,
 * the RSSI of each single result that the first listener gets. Tests switch the duplicates key on
 * or off before sending sightings and read the cache through getScanResults.
 */
package com.huawei.smarthome.ble.jscallback;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class JsBleScanCallbackTest {
    /**
     * Filled by the listener that scanner() registers; each test runs on a new instance of this
     * class, so the list starts empty.
     */
    private final List<Integer> delivered = new ArrayList<>();

    /**
     * A sighting of the device with this address, with no scan record, the given RSSI and a
     * timestamp of 0.
     */
    private static ScanResult sighting(String address, int rssi) {
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address), null, rssi, 0L);
    }

    /**
     * Registers a listener that records only single results, then enables caching so
     * getScanResults has something to return.
     */
    private JsBleScanCallback scanner() {
        JsBleScanCallback scanner = new JsBleScanCallback();
        scanner.addJsScanListener(new IJsBleScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                delivered.add(result.getRssi());
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
            }

            @Override
            public void onScanFailed(int errorCode) {
            }
        });
        scanner.enableAddScanResults();
        return scanner;
    }

    @Test
    public void filteredScanDeliversEachDeviceOnceAndKeepsItsLatestSighting() {
        JsBleScanCallback scanner = scanner();
        // Duplicates off: a second sighting of an address already seen is not passed on.
        scanner.setAllowDuplicatesKey(false);
        scanner.onScanResult(1, sighting("00:11:22:33:44:55", -70));
        scanner.onScanResult(1, sighting("00:11:22:33:44:66", -60));
        // The -50 sighting repeats the first address, so delivered stays at [-70, -60].
        scanner.onScanResult(1, sighting("00:11:22:33:44:55", -50));

        assertEquals(2, delivered.size());
        assertEquals(Integer.valueOf(-60), delivered.get(1));
        assertEquals(2, scanner.getScanResults().size());
        // The cache keeps one entry per address and puts the repeat last with its newer RSSI:
        // [...66 at -60, ...55 at -50].
        assertEquals(-50, scanner.getScanResults().get(1).getRssi());
    }

    @Test
    public void unfilteredScanDeliversAndKeepsEverySightingUntilCleared() {
        JsBleScanCallback scanner = scanner();
        // Duplicates on: each sighting is delivered and cached, even from the same address.
        scanner.setAllowDuplicatesKey(true);
        scanner.onScanResult(1, sighting("00:11:22:33:44:55", -70));
        scanner.onScanResult(1, sighting("00:11:22:33:44:55", -50));
        assertEquals(2, delivered.size());
        assertEquals(2, scanner.getScanResults().size());

        // After clearing, a new sighting is still delivered (3 in all), but getScanResults returns
        // null instead of a list holding it.
        scanner.clearScanResults();
        scanner.onScanResult(1, sighting("00:11:22:33:44:55", -40));
        assertEquals(3, delivered.size());
        assertNull(scanner.getScanResults());
    }

    @Test
    public void batchesAndFailuresReachEveryListenerAndBatchesAreCachedUnfiltered() {
        JsBleScanCallback scanner = scanner();
        scanner.setAllowDuplicatesKey(true);
        List<Object> events = new ArrayList<>();
        // A null listener is registered on purpose; the calls below must not fail on it.
        scanner.addJsScanListener(null);
        scanner.addJsScanListener(new IJsBleScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                events.add(results.size());
            }

            @Override
            public void onScanFailed(int errorCode) {
                events.add("failed " + errorCode);
            }
        });
        scanner.onScanResult(1, sighting("00:11:22:33:44:55", -70));
        // With duplicates allowed, both batch entries join the cache after the single sighting: 1
        // + 2 = 3.
        scanner.onBatchScanResults(Arrays.asList(sighting("00:11:22:33:44:55", -60), sighting("00:11:22:33:44:55", -50)));
        scanner.onScanFailed(2);

        // The batch reaches the second listener as one call with its size, 2, followed by the
        // failure code.
        assertEquals(Arrays.asList(2, "failed 2"), events);
        assertEquals(3, scanner.getScanResults().size());
        scanner.removeAllJsScanListener();
        // After removeAllJsScanListener no listener hears the failure, so events stays at two
        // items.
        scanner.onScanFailed(3);
        assertEquals(2, events.size());
    }
}
