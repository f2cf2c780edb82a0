package com.huawei.smarthome.ble.manager;

import android.webkit.JavascriptInterface;

/**
 * Description: Dock IBleJsApi
 *
 */
public interface BleJsApi {
    /**
     * Open the ble adapter
     *
     * @return result code
     */
    @JavascriptInterface
    int openBluetoothAdapter();

    /**
     * Close the ble adapter
     *
     * @return result code
     */
    @JavascriptInterface
    int closeBluetoothAdapter();

    /**
     * Get Dark Mode
     *
     * @return dark mode
     */
    @JavascriptInterface
    int getDarkMode();

    /**
     * isEmuiTen
     *
     * @return whether the system is EMUI 10 or later
     */
    @JavascriptInterface
    boolean isEmuiTen();

    /**
     * Start scanning for Bluetooth devices
     *
     * @return result code
     * @param serviceIds services
     * @param allowDuplicatesKey allow duplicates
     * @param interval scan intervals
     */
    @JavascriptInterface
    int startBluetoothDevicesDiscovery(String[] serviceIds, boolean allowDuplicatesKey, int interval);

    /**
     * Stop Scan
     *
     * @return result code
     */
    @JavascriptInterface
    int stopBluetoothDevicesDiscovery();

    /**
     * Get Bluetooth Devices
     *
     * @param callbackId callback ID
     */
    @JavascriptInterface
    void getBluetoothDevices(String callbackId);

    /**
     * Get servers connected to a device
     *
     * @param services server uuid
     * @param callbackId callback ID
     * @return  result code
     */
    @JavascriptInterface
    int getConnectedBluetoothDevices(String services, String callbackId);

    /**
     * Get the connection state.
     *
     * @param deviceId device id
     * @return   result code
     */
    @JavascriptInterface
    int getConnectionState(int deviceId);

    /**
     * Function used to create a connection to a BLE device.
     *
     * @param deviceId bluetoothDeviceId
     * @return result code
     */
    @JavascriptInterface
    int createBLEConnection(String deviceId);

    /**
     * Function used to create a connection to a BLE device.
     *
     * @param deviceId bluetoothDeviceId
     * @param attemptCount Connection attempt times
     * @return result code
     */
    @JavascriptInterface
    int createBleConnection(String deviceId, int attemptCount);

    /**
     * Function used to Close a connection to a BLE device.
     *
     * @param deviceId bluetoothDeviceId
     * @return result code
     */
    @JavascriptInterface
    int closeBLEConnection(String deviceId);

    /**
     * Function used to get BleDevice Bound State
     *
     * @param deviceId bluetoothDeviceId
     * @return result code
     */
    @JavascriptInterface
    int getBoundState(String deviceId);

    /**
     * Request a connection priority.
     *
     * @param isEnable connection priority value
     * @return result code
     */
    @JavascriptInterface
    int requestConnectionPriority(int isEnable);

    /**
     * Function used to write binary data to the characteristics of a BLE device.
     *
     * @param deviceId bluetoothDeviceId
     * @param serviceUuid Service UUID
     * @param characteristicsUuid characteristic UUID
     * @param value Feature values
     * @param callbackId callback ID
     * @return result code
     */
    @JavascriptInterface
    int writeBLECharacteristicValue(String deviceId, String serviceUuid, String characteristicsUuid, String value, String callbackId);

    /**
     * Obtains Ble Adapter State
     *
     * @param callbackId callback ID
     */
    @JavascriptInterface
    void getBluetoothAdapterState(String callbackId);

    /**
     * The function in text format that is used to transfer feature values by reading BLE devices.
     *
     * @param deviceId bluetoothDeviceId
     * @param serviceUuid Service UUID
     * @param characteristicsUuid characteristic UUID
     * @param callbackId callback ID.
     * @return code
     */
    @JavascriptInterface
    int readBLECharacteristicValue(String deviceId, String serviceUuid, String characteristicsUuid,
                                   String callbackId);

