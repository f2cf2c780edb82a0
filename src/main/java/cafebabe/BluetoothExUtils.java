/*
 * Wraps the phone's extended Bluetooth features, which are reached only by reflection on a
 * BluetoothDeviceEx class whose static-style getDeviceInfo(BluetoothDevice, int) is queried with a
 * BluetoothDeviceExInfo type code. Every alias, product-id and rename-support lookup ends in
 * getBluetoothExDeviceInfoByType, which returns "" on any failure. Rename support needs two
 * checks: the phone must expose getDeviceInfo (isTerminalSupportRename), and the device must
 * answer "1" to the rename-support query (isSupportRename). Display names and local-interconnect
 * support are built on that check. When it fails, they fall back to the raw name or to matching
 * the name against the interconnect device list.
 */
package cafebabe;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.fullscene.BluetoothDeviceExInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 手机蓝牙增强功能封装类
 */
public class BluetoothExUtils {
    /**
     * 获取蓝牙设备显示名字
     *
     * @param address 蓝牙设备mac地址
     * @param name    原始蓝牙名称
     * @return 蓝牙设备显示名字
     */
    public static String getDisplayName(String address, String name) {
        // Either value empty gives "" rather than the other value, so callers can't tell a missing
        // name from a missing address.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(name)) {
            Logger2.warn(true, "eg3", new Object[]{"getDisplayName address is empty"});
            return "";
        }
        // On phones where isEmuiDevice is false, the raw name is returned without any reflection
        // attempt.
        if (!AppContext2.isEmuiDevice()) {
            Logger2.warn(true, "eg3", new Object[]{"getDisplayName thirdParty ", name});
            return name;
        }
        // The alias is used only when both the phone and the device support renaming. It can still
        // be "" if the reflective query fails, and in that case the raw name is not used instead.
        String displayName = isBluetoothExRenameHardwareAvailable(address) ? getBluetoothExAlias(address) : name;
        Logger2.info(true, "eg3", new Object[]{"getDisplayName ", displayName, ", address ", LogMasker.maskSensitive(address)});
        return displayName;
    }

    /**
     * 判断蓝牙设备是否支持本地互联
     *
     * @param bluetoothDevice 蓝牙设备
     * @return true 支持本地互联
     */
    public static boolean isBluetoothExSupportLocalManager(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice == null) {
            Logger2.warn(true, "eg3", new Object[]{"isBluetoothExSupportLocalManager bluetoothDevice is null"});
            return false;
        }
        boolean isExSupportInterconnect = false;
        // The product-id route is tried first. It only runs when the device supports renaming,
        // because that is when the extended info query is expected to answer.
        if (isBluetoothExRenameHardwareAvailable(bluetoothDevice.getAddress())) {
            String productId = getBluetoothExDeviceInfoByType(bluetoothDevice, BluetoothDeviceExInfo.QUERY_PRODUCT_ID.getType());
            if (!TextUtils.isEmpty(productId)) {
                isExSupportInterconnect = ProductUtils.isInterconnectSupportLocalManager(productId);
                Logger2.info(true, "eg3", new Object[]{"isBluetoothExSupportLocalManager productId ", productId, ", isSupport ", isExSupportInterconnect, ", ", LogMasker.maskSensitive(bluetoothDevice.getAddress())});
            } else {
                Logger2.warn(true, "eg3", new Object[]{"isBluetoothExSupportLocalManager productId is empty"});
            }
        }
        // This fallback runs when the product-id route was skipped, returned an empty id, or said
        // unsupported. A true from the product-id route returns at once at the end.
        if (!isExSupportInterconnect) {
            // 按蓝牙名称匹配本地互联设备列表
            ArrayList<MainHelpEntity> mainHelpEntities = DeviceListManager.getInterconnectDeviceList();
            boolean isSuportInterconnect = false;
            // An empty list is treated as not yet loaded and gives false, not an error.
            if (mainHelpEntities.isEmpty()) {
                Logger2.warn(true, "eg3", new Object[]{"isBluetoothSupportLocalManager mainHelp is not ready"});
            } else {
                String name = bluetoothDevice.getName();
                if (!TextUtils.isEmpty(name)) {
                    isSuportInterconnect = false;
                    Iterator<MainHelpEntity> iterator = mainHelpEntities.iterator();
                    // Entries that are null, have no BT info, or have an empty regex are skipped.
                    // The first regex that finds a match in the name ends the scan with true.
                    while (true) {
                        if (iterator.hasNext()) {
                            MainHelpEntity mainEntity = iterator.next();
                            if (mainEntity != null && mainEntity.getBtDevInfo() != null) {
                                String btNameRegex = mainEntity.getBtDevInfo().getBtBondNameRegex();
                                if (!TextUtils.isEmpty(btNameRegex) && StringUtils2.regexFind(btNameRegex, name)) {
                                    isSuportInterconnect = true;
                                    break;
                                }
                            }
                        } else {
                            break;
                        }
                    }
                } else {
                    Logger2.warn(true, "eg3", new Object[]{"isBluetoothSupportLocalManager name is empty"});
                }
            }
            return isSuportInterconnect;
        }
        return true;
    }

    /**
     * 判断硬件是否支持蓝牙重命名
     *
     * @param address 蓝牙设备mac地址
     * @return true 支持蓝牙重命名
     */
    public static boolean isBluetoothExRenameHardwareAvailable(String address) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        // Both checks are evaluated before combining them, so both results appear in the log even
        // when the first one is false.
        boolean isTerminalSupport = isTerminalSupportRename();
        boolean isDeviceSupport = isSupportRename(address);
        Logger2.info(true, "eg3", new Object[]{"isBluetoothExRenameHardwareAvailable isTerminalSupport ", Boolean.valueOf(isTerminalSupport), ", isDeviceSupport ", Boolean.valueOf(isDeviceSupport), ", ", LogMasker.maskSensitive(address)});
        return isTerminalSupport && isDeviceSupport;
    }

    /**
     * 判断蓝牙设备是否处于连接状态
     *
     * @param address 蓝牙设备mac地址
     * @return true 蓝牙设备处于连接状态
     */
    public static boolean isBluetoothExRenameStateAvailable(String address) {
        // Reports only the connection state kept by AccessoryBluetoothManager for this address.
        // Nothing here looks at rename support.
        boolean isConnect = AccessoryBluetoothManager.isBluetoothConnected(address);
        Logger2.info(true, "eg3", new Object[]{"isBluetoothExRenameStateAvailable isConnect ", Boolean.valueOf(isConnect), " ", LogMasker.maskSensitive(address)});
        return isConnect;
    }

    /**
     * 获取蓝牙设备的昵称
     *
     * @param address 蓝牙设备mac地址
     * @return 蓝牙设备昵称
     */
    public static String getBluetoothExAlias(String address) {
        if (TextUtils.isEmpty(address)) {
            Logger2.warn(true, "eg3", new Object[]{"getBluetoothExAlias address is empty"});
            return "";
        }
        // The BluetoothDevice is resolved through BluetoothDeviceManager. An address it doesn't
        // know gives "", the same as an empty address.
        BluetoothDevice bluetoothDevice = BluetoothDeviceManager.getInstance().getBluetoothDevice(address);
        if (bluetoothDevice == null) {
            Logger2.warn(true, "eg3", new Object[]{"getBluetoothExAlias bluetoothDevice is null"});
            return "";
        }
        return getBluetoothExDeviceInfoByType(bluetoothDevice, BluetoothDeviceExInfo.QUERY_ALIAS.getType());
    }

    /**
     * 获取蓝牙设备产品Id
     *
     * @param bluetoothDevice 蓝牙设备的BluetoothDevice对象
     * @return String 蓝牙设备产品Id
     */
    public static String getBluetoothExProductId(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice == null) {
            return "";
        }
        return getBluetoothExDeviceInfoByType(bluetoothDevice, BluetoothDeviceExInfo.QUERY_PRODUCT_ID.getType());
    }

    /**
     * 通过反射调用setAlias，修改蓝牙设备昵称。
     *
     * @param bluetoothDevice 蓝牙设备的BluetoothDevice对象
     * @param newName         蓝牙设备新名字
     * @return false 修改蓝牙昵称失败
     */
    public static boolean renameDeviceName(BluetoothDevice bluetoothDevice, String newName) {
        if (bluetoothDevice == null || TextUtils.isEmpty(newName)) {
            return false;
        }
        // The current alias is read before the change only so the log line can show old -> new.
        String oldName = getBluetoothExDeviceInfoByType(bluetoothDevice, BluetoothDeviceExInfo.QUERY_ALIAS.getType());
        Object result = ReflectUtils.invokeMethod(bluetoothDevice, "setAlias", newName);
        boolean status = false;
        // Anything other than a Boolean, such as a null from a failed reflective call, counts as
        // failure.
        if (result instanceof Boolean) {
            status = ((Boolean) result).booleanValue();
        }
        Logger2.info(true, "eg3", new Object[]{"renameDeviceName ", LogMasker.maskSensitive(bluetoothDevice.getAddress()), "[", oldName, "->", newName, "] ", Boolean.valueOf(status)});
        return status;
    }

    /**
     * Whether the phone lets the app rename Bluetooth devices.
     */
    public static boolean isFeatureEnabled() {
        return isTerminalSupportRename();
    }

    /**
     * The null check comes first. checkBluetoothAddress accepts only the upper-case colon form,
     * e.g. "00:11:22:AA:BB:CC"; a lower-case address gives false.
     */
    public static boolean isValidMac(String address) {
        return address != null && BluetoothAdapter.checkBluetoothAddress(address);
    }

    /**
     * An accessory is known by its Bluetooth address.
     */
    public static boolean isAccessoryMac(String address) {
        // Any address that passes isValidMac counts as an accessory; no other property is checked.
        return isValidMac(address);
    }

    /**
     * 判断手机是否提供BluetoothDeviceEx.getDeviceInfo接口
     *
     * @return true 支持重命名
     */
    public static boolean isTerminalSupportRename() {
        if (!AppContext2.isEmuiDevice()) {
            Logger2.warn(true, "eg3", new Object[]{"isTerminalSupportRename bluetoothDevice is null"});
            return false;
        }
        // Resolves to null on phones that lack the class. The check has to be repeated per call
        // because nothing is cached.
        Class<?> bluetoothDeviceEx = ListUtils.getClassByName("com.huawei.android.bluetooth.BluetoothDeviceEx");
        if (bluetoothDeviceEx == null) {
            Logger2.warn(true, "eg3", new Object[]{"isTerminalSupportRename bluetoothDeviceEx is null"});
            return false;
        }
        Method method = null;
        try {
            // The lookup needs the exact parameter types (BluetoothDevice, primitive int). An
            // Integer.class signature would not match.
            method = bluetoothDeviceEx.getMethod("getDeviceInfo", new Class[]{BluetoothDevice.class, Integer.TYPE});
        } catch (NoSuchMethodException e) {
            Logger2.error(true, "eg3", new Object[]{"isTerminalSupportRename exception"});
        }
        if (method == null) {
            Logger2.warn(true, "eg3", new Object[]{"isTerminalSupportRename get method fail"});
            return false;
        }
        return true;
    }

    /**
     * 判断蓝牙设备是否支持重命名
     *
     * @param address 蓝牙设备mac地址
     * @return true 支持重命名
     */
    public static boolean isSupportRename(String address) {
        if (TextUtils.isEmpty(address)) {
            Logger2.warn(true, "eg3", new Object[]{"isSupportRename address is empty"});
            return false;
        }
        BluetoothDevice bluetoothDevice = BluetoothDeviceManager.getInstance().getBluetoothDevice(address);
        if (bluetoothDevice == null) {
            Logger2.warn(true, "eg3", new Object[]{"isSupportRename bluetoothDevice is null"});
            return false;
        }
        // Only the exact string "1" means supported. "0", "" from a failed query, or any other
        // text gives false.
        return TextUtils.equals("1", getBluetoothExDeviceInfoByType(bluetoothDevice, BluetoothDeviceExInfo.QUERY_IS_SUPPORT_RENAME.getType()));
    }

    /**
     * 通过反射调用BluetoothDeviceEx.getDeviceInfo获取设备信息
     *
     * @param bluetoothDevice 蓝牙设备
     * @param infoType        信息类型
     * @return 设备信息，失败时为空字符串
     */
    public static String getBluetoothExDeviceInfoByType(BluetoothDevice bluetoothDevice, int infoType) {
        // The class and method are looked up again on each call, the same way
        // isTerminalSupportRename does.
        Class<?> bluetoothDeviceEx = ListUtils.getClassByName("com.huawei.android.bluetooth.BluetoothDeviceEx");
        if (bluetoothDeviceEx == null) {
            Logger2.warn(true, "eg3", new Object[]{"getBluetoothExDeviceInfoByType bluetoothDeviceEx is null"});
            return "";
        }
        Method method = null;
        try {
            method = bluetoothDeviceEx.getMethod("getDeviceInfo", new Class[]{BluetoothDevice.class, Integer.TYPE});
        } catch (NoSuchMethodException e) {
            Logger2.error(true, "eg3", new Object[]{"getBluetoothExDeviceInfoByType exception"});
        }
        if (method == null) {
            Logger2.warn(true, "eg3", new Object[]{"getBluetoothExDeviceInfoByType get method fail"});
            return "";
        }
        Object result = null;
        try {
            // The Class object is passed as the receiver. Access or invocation errors are logged
            // and leave result null, which ends as "".
            result = method.invoke(bluetoothDeviceEx, new Object[]{bluetoothDevice, Integer.valueOf(infoType)});
        } catch (IllegalAccessException e) {
            Logger2.error(true, "eg3", new Object[]{"reflectInvoke exception"});
        } catch (InvocationTargetException e) {
            Logger2.error(true, "eg3", new Object[]{"reflectInvoke exception2"});
        }
        String deviceInfo = "";
        // A null or non-String result yields "", so callers must treat "" as "unknown" rather than
        // as a real value.
        if (result instanceof String) {
            deviceInfo = (String) result;
            Logger2.info(true, "eg3", new Object[]{"reflectInvoke [", Integer.valueOf(infoType), "->", deviceInfo, "]"});
        }
        return deviceInfo;
    }
}
