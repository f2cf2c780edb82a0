package cafebabe;

import android.os.ParcelUuid;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.utils.LocaleUtil;
import com.huawei.iotplatform.appcommon.deviceadd.device.BleAddDeviceInfo;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;

/**
 * What the BLE scan knows of Bluetooth products: the products that are always reported, the
 * service UUIDs of a device as text, and the add info of an accessory found by its product.
 */
public final class BluetoothDeviceRegistry {
    private static final BluetoothDeviceRegistry INSTANCE = new BluetoothDeviceRegistry();

    private BluetoothDeviceRegistry() {
    }

    public static BluetoothDeviceRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the product is reported whatever its pairing and registration state. The list of
     * such products is not in the sources, so no product is.
     */
    public boolean isSupportedProduct(String productId) {
        return false;
    }

    /**
     * The UUIDs as text; empty for none.
     */
    public String[] convertUuids(ParcelUuid[] uuids) {
        if (uuids == null) {
            return new String[0];
        }
        String[] result = new String[uuids.length];
        for (int i = 0; i < uuids.length; i++) {
            result[i] = uuids[i] == null ? "" : uuids[i].toString();
        }
        return result;
    }

    /**
     * The add info of an accessory of the product found at the address, with its advertised name,
     * serial number and sub product id ("00" when none).
     */
    public BleAddDeviceInfo createAccessoryDeviceInfo(MainHelpEntity mainHelp, String deviceName, String address,
        String deviceSn, String subProductId) {
        BleAddDeviceInfo deviceInfo = new BleAddDeviceInfo();
        deviceInfo.setProductId(mainHelp.getDeviceId());
        deviceInfo.setSubProductId(TextUtils.isEmpty(subProductId) ? "00" : subProductId);
        deviceInfo.setFactoryId(mainHelp.getManufacturerId());
        deviceInfo.setBleName(deviceName);
        deviceInfo.setDeviceNameSpreading(DeviceEntityMapper.getDeviceNameSpreading(mainHelp));
        deviceInfo.setFactoryName(DeviceEntityMapper.getFactoryName(mainHelp));
        deviceInfo.setDeviceTypeCode(mainHelp.getDeviceModel());
        deviceInfo.setDeviceTypeId(mainHelp.getDeviceTypeId());
        deviceInfo.setDeviceTypeName(DeviceEntityMapper.getDeviceTypeName(mainHelp));
        deviceInfo.setMac(address);
        deviceInfo.setSsid(address);
        deviceInfo.setDeviceId(address == null ? "" : address.toUpperCase(LocaleUtil.getDefaultLocale()));
        deviceInfo.setDeviceSn(deviceSn);
        deviceInfo.setSourceType("ble_device");
        return deviceInfo;
    }
}
