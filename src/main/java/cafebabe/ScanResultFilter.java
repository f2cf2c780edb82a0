package cafebabe;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.LocaleUtil;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.device.BleAddDeviceInfo;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

/**
 * Checks and matching of BLE scan results for the speaker and BLE registrations: which results
 * count, the product a result's advertised name names (the uniform "Hi-" name rule, else a
 * product's name pattern), and the state codes the devices report.
 */
public final class ScanResultFilter {
    private static final String TAG = "ScanResultFilter";

    /**
     * The uniform BLE name rule: "Hi-", a name, "-", one character, the product id (4), the sub
     * product id (2) and an optional serial number (4).
     */
    private static final Pattern UNIFORM_NAME_PATTERN = Pattern.compile("^Hi-([\\w^-_]{1,14})-([\\w^-_]{1})"
        + "([\\w^-_]{4})([\\w^-_]{2})(([\\w^-_]{4})?)");

    private static final int GROUP_PRODUCT_ID = 3;

    private static final int GROUP_SUB_PRODUCT_ID = 4;

    private static final int GROUP_SERIAL = 5;

    private ScanResultFilter() {
    }

    /**
     * The state code a device reported, without surrounding blanks ("" for none).
     */
    public static String getRegulationCode(String stateCode) {
        return stateCode == null ? "" : stateCode.trim();
    }

    /**
     * Whether the scan result can be matched: it has a device with a MAC and a record with an
     * advertised name, and its MAC is not among the excluded ones (null excludes none).
     */
    public static boolean isValidScanResult(ScanResult scanResult, List<String> excludedMacs) {
        if (scanResult == null || scanResult.getDevice() == null || scanResult.getScanRecord() == null) {
            return false;
        }
        String mac = scanResult.getDevice().getAddress();
        if (TextUtils.isEmpty(mac) || TextUtils.isEmpty(scanResult.getScanRecord().getDeviceName())) {
            return false;
        }
        if (excludedMacs != null) {
            for (String excludedMac : excludedMacs) {
                if (mac.equalsIgnoreCase(excludedMac)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Whether the scan result needs the separate handling of special products before the regular
     * matching. The list of such products is not in the sources, so none does.
     */
    public static boolean isSpecialDevice(ScanResult scanResult, List<String> registeredMacs) {
        return false;
    }

    /**
     * Reports a special product's scan result as the regular matching would.
     */
    public static void reportSpecialDevice(ScanResult scanResult, List<MainHelpEntity> mainHelpList,
        AddDeviceDiscoveryCallback callback) {
        handleScanResult(scanResult, mainHelpList, callback);
    }

    /**
     * Matches the scan result to a product and reports it to the listener as one found device: by
     * the uniform name rule (with its serial number) when the product is among the given ones,
     * else by the first product whose name pattern matches the advertised name.
     */
    public static void handleScanResult(ScanResult scanResult, List<MainHelpEntity> mainHelpList,
        AddDeviceDiscoveryCallback listener) {
        if (listener == null || mainHelpList == null || !isValidScanResult(scanResult, null)) {
            return;
        }
        String deviceName = scanResult.getScanRecord().getDeviceName();
        BleAddDeviceInfo deviceInfo = null;
        Matcher matcher = UNIFORM_NAME_PATTERN.matcher(deviceName);
        if (matcher.find()) {
            MainHelpEntity mainHelp = findProduct(mainHelpList, matcher.group(GROUP_PRODUCT_ID));
            if (mainHelp != null) {
                deviceInfo = createDeviceInfo(scanResult, mainHelp, matcher.group(GROUP_SUB_PRODUCT_ID));
                deviceInfo.setDeviceSn(matcher.group(GROUP_SERIAL));
                deviceInfo.setMatchType(3);
            }
        }
        if (deviceInfo == null) {
            for (MainHelpEntity mainHelp : mainHelpList) {
                MainHelpEntity.BtDevInfo btDevInfo = mainHelp == null ? null : mainHelp.getBtDevInfo();
                String nameRegex = btDevInfo == null ? "" : btDevInfo.getBtDevNameReg();
                if (!TextUtils.isEmpty(nameRegex) && SharedHelpers.regexFind(nameRegex, deviceName)) {
                    deviceInfo = createDeviceInfo(scanResult, mainHelp, null);
                    break;
                }
            }
        }
        if (deviceInfo == null) {
            return;
        }
        Log.info(true, TAG, "scan result matched product ", deviceInfo.getProductId());
        List<AddDeviceInfo> devices = new ArrayList<>(1);
        devices.add(deviceInfo);
        listener.onDeviceDiscovered(devices);
    }

    /**
     * The request that reports the app's version code to the speaker's skill service after its
     * registration; the service's path and body are not in the sources, so there is none (null),
     * which the skill client answers with an empty reply.
     */
    public static Request createSkillRequest(RegisterInfo registerInfo) {
        Log.info(true, TAG, "skill request not available");
        return null;
    }

    private static MainHelpEntity findProduct(List<MainHelpEntity> mainHelpList, String productId) {
        if (TextUtils.isEmpty(productId)) {
            return null;
        }
        for (MainHelpEntity mainHelp : mainHelpList) {
            if (mainHelp != null && productId.equalsIgnoreCase(mainHelp.getDeviceId())) {
                return mainHelp;
            }
        }
        return null;
    }

    private static BleAddDeviceInfo createDeviceInfo(ScanResult scanResult, MainHelpEntity mainHelp,
        String subProductId) {
        BluetoothDevice device = scanResult.getDevice();
        ScanRecord scanRecord = scanResult.getScanRecord();
        BleAddDeviceInfo deviceInfo = BluetoothDeviceRegistry.getInstance().createAccessoryDeviceInfo(mainHelp,
            scanRecord.getDeviceName(), device.getAddress(), null, subProductId);
        deviceInfo.setRssi(scanResult.getRssi());
        deviceInfo.setScanRecord(scanRecord.getBytes());
        deviceInfo.setDeviceId(device.getAddress().toUpperCase(LocaleUtil.getDefaultLocale()));
        return deviceInfo;
    }
}
