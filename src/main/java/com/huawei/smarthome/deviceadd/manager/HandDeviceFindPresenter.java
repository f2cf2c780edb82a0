/*
 * Receives device-scan callbacks and forwards the results to the BLE add activity attached to the
 * presenter. ScanCallback2 is built around the presenter, and each callback receives it as the
 * owner argument and casts it back. Discovered devices are normalized and filtered by type, then
 * kept only if their source type is "ble_device" and their MAC is not already present. New devices
 * are appended to the activity's scannedDevices, and a list refresh is posted to the UI thread.
 * The activity and scanFinished fields decide whether any UI work happens, and onMessage records a
 * device id on the presenter.
 */
package com.huawei.smarthome.deviceadd.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.BaseScanCallback;
import cafebabe.DecisionBroadcastSender;
import cafebabe.DeviceDiscoveryFinishRunnable;
import cafebabe.DeviceInfoUtil2;
import cafebabe.DeviceListUpdateRunnable;
import cafebabe.AppLogger;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.deviceadd.ui.activity.HandBleDeviceAddActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.huawei.hilink.framework.kit.callback.deviceadd.DeviceScanCallback;

public class HandDeviceFindPresenter {
    /**
     * Created with the presenter and bound to it; this is the object to hand to the scanner.
     */
    public DeviceScanCallback callback = new ScanCallback2(this);
    public HandBleDeviceAddActivity activity;
    public String deviceId;
    /**
     * Once true, canNotifyActivity returns false, so later discovery, finish and failure callbacks
     * no longer touch the activity.
     */
    public boolean scanFinished = false;

    public HandDeviceFindPresenter(@NonNull Context context) {
    }

    public static final class ScanCallback2 extends BaseScanCallback {
        public ScanCallback2(HandDeviceFindPresenter presenter) {
            super(presenter);
        }

        /**
         * Returns true only when the presenter exists, an activity is attached and scanFinished is
         * still false; for example, an attached activity with scanFinished true gives false.
         */
        public static boolean canNotifyActivity(HandDeviceFindPresenter handDeviceFindPresenter) {
            if (handDeviceFindPresenter == null) {
                return false;
            }
            return (handDeviceFindPresenter.activity == null || handDeviceFindPresenter.scanFinished) ? false : true;
        }

        @Override
        public void onDeviceDiscovered(Object owner, List devices) {
            HandDeviceFindPresenter handDeviceFindPresenter = (HandDeviceFindPresenter) owner;
            AppLogger.info(true, "HandDeviceFindPresenter$a", "ScanCallback:onDeviceDiscovered");
            // The list is normalized in place first, and only the filtered result is iterated
            // below.
            DeviceInfoUtil2.normalizeList(devices);
            List<AddDeviceInfo> filterBleDeviceInfoListByType = DecisionBroadcastSender.filterBleDeviceInfoListByType(devices);
            if (canNotifyActivity(handDeviceFindPresenter)) {
                HandBleDeviceAddActivity handBleDeviceAddActivity = handDeviceFindPresenter.activity;
                if (handBleDeviceAddActivity == null) {
                    throw null;
                } else if (filterBleDeviceInfoListByType == null || filterBleDeviceInfoListByType.isEmpty()) {
                    // An empty or null filtered list returns without posting a refresh.
                    return;
                } else {
                    ArrayList arrayList = new ArrayList();
                    for (AddDeviceInfo addDeviceInfo : filterBleDeviceInfoListByType) {
                        if (addDeviceInfo != null) {
                            String sourceType = addDeviceInfo.getSourceType();
                            // Entries with a null or different source type are skipped.
                            if (sourceType != null && sourceType.equals("ble_device")) {
                                // Only devices whose MAC is not yet in the scanned list are added
                                boolean isNewDevice = true;
                                String mac = addDeviceInfo.getMac();
                                if (!handBleDeviceAddActivity.scannedDevices.isEmpty()) {
                                    Iterator it = handBleDeviceAddActivity.scannedDevices.iterator();
                                    while (it.hasNext()) {
                                        AddDeviceInfo addDeviceInfo2 = (AddDeviceInfo) it.next();
                                        // TextUtils.equals treats two null MACs as equal. Incoming
                                        // MACs are compared only with scannedDevices, which is
                                        // appended after the loop, so two entries with the same
                                        // MAC in one batch are both kept. Example: scanned holds
                                        // A, and the batch A, B adds only B.
                                        if (addDeviceInfo2 != null && TextUtils.equals(addDeviceInfo2.getMac(), mac)) {
                                            isNewDevice = false;
                                            break;
                                        }
                                    }
                                }
                                if (isNewDevice) {
                                    arrayList.add(addDeviceInfo);
                                    addDeviceInfo.toString();
                                }
                            }
                        }
                    }
                    // The shared list changes on the calling thread, and only the view refresh is
                    // posted to the UI thread.
                    handBleDeviceAddActivity.scannedDevices.addAll(arrayList);
                    handBleDeviceAddActivity.runOnUiThread(new DeviceListUpdateRunnable(handBleDeviceAddActivity));
                }
            }
        }

        @Override
        public void onDiscoveryFinished(Object owner) {
            HandDeviceFindPresenter handDeviceFindPresenter = (HandDeviceFindPresenter) owner;
            AppLogger.info(true, "HandDeviceFindPresenter$a", "ScanCallback: onDeviceDiscoveryFinished");
            if (canNotifyActivity(handDeviceFindPresenter)) {
                HandBleDeviceAddActivity handBleDeviceAddActivity = handDeviceFindPresenter.activity;
                if (handBleDeviceAddActivity == null) {
                    throw null;
                }
                // The end of the scan is also handed to the UI thread, as a separate runnable.
                handBleDeviceAddActivity.runOnUiThread(new DeviceDiscoveryFinishRunnable(handBleDeviceAddActivity));
            }
        }

        @Override
        public void onFailure(Object owner, Object error) {
            HandDeviceFindPresenter handDeviceFindPresenter = (HandDeviceFindPresenter) owner;
            AppLogger.error(true, "HandDeviceFindPresenter$a", "mBaseCallback: onFailure");
            if (canNotifyActivity(handDeviceFindPresenter)) {
                // The error argument is not inspected; any failure shows the empty state followed
                // by the failure tip.
                handDeviceFindPresenter.activity.showNoDevicesState();
                handDeviceFindPresenter.activity.showScanFailedTips();
            }
        }

        @Override
        public void onMessage(Object owner, String deviceName) {
            HandDeviceFindPresenter handDeviceFindPresenter = (HandDeviceFindPresenter) owner;
            // Stored whether or not an activity is attached or the scan has finished.
            if (handDeviceFindPresenter != null) {
                handDeviceFindPresenter.deviceId = deviceName;
            }
        }
    }
}
