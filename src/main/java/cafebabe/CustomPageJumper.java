/*
 * Opens the H5 device page for one device entity. It builds an explicit intent to
 * DeviceH5CommonActivity carrying the device id, the entity both as JSON text and as an object,
 * and the three entry-source flags read from ConnectionState at call time. It then starts the
 * intent through ActivityCleaner.
 */
package cafebabe;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.activity.devices.DeviceH5CommonActivity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Opens the device page of a product whose page is its own H5 page (DeviceNameHelper's custom page
 * products), with the extras the device pages read.
 */
public final class CustomPageJumper {
    private static final String TAG = "t30";

    private CustomPageJumper() {
    }

    public static void jumpToCustomPage(AiLifeDeviceEntity dataInfo, Context context) {
        // A null entity or context only logs a warning; nothing is started.
        if (dataInfo == null || context == null) {
            AppLogger.warn(true, TAG, "jumpToCustomPage: parameter is null");
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, DeviceH5CommonActivity.class.getName());
        intent.putExtra("device_id", dataInfo.getDeviceId());
        intent.putExtra("transfer_device_info_flag", JSON.toJSONString(dataInfo));
        intent.putExtra("otherDevice", dataInfo);
        intent.putExtra("fromSystemUi", ConnectionState.getInstance().fromSystemUi);
        intent.putExtra("fromShortcut", ConnectionState.getInstance().fromShortcut);
        intent.putExtra("fromMinus", ConnectionState.getInstance().fromMinusScreen);
        // NEW_TASK lets a context that is not an activity start the page; CLEAR_TOP brings back an
        // instance already in the task and closes the pages above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityCleaner.startActivity(context, intent);
    }
}
