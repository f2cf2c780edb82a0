/*
 * Turns the device-info reply into a DeviceInfoResponseEntityModel; the request has no body.
 * makeResponseEntity parses the body only if isExistKeyHomeString finds all six KEYS_HOME_STRINGS
 * in the raw text. Nested objects under the tag keys are then filled into sub-models or attached
 * as maps. Last, the top-level map fills the main model, and its friendly name is copied as the
 * router-supplied one.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.json.device;

import cafebabe.EntityFiller;
import cafebabe.JsonMapUtil;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;
import com.huawei.smarthome.common.lib.json.JsonParser;

import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

public class DeviceInfoBuilder extends BaseBuilder {
    /**
     * Each of these six texts must occur somewhere in the raw body before it is parsed; if any one
     * is missing, the result is an empty model.
     */
    public static final String[] KEYS_HOME_STRINGS = {
        "DeviceName",
        "SerialNumber",
        "UpTime",
        "ManufacturerOUI",
        "SoftwareVersion",
        "HardwareVersion"
    };
    public static final long serialVersionUID = 8247856256407039758L;
    public static final int TAG_NO_CONTAIN = -1;

    public static final String TAG_CUST_INFO = "custinfo";
    public static final String TAG_DEVICE_CAP = "devcap";
    public static final String TAG_MOD_CAP = "modcap";
    public static final String TAG_OTHER = "other";
    public static final String TAG_SMART_DEVICE_INFO = "SmartDevInfo";

    /**
     * The given model goes to the base builder, and the request timeout is set in milliseconds.
     */
    public DeviceInfoBuilder(BaseEntityModel baseEntityModel) {
        super(baseEntityModel);
        this.mUri = "/api/system/deviceinfo";

        this.mDefaultHttpTimeout = 3000; // 3 SECOND TIME_OUT DEFAULT
    }

    public DeviceInfoBuilder() {
        this(null);
    }

    @Override
    public String makeRequestStream() {
        return "";
    }

    /**
     * Converting with given http stream.
     *
     * @param httpStream to be converted
     * @return converted Entity
     */
    @Override
    public BaseEntityModel makeResponseEntity(String httpStream) {
        BaseEntityModel baseEntityModel = new DeviceInfoResponseEntityModel();

        // A null, empty or key-incomplete body returns the new model unfilled, so callers always
        // get a non-null DeviceInfoResponseEntityModel.
        if (null != httpStream && 0 < httpStream.length()) {
            if (isExistKeyHomeString(httpStream)) {
                Map<String, Object> jsonMap = JsonParser.toMapWithErrorCode(httpStream);

                DeviceInfoResponseEntityModel responseEntityModel =
                    (DeviceInfoResponseEntityModel) baseEntityModel;
                // OtherInfo and CustInfo are created and attached even when their keys are absent,
                // so they are never null after a parse.
                DeviceInfoResponseEntityModel.OtherInfo otherInfo = new DeviceInfoResponseEntityModel.OtherInfo();
                responseEntityModel.setOther(otherInfo);
                EntityFiller.fillEntity(ObjectConvertUtil.convertToMapObject(jsonMap.get(TAG_OTHER)), otherInfo);

                // modcap values are typed as Integer; modcap, devcap and SmartDevInfo are set only
                // when their conversion yields a map.
                Map remoteAccessMap = JsonMapUtil.toTypedMap(jsonMap.get(TAG_MOD_CAP), Integer.class);
                if (remoteAccessMap != null) {
                    ((DeviceInfoResponseEntityModel) baseEntityModel).setHomeWlanModelCap(remoteAccessMap);
                }

                Map<String, Object> deviceCapMap = ObjectConvertUtil.convertToMapObject(jsonMap.get(TAG_DEVICE_CAP));
                if (deviceCapMap != null) {
                    ((DeviceInfoResponseEntityModel) baseEntityModel).setHomeDeviceCap(deviceCapMap);
                }

                DeviceInfoResponseEntityModel.CustInfo custInfo = new DeviceInfoResponseEntityModel.CustInfo();
                responseEntityModel.setCustinfo(custInfo);
                EntityFiller.fillEntity(ObjectConvertUtil.convertToMapObject(jsonMap.get(TAG_CUST_INFO)), custInfo);

                Map<String, Object> smartDevInfo = ObjectConvertUtil.convertToMapObject(jsonMap.get(TAG_SMART_DEVICE_INFO));
                if (smartDevInfo != null) {
                    ((DeviceInfoResponseEntityModel) baseEntityModel).setSmartDeviceInfo(smartDevInfo);
                }
                // The top-level fill comes before the friendly-name copy, so the copy reads the
                // value this fill put in the model.
                EntityFiller.fillEntity(jsonMap, baseEntityModel);

                ((DeviceInfoResponseEntityModel) baseEntityModel)
                    .setFriendlyNameFromRouter(((DeviceInfoResponseEntityModel) baseEntityModel).getFriendlyName());
            }
        }

        return baseEntityModel;
    }

    /**
     * This is a plain substring test. For a body that lacks UpTime, DeviceName and SerialNumber
     * pass, and the third check returns false. A key that appears inside some value also counts.
     */
    private boolean isExistKeyHomeString(String httpStream) {
        for (String keyHomeString : KEYS_HOME_STRINGS) {
            if (httpStream.indexOf(keyHomeString) == -1) {
                return false;
            }
        }
        return true;
    }
}
