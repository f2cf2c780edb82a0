/*
 * For one aroma light product at one firmware version, reconciles the live device's firmware
 * version with the copy stored in the local database. When the stored copy cannot correct it, an
 * AromaLightRefreshTask is scheduled on the base handler. checkFirmwareVersion runs after initView
 * with a 1500 ms delay and again on each new intent with no delay. It reads the record by the
 * stored "last_id" value and the device id, and may write the stored firmware version into the
 * live DeviceInfoEntity.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import cafebabe.AromaLightRefreshTask;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

public class DeviceH5AromaLightActivity extends DeviceH5SingleInstanceActivity {
    public static final String TAG = DeviceH5AromaLightActivity.class.getSimpleName();

    @Override
    public void initView() {
        super.initView();
        // Posts 1500 ms after view setup; onNewIntent passes 0, so a re-delivered intent posts
        // without delay.
        checkFirmwareVersion(1500);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkFirmwareVersion(0);
    }

    /**
     * delayMillis is the delay in milliseconds for the refresh task. A refresh is queued only when
     * the stored record exists but has no usable entity, or holds the same firmware version.
     */
    public final void checkFirmwareVersion(int delayMillis) {
        boolean needsRefresh = false;
        HiLinkDeviceEntity hiLinkDeviceEntity = this.deviceEntity;
        if (hiLinkDeviceEntity != null) {
            DeviceInfoEntity deviceInfo = hiLinkDeviceEntity.getDeviceInfo();
            if (deviceInfo != null && TextUtils.equals(deviceInfo.getProductId(), "103O") && TextUtils.equals(deviceInfo.getFirmwareVersion(), "1.5.2.1")) {
                String lastId = DataBaseApi.getInternalStorage("last_id");
                String deviceId = hiLinkDeviceEntity.getDeviceId();
                // The middle key is passed as an empty string.
                DeviceInfoTable storedInfo = DataBaseApi.getDeviceInfo(lastId, "", deviceId);
                // A missing record leaves needsRefresh false, so nothing is scheduled.
                if (storedInfo != null) {
                    String storedJson = storedInfo.getDeviceInfo();
                    if (!TextUtils.isEmpty(storedJson)) {
                        AiLifeDeviceEntity aiLifeDeviceEntity = JsonUtil3.parseObject(storedJson, AiLifeDeviceEntity.class);
                        if (aiLifeDeviceEntity != null && aiLifeDeviceEntity.getDeviceInfo() != null) {
                            String firmwareVersion = aiLifeDeviceEntity.getDeviceInfo().getFirmwareVersion();
                            if (!TextUtils.equals(deviceInfo.getFirmwareVersion(), firmwareVersion)) {
                                if (!TextUtils.isEmpty(firmwareVersion)) {
                                    deviceInfo.setFirmwareVersion(firmwareVersion);
                                } else {
                                    AppLogger.warn(true, BaseDeviceActivity.TAG, "Other branch");
                                }
                            } else {
                                needsRefresh = true;
                            }
                        } else {
                            needsRefresh = true;
                        }
                    } else {
                        needsRefresh = true;
                    }
                }
            }
        }
        if (needsRefresh) {
            Handler handler = this.mBaseHandler;
            // If mBaseHandler is null, the refresh is not posted.
            if (handler != null) {
                handler.postDelayed(new AromaLightRefreshTask(this), (long) delayMillis);
            }
        }
    }
}