    /**
     * Function used to enable BLE device notification.
     *
     * @param deviceId bluetoothDeviceId
     * @param serviceUuid serviceUuid
     * @param characteristicsUuid characteristicsUuid
     * @param isEnable isEnable
     * @return code
     */
    @JavascriptInterface
    int notifyBLECharacteristicValueChange(String deviceId, String serviceUuid, String characteristicsUuid,
                                           boolean isEnable);

    /**
     * The function in text format that is used for listening to Bluetooth device discovery.
     *
     * @param callbackId callbackId
     */
    @JavascriptInterface
    void onBluetoothDeviceFound(String callbackId);

    /**
     * The function in text format that is used to listen for Bluetooth status changes.
     *
     * @param callbackId callbackId
     */
    @JavascriptInterface
    void onBluetoothAdapterStateChange(String callbackId);

    /**
     * Called when BLE device connection state changes.
     *
     * @param callbackId callbackId
     */
    @JavascriptInterface
    void onBLEConnectionStateChange(String callbackId);

    /**
     * Function used to Get available services.
     *
     * @param callbackId callbackId
     */
    @JavascriptInterface
    void onBLEServicesDiscovered(String callbackId);

    /**
     * Functions used to listen for notification changes and read and obtain the characteristics of device data.
     *
     * @param callbackId callbackId
     */
    @JavascriptInterface
    void onBLECharacteristicValueChange(String callbackId);

    /**
     * Return network state
     *
     * @param callbackId callbackId
     */
    @JavascriptInterface
    void getNetworkState(String callbackId);

    /**
     * Set whether the page overrides the back key.
     *
     * @param depth whether to override the back key
     * @param context page parameter
     */
    @JavascriptInterface
    void overrideBackPressed(boolean depth, String context);


    /**
     * Create a connection to a Bluetooth BR device.
     *
     * @param greenPlatformKey BrGreenPlatformKey
     */
    @JavascriptInterface
    void createBrConnection(String greenPlatformKey);

    /**
     * Function to get Dev Statistics Data
     *
     * @param minValue MinValue
     * @param maxValue MaxValue
     * @param eventName Event Name
     * @param tslGroup tslGroup
     * @param callbackId callbackId
     */
    @JavascriptInterface
    void getDevStatisticsData(String minValue, String maxValue, String eventName, long tslGroup, long timeNode, String dateType, String callbackId);

    /**
     * Function Report Device profile Impermanency
     *
     * @param macId mac
     */
    @JavascriptInterface
    void reportDeviceProfileImpermanency(String macId, String modelId, String reason);

    /**
     * Sets the BLE maximum transmission unit (mtu).
     *
     * @param mLev requested mtu size
     * @return  code
     */
    @JavascriptInterface
    boolean requestMtu(int mLev);

    /**
     * Called by HiLink to check the BLE maximum transmission unit (mtu).
     *
     * @param callbackId callback ID
     */
    @JavascriptInterface
    void registerRequestMtu(String callbackId);

    /**
     * The function used for pairing Bluetooth BR devices.
     *
     * @param deviceId bluetoothDeviceId
     */
    @JavascriptInterface
    void createBrDeviceBond(String deviceId);

    /**
     * Used to check whether the BLE device is a shared device.
     *
     * @param deviceId bluetoothDeviceId
     * @return result code
     */
    @JavascriptInterface
    boolean isShareDevice(String deviceId);

    /**
     * Check whether firmware is required
     * @param productId productId
     * @param version deviceVersion
     * @return  result code
     */
    @JavascriptInterface
    boolean isNeedUpgrade(String productId, String version);

    /**
     * Takes no callback ID, so any result has to reach the page through another channel.
     */
    @JavascriptInterface
    void requestThirdPartConfig(String productId, String deviceId);

    /**
     * Set Whether to Enable Indication
     * @param isEnableIndication
     */
    void setEnableIndication(boolean isEnableIndication);


}
