/*
 * Holds fixed lookup tables for scenario UI keys. These map a UI key to the dialog it opens and to
 * the permissions it needs, an event name to its alias, and a signature hash to a package name.
 * Small sets list trigger events, go-home actions and text-input dialog keys. Everything is filled
 * once in the constructor, and getInstance shares one lazily created instance. The collections are
 * mutable and public, so a change made through one caller is seen by every other user of that
 * instance.
 */
package com.huawei.hiscenario;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DialogConfig {
    /**
     * volatile, so a thread that reads a non-null reference also sees the tables fully filled by
     * the constructor.
     */
    public static volatile DialogConfig sInstance = null;

    /**
     * Keys must match exactly, including any qualifier suffix such as ":catalog(app)"; a lookup of
     * "ui.huawei.selectApps" alone returns null.
     */
    public final Map<String, String> dialogNames = new HashMap<>();

    /**
     * Both names map to DEVICE_EVENT, so looking either one up normalizes it; a name that is not
     * listed returns null.
     */
    public final Map<String, String> eventAliases = new HashMap<>();

    /**
     * Each value is one comma-separated string, which callers must split;
     * "ui.huawei.selectBluetooth" yields BLUETOOTH and BLUETOOTH_ADMIN.
     */
    public final Map<String, String> dialogPermissions = new HashMap<>();

    /**
     * Several keys can map to the same package, so the map is many-to-one, and finding the keys
     * for a package means scanning the values.
     */
    public final Map<String, String> signaturePackages = new HashMap<>();

    /**
     * Unlike the final maps, these set fields can be replaced as well as modified.
     */
    public Set<String> triggerEvents;

    public Set<String> goHomeActions;

    public Set<String> textInputDialogs;

    public String bulletinAction;

    /**
     * The outer check skips locking once the instance exists; the inner check, made under the
     * lock, stops two threads that both saw null from creating two instances.
     */
    public static DialogConfig getInstance() {
        if (sInstance == null) {
            synchronized (DialogConfig.class) {
                if (sInstance == null) {
                    sInstance = new DialogConfig();
                }
            }
        }
        return sInstance;
    }

    /**
     * The constructor is public, so new DialogConfig() builds a separate copy that is not the one
     * returned by getInstance.
     */
    public DialogConfig() {
        // init dialogNames
        dialogNames.put("ui.huawei.connectBluetooth", "ConnectBtDeviceDialog");
        dialogNames.put("ui.huawei.vibrate", "vibrate_tip_dialog");
        dialogNames.put("ui.huawei.selectBluetooth", "BtDeviceDialog");
        dialogNames.put("ui.huawei.connectTitleBluetooth", "BtPairedDeviceDialog");
        dialogNames.put("ui.huawei.selectMapPoint", "MapDialog");
        dialogNames.put("ui.huawei.selectWlan", "WlanListDialog");
        dialogNames.put("ui.huawei.selectMapFence", "FenceMapDialog");
        dialogNames.put("ui.huawei.selectCity", "CityDialog");
        dialogNames.put("ui.huawei.selectAutoLocationCity", "CityDialogAutoLocation");
        dialogNames.put("ui.huawei.selectApps:catalog(app)", "AppDialog");
        dialogNames.put("ui.huawei.selectApps:catalog(game)", "GameDialog");
        dialogNames.put("ui.huawei.selectApps:catalog(camera)", "CameraDialog");
        dialogNames.put("ui.huawei.selectRecord", "RecordDialog");
        dialogNames.put("ui.huawei.select.action.app.clock.start", "hourMinSecPickerDialog");
        dialogNames.put("ui.huawei.select.action.app.clock.sometime", "hourMinPickerDialog");
        dialogNames.put("ui.huawei.selectTimeDelay:type(timeSegment)", "delayTimeDialog");
        dialogNames.put("ui.oneLevel.linear.singleChoice.customWZLightMusic", "musicDialog");
        dialogNames.put("ui.huawei.selectMediaControlMode", "MediaControlModeDialog");
        dialogNames.put("ui.huawei.selectSpecialEventAbilities", "arrayPickHourDialog");
        dialogNames.put("ui.huawei.voiceText", "voiceControlDialog");

        // Membership tests on these sets are exact and case-sensitive.
        triggerEvents = new HashSet<>();
        triggerEvents.add("locationFenceEvent");
        triggerEvents.add("timeEvent");

        // 需要输入文字的弹框
        textInputDialogs = new HashSet<String>();
        textInputDialogs.add("ui.oneLevel.linear.editDialog");
        textInputDialogs.add("ui.huawei.selectTextInput");
        textInputDialogs.add("ui.huawei.selectApp.TextInput");

        // 跳转到首页的动作
        goHomeActions = new HashSet<String>();
        goHomeActions.add("iot.goHome");

        // 事件别名
        eventAliases.put("DEVICE_EVENT", "DEVICE_EVENT");
        eventAliases.put("DEVICE_STATUS", "DEVICE_EVENT");

        // dialogPermissions
        dialogPermissions.put(
                "ui.oneLevel.record",
                "android.permission.READ_EXTERNAL_STORAGE,android.permission."
                        + "WRITE_EXTERNAL_STORAGE");
        dialogPermissions.put(
                "ui.huawei.selectBluetooth",
                "android.permission.BLUETOOTH,android.permission.BLUETOOTH_ADMIN");
        dialogPermissions.put(
                "ui.huawei.connectBluetooth",
                "android.permission.BLUETOOTH,android.permission.BLUETOOTH_ADMIN");
        dialogPermissions.put(
                "ui.huawei.selectMapPoint",
                "android.permission.ACCESS_COARSE_LOCATION,android.permission."
                        + "ACCESS_FINE_LOCATION");
        dialogPermissions.put(
                "ui.huawei.selectMapFence",
                "android.permission.ACCESS_COARSE_LOCATION,android.permission."
                        + "ACCESS_FINE_LOCATION");
        dialogPermissions.put(
                "ui.huawei.selectWlan",
                "android.permission.ACCESS_COARSE_LOCATION,android.permission."
                        + "ACCESS_FINE_LOCATION");
        dialogPermissions.put(
                "ui.huawei.selectRecord",
                "android.permission.READ_EXTERNAL_STORAGE,android.permission."
                        + "WRITE_EXTERNAL_STORAGE");
        dialogPermissions.put(
                "ui.huawei.selectTimePoint:type(sunset)",
                "android.permission.ACCESS_COARSE_LOCATION,android.permission."
                        + "ACCESS_FINE_LOCATION");
        dialogPermissions.put(
                "ui.huawei.selectCity",
                "android.permission.ACCESS_COARSE_LOCATION,android.permission."
                        + "ACCESS_FINE_LOCATION");
        dialogPermissions.put(
                "ui.huawei.select.action.app.phone", "android.permission.READ_CONTACTS");
        dialogPermissions.put(
                "ui.huawei.selectAutoLocationCity",
                "android.permission.ACCESS_COARSE_LOCATION,android.permission."
                        + "ACCESS_FINE_LOCATION");

        // signaturePackages
        signaturePackages.put(
                "B2881B2EE3D4EFA03342AE07DAFC0466B63EDE959EC2E2F58C05A54266F45748",
                "com.huawei.health");
        signaturePackages.put(
                "B92825C2BD5D6D6D1E7F39EECD17843B7D9016F611136B75441BC6F4D3F00F05",
                "com.huawei.health");
        signaturePackages.put(
                "1E3EEE2A88A6DF75FB4AF56ADC8373BB818F3CB90A4935C7821582B8CEBB694C",
                "com.huawei.smartspeaker");
        signaturePackages.put(
                "E55977EA94EFF538744F93301A1F8B5015C8C575FE36B76B9CB4902791ADCCA4",
                "com.huawei.hdpartner");
        signaturePackages.put(
                "3BAF59A2E5331C30675FAB35FF5FFF0D116142D3D4664F1C3CB804068B40614F",
                "com.huawei.appmarket");
        bulletinAction = "huawei.action.bulletinOnshow";
    }
}
