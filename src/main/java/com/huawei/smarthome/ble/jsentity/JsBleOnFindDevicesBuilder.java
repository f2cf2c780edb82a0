/*
 * Turns each single BLE scan result into a JavaScript callback. onScanResult copies the device
 * name, address, signal strength, UUIDs and raw advertisement bytes into a JsBleDevice, stores a
 * one-element JSON array of it in mCallbackData and loads the escaped call at once. Batched
 * results and scan failures produce no callback.
 */
package com.huawei.smarthome.ble.jsentity;

import android.annotation.TargetApi;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.webkit.WebView;

import cafebabe.LogMasker;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * JsBleFindDevicesBuilder class
 *
 */
public class JsBleOnFindDevicesBuilder extends BaseJsScanDataEntity<String> {
    public static final String TAG = JsBleOnFindDevicesBuilder.class.getSimpleName();

    /**
     * Capacity of the list built per result, which always holds exactly one device.
     */
    public static final int SCAN_RESULT_LIST_SIZE = 1;

    /**
     * JSON of the latest scan result only; each onScanResult overwrites it before building the
     * URL.
     */
    public String mCallbackData;

    /**
     * 构造函数
     *
     * @param webView WebView对象
     */
    public JsBleOnFindDevicesBuilder(WebView webView) {
        super(webView);
    }

    @Override
    public String getJsFuncDataUrl() {
        // Without a function name or scan data there is nothing to call, so an empty string is
        // returned instead of a URL.
        if (mFuncName == null || mCallbackData == null) {
            return "";
        }
        return new StringBuilder().append("javascript:").append(mFuncName).append("('")
                .append(escapeJsString(mCallbackData)).append("')").toString();
    }

    /**
     * Same per-character escaping as in JsBleBaseBuilder, applied to the device JSON before it is
     * placed between single quotes.
     */
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (char ch : value.toCharArray()) {
            switch (ch) {
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\'':
                    builder.append("\\'");
                    break;
                case '%':
                    builder.append("\\x25");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\u2028':
                    builder.append("\\u2028");
                    break;
                case '\u2029':
                    builder.append("\\u2029");
                    break;
                default:
                    builder.append(ch);
                    break;
            }
        }
        return builder.toString();
    }

    @Override
    @TargetApi(21)
    public void onScanResult(int callbackType, ScanResult result) {
        // A result with no device carries no address or name to report, so it is dropped without a
        // callback.
        if (result == null || result.getDevice() == null) {
            return;
        }
        JsBleDevice bleDevice = new JsBleDevice();
        bleDevice.setLocalName(result.getDevice().getName());
        // The device id sent to JavaScript is the Bluetooth address of the scanned device.
        bleDevice.setDeviceId(result.getDevice().getAddress());
        bleDevice.setRssi(result.getRssi());
        bleDevice.setAdvertiseServiceUuids(result.getDevice().getUuids());

        ScanRecord record = result.getScanRecord();
        // Without a scan record the advertisement data field stays unset.
        if (record != null) {
            bleDevice.setAdvertiseData(LogMasker.byteArrayToString(record.getBytes()));
        }
        List<JsBleDevice> deviceList = new ArrayList<>(SCAN_RESULT_LIST_SIZE);
        deviceList.add(bleDevice);
        mCallbackData = JSON.toJSONString(deviceList);
        loadJsFunc(getJsFuncDataUrl());
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        // do nothing
    }

    @Override
    public void onScanFailed(int errorCode) {
        // do nothing
    }
}
