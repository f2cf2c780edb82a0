/*
 * Sends a request to the device-info URI with an empty body and turns the reply text into a
 * DeviceInfoResponseEntityModel. An empty or null reply gives a default model. A reply that
 * mentions the error-code key is read only for that code. Any other reply is mapped whole onto the
 * model by JsonUtil.
 */
package com.huawei.iotplatform.appcommon.deviceadd.builder;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.BaseBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.DeviceInfoResponseEntityModel;

public class DeviceInfoBuilder2 extends BaseBuilder {
    public static final long SERIAL_VERSION_UID = 8247856256407039758L;
    /**
     * uri resources
     */
    public static final String DEVICE_INFO_URI = "/api/system/deviceinfo";
    public static final String ERROR_CODE_KEY = "errcode";
    public static final int MAX_RETRIES = 3;
    public static final int INVALID_VALUE = -1;
    public static final String TAG = DeviceInfoBuilder2.class.getSimpleName();
    public int timeout;

    public DeviceInfoBuilder2() {
        this.uri = DEVICE_INFO_URI;
        // Three times one thousand, so the timeout is 3000.
        timeout = MAX_RETRIES * 1000;
    }

    private boolean containsErrorCode(String response) {
        // indexOf returns -1 when the key is absent, so any match counts, including "errcode"
        // inside some other value or key.
        return response != null && response.indexOf(ERROR_CODE_KEY) > INVALID_VALUE;
    }

    public int getTimeout() {
        return timeout;
    }

    @Override
    public String makeRequestStream() {
        return "";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String response) {
        if (!TextUtils.isEmpty(response)) {
            Log.debug(true, TAG, "strResponse is not null");
            if (containsErrorCode(response)) {
                DeviceInfoResponseEntityModel deviceInfoResEntityModel = new DeviceInfoResponseEntityModel();
                JSONObject jsonObject = JsonUtil.parseObject(response);
                // If parsing fails, the caller gets a default model whose errorCode is left
                // unchanged.
                if (jsonObject == null) {
                    return deviceInfoResEntityModel;
                }
                deviceInfoResEntityModel.errorCode =
                        JsonUtil.getInt(jsonObject, ERROR_CODE_KEY, deviceInfoResEntityModel.errorCode);
                return deviceInfoResEntityModel;
            }
            // A reply without the error key is treated as a full device-info payload.
            return JsonUtil.parseObject(response, DeviceInfoResponseEntityModel.class);
        }
        Log.debug(true, TAG, "strResponse is null");
        return new DeviceInfoResponseEntityModel();
    }
}
