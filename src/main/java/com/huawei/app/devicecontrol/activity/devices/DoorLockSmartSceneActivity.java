/*
 * Reads a device id from the launching intent, loads that device's stored row from the local
 * device table, parses its JSON into a device entity, and passes the product id, name, id and type
 * to HiScenario to open the single-device scene page. The activity sets no content of its own. It
 * finishes when input is missing, and it finishes again once it stops being visible, so it lives
 * only long enough to start the scene page.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cafebabe.JsonUtil3;
import cafebabe.AppLogger;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.message.dto.HiLinkDeviceInfo;
import com.huawei.hiscenario.message.dto.JumpSource;
import com.huawei.hiscenario.message.dto.JumperInfo;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

/**
 * 跳转到单设备智能场景页
 *
 */
public class DoorLockSmartSceneActivity extends BaseActivity {
    public static final String TAG = DoorLockSmartSceneActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Stays null unless the table row exists and its JSON text is non-empty and parses; the
        // null check after the branch depends on this.
        HiLinkDeviceEntity deviceEntity = null;
        if (intent == null) {
            AppLogger.error(true, TAG, "getDeviceEntity, intent is null.");
            finish();
        } else {
            SafeIntent safeIntent = new SafeIntent(intent);
            String deviceId = safeIntent.getStringExtra("device_id");
            DeviceInfoTable table = DataBaseApiBase.getSingleDevice(deviceId);
            if (table != null) {
                String deviceStr = table.getDeviceInfo();
                if (!TextUtils.isEmpty(deviceStr)) {
                    deviceEntity = JsonUtil3.parseObject(deviceStr, AiLifeDeviceEntity.class);
                }
                // This only logs: an entity that parsed but has no device info still goes on to
                // the jump below.
                if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
                    AppLogger.info(true, TAG, "getDeviceEntity, parameter is null");
                }
            }
        }

        // A missing intent, an unknown device id, empty stored JSON and a failed parse all end
        // here with finish.
        if (deviceEntity == null) {
            AppLogger.info(true, TAG, "jumpToHiscenarioAutoScenePage, null error");
            finish();
            return;
        }
        HiLinkDeviceInfo deviceInfo = new HiLinkDeviceInfo();
        deviceInfo.setProductId(deviceEntity.getProdId());
        deviceInfo.setDeviceName(deviceEntity.getDeviceName());
        deviceInfo.setDeviceId(deviceEntity.getDeviceId());
        deviceInfo.setDeviceType(deviceEntity.getDeviceType());
        // The device is wrapped as a deep-link jump, and that wrapper is what HiScenario receives.
        JumperInfo<HiLinkDeviceInfo> jumperInfo = new JumperInfo<>(JumpSource.DEEP_LINK, deviceInfo);
        HiScenario.INSTANCE.jumpDeviceScenePageV3(this, jumperInfo, false, 1);
        AppLogger.info(true, TAG, "jumpToHiscenarioAutoScenePage, single device scene page jump start");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Finishes as soon as the activity is hidden, for example when the scene page covers it,
        // so going back does not return to this blank activity.
        finish();
    }
}
