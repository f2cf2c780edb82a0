package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddBleDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.cust.CustCommUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加设备的判断
 * The checks the add-device pages make on a product before and while adding it: sign-in, the
 * overseas speaker set-up and the product's PIN mode.
 */
public final class DecisionBroadcastSender {
    private static final String TAG = "DecisionBroadcastSender";

    private DecisionBroadcastSender() {
    }

    /**
     * Whether the product may be added now: without a required sign-in, or signed in.
     */
    public static boolean isProductAllowed(String productId) {
        return !CustCommUtil.needsLogin() || AccountLoginManager.isAccountLoggedIn();
    }

    /**
     * Whether the user may start adding the product: signed in to the account.
     */
    public static boolean canAddDevice(String productId) {
        return AccountLoginManager.isAccountLoggedIn();
    }

    public static boolean isOverseaSpeaker(AddDeviceInfo deviceInfo) {
        return deviceInfo != null && DeviceUtils.isOverseaSpeaker(deviceInfo.getProductId());
    }

    /**
     * Overseas speakers get their own Wi-Fi set-up page.
     */
    public static boolean isNeedOverseaWifiSetting(AddDeviceInfo deviceInfo) {
        return isOverseaSpeaker(deviceInfo);
    }

    /**
     * The scanned devices that are not yet registered to the account: a device whose product id
     * and serial number are among the stored devices (as DeviceInfoUtil2 finds a registered
     * device) is left out, so the auto scan offers only new ones. Always a new list.
     */
    public static List<AddDeviceInfo> filterInstalledDevices(List<AddDeviceInfo> deviceInfos) {
        List<AddDeviceInfo> newDevices = new ArrayList<>();
        if (deviceInfos == null || deviceInfos.isEmpty()) {
            return newDevices;
        }
        List<AiLifeDeviceEntity> registered = DeviceEntityConverter.toEntityList(DataBaseApiBase.getDeviceInfo());
        for (AddDeviceInfo deviceInfo : deviceInfos) {
            if (deviceInfo != null && (TextUtils.isEmpty(deviceInfo.getDeviceSn())
                || DeviceInfoUtil2.findDevice(registered, deviceInfo.getProductId(), deviceInfo.getDeviceSn()) == null)) {
                newDevices.add(deviceInfo);
            }
        }
        return newDevices;
    }

    /**
     * The product's PIN mode from its catalog entry (1: a PIN the user types); 0 when unknown.
     */
    public static int getPinMode(String productId, String ssid) {
        MainHelpEntity entity = TextUtils.isEmpty(productId) ? null : DataBaseApi.getSingleDeviceTable(productId);
        return entity == null ? 0 : entity.getDevicePin();
    }

    /**
     * Whether a finished add skips the naming page and goes straight to the home page: the
     * products added through the HMS QR-code authorisation, which the settings page also sends
     * back to the main page.
     */
    public static boolean isDirectToHome(AddDeviceInfo deviceInfo) {
        return deviceInfo != null && ProductUtils.isHmsQrCodeAuthDevice(deviceInfo.getProductId());
    }

    /**
     * The extension field a BLE speaker is registered with: an overseas speaker registers through
     * the cloud ("OSC") when the account is signed in, else locally without a token ("OSL"); any
     * other device keeps its own value.
     */
    public static String getReserved(AddDeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return "";
        }
        if (!isOverseaSpeaker(deviceInfo)) {
            return deviceInfo.getReserved();
        }
        return AccountLoginManager.isAccountLoggedIn() ? "OSC" : "OSL";
    }

    /**
     * The BLE devices of a scan result (entries of the BLE device type); always a new list.
     */
    public static List<AddDeviceInfo> filterBleDeviceInfoListByType(List<?> deviceInfos) {
        List<AddDeviceInfo> bleDevices = new ArrayList<>();
        if (deviceInfos == null) {
            return bleDevices;
        }
        for (Object deviceInfo : deviceInfos) {
            if (deviceInfo instanceof AddBleDeviceInfo) {
                bleDevices.add((AddDeviceInfo) deviceInfo);
            }
        }
        return bleDevices;
    }

    /**
     * Would tell the phone's decision service that a device of the product was added; its broadcast
     * action and extras are not in the sources, so the add is only logged.
     */
    public static void sendBroadcast(String productId) {
        AppLogger.info(true, TAG, "device added, not reported to the decision service: ", productId);
    }
}
