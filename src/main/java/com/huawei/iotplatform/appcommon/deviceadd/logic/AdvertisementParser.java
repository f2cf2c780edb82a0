package com.huawei.iotplatform.appcommon.deviceadd.logic;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the service data of the nearby service out of a BLE advertisement: the entries by type,
 * and from them the model ids and sub product id of an interconnect device.
 * <p>
 * The nearby service's UUID and the layout of its service data are not in the sources, so no
 * advertisement yields entries: every reader answers empty, which the scan treats as "not an
 * interconnect advertisement".
 */
public final class AdvertisementParser {
    private AdvertisementParser() {
    }

    /**
     * The UUID of the nearby service; null, as it is not in the sources (no service data is read
     * under a null UUID).
     */
    public static ParcelUuid getNearbyServiceUuid() {
        return null;
    }

    /**
     * The entries of the nearby service data of the scan result; empty without one.
     */
    public static SparseArray<byte[]> parseServiceData(ScanResult scanResult) {
        ScanRecord scanRecord = scanResult == null ? null : scanResult.getScanRecord();
        ParcelUuid serviceUuid = getNearbyServiceUuid();
        if (scanRecord == null || serviceUuid == null) {
            return new SparseArray<>();
        }
        return parseServiceBytes(scanRecord.getServiceData(serviceUuid));
    }

    /**
     * The entries of nearby service data; empty, as the layout of that data is not in the sources.
     */
    public static SparseArray<byte[]> parseServiceBytes(byte[] serviceData) {
        return new SparseArray<>();
    }

    /**
     * The entries as the add info carries them: each entry's type in decimal to its bytes.
     */
    public static Map<String, byte[]> extractServiceDataInfo(SparseArray<byte[]> serviceData) {
        Map<String, byte[]> serviceDataInfo = new HashMap<>();
        if (serviceData == null) {
            return serviceDataInfo;
        }
        for (int i = 0; i < serviceData.size(); i++) {
            serviceDataInfo.put(String.valueOf(serviceData.keyAt(i)), serviceData.valueAt(i));
        }
        return serviceDataInfo;
    }

    /**
     * Whether the entries are the nearby service's; never, as none are read.
     */
    public static boolean isNearbyService(SparseArray<byte[]> serviceData) {
        return false;
    }

    /**
     * Whether the scan result advertises an interconnect device (nearby service data present).
     */
    public static boolean isInterconnectResult(ScanResult scanResult) {
        return isNearbyService(parseServiceData(scanResult));
    }

    public static String getNewModelId(SparseArray<byte[]> serviceData) {
        return "";
    }

    public static String getOldModelId(SparseArray<byte[]> serviceData) {
        return "";
    }

    public static String getSubProductId(SparseArray<byte[]> serviceData) {
        return "";
    }
}
