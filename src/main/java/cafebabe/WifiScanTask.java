/*
 * Scans for Wi-Fi networks and reports the 2.4 GHz access points as a JSON list through a
 * callback. run starts a scan, then reads the scan results and the saved network configurations.
 * It builds one access point entry per qualifying result from the saved configurations and the
 * current connection. It then removes duplicates, sorts the entries and keeps at most 15. The list
 * is stored in the shared WifiNetworkUtil.wifiApInfos field before the callback gets code 0. A
 * missing WifiManager, empty scan results or null configurations instead report -1 with an empty
 * JSON string.
 */
package cafebabe;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.deviceadd.device.WifiApInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class WifiScanTask implements Runnable {
    public final BaseCallback callback;

    public WifiScanTask(DeviceAddImpl config, BaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        BaseCallback scanWifiList = this.callback;
        Log.info(true, "r", new Object[]{"scanWifiList in"});
        String wifiListJson = "";
        if (scanWifiList == null) {
            Log.warn(true, "r", new Object[]{"callback is null"});
            return;
        }
        String errorMsg = "getWifiList wifiManager is null";
        WifiManager wifiManager = WifiNetworkUtil.getWifiManager();
        if (wifiManager == null) {
            Log.warn(true, "r", new Object[]{errorMsg});
            scanWifiList.onResult(-1, errorMsg, wifiListJson);
            return;
        }
        wifiManager.startScan();
        List<ScanResult> scanResults = wifiManager.getScanResults();
        if (scanResults == null || scanResults.isEmpty()) {
            Log.warn(true, "r", new Object[]{"getWifiList scanResults is empty"});
            scanWifiList.onResult(-1, "getWifiList scanResults is empty", wifiListJson);
            return;
        }
        for (ScanResult scanResult : scanResults) {
            if (scanResult != null) {
                Log.info(true, "r", new Object[]{"scan ssid: ", CommonLibUtil.fuzzyData(scanResult.SSID), " frequency: ", Integer.valueOf(scanResult.frequency)});
            }
        }
        List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        if (configurations == null) {
            Log.warn(true, "r", new Object[]{"getWifiList configurations is null"});
            scanWifiList.onResult(-1, "getWifiList configurations is null", wifiListJson);
            return;
        }
        // Keyed by the raw SSID, so when two saved configurations share an SSID only the last one
        // is kept.
        Map configsBySsid = new HashMap();
        for (WifiConfiguration wifiConfiguration : configurations) {
            if (wifiConfiguration != null) {
                Log.info(true, "r", new Object[]{"saved ssid: ", Log.fuzzy(wifiConfiguration.SSID)});
                configsBySsid.put(wifiConfiguration.SSID, wifiConfiguration);
            }
        }
        WifiInfo connectedWifiInfo = wifiManager.getConnectionInfo();
        List wifiApInfos;
        // On API 24 and above, a stream filters with isValid24GScanResult, drops equal entries,
        // sorts by natural order and keeps the first 15.
        if (Build.VERSION.SDK_INT >= 24) {
            wifiApInfos = (List)
                    scanResults.stream().filter(
                            WifiNetworkUtil::isValid24GScanResult
                    ).map(
                            scanResult -> WifiNetworkUtil.buildWifiApInfo(configsBySsid, connectedWifiInfo, scanResult)
                    ).distinct().sorted().limit(15L).collect(Collectors.toList());
        } else {
            // Below API 24, a HashSet removes equal entries. The filter requires a non-null
            // result, a 2.4 GHz frequency and a non-empty SSID.
            HashSet wifiApSet = new HashSet();
            for (ScanResult scanResult2 : scanResults) {
                if (scanResult2 != null && WifiNetworkUtil.is24GHzFrequency(scanResult2.frequency) && !TextUtils.isEmpty(scanResult2.SSID)) {
                    wifiApSet.add(WifiNetworkUtil.buildWifiApInfo(configsBySsid, connectedWifiInfo, scanResult2));
                }
            }
            if (wifiApSet.isEmpty()) {
                Log.warn(true, "r", new Object[]{"getWifiApInfoUnderNougatVersion 2.4G wifi list is empty"});
                wifiApInfos = Collections.emptyList();
            } else {
                wifiApInfos = new ArrayList(wifiApSet);
                Collections.sort(wifiApInfos, WifiApInfo::compareTo);
                // For example, 20 distinct entries are sorted and cut to the first 15. subList
                // gives a view backed by the sorted list.
                if (wifiApInfos.size() > 15) {
                    wifiApInfos = wifiApInfos.subList(0, 15);
                }
            }
        }
        // Replaced on every successful run, even with an empty list.
        WifiNetworkUtil.wifiApInfos = wifiApInfos;
        // An empty list still reports code 0, with an empty JSON string.
        if (!wifiApInfos.isEmpty()) {
            wifiListJson = JsonUtil.toJsonString(WifiNetworkUtil.wifiApInfos);
        }
        scanWifiList.onResult(0, "getWifiList success", wifiListJson);
        return;
    }
}
