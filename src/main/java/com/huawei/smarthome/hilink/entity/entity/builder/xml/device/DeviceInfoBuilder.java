/*
 * Fetches general device information with an empty request body and fills a
 * DeviceInfoResponseEntityModel from the parsed XML reply and its error code. After a successful
 * fill it tells the app context helper that the app state has changed.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.xml.device;

import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.EntityFiller;
import cafebabe.XmlUtils;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;

import org.w3c.dom.DOMException;

import java.util.Map;

public class DeviceInfoBuilder extends BaseBuilder {

    public static final long serialVersionUID = -7137739253009941799L;
    public static final String TAG = DeviceInfoBuilder.class.getSimpleName();

    public DeviceInfoBuilder() {
        mUri = "/api/device/information";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String strResponse) {
        DeviceInfoResponseEntityModel deviceInfoEntity = new DeviceInfoResponseEntityModel();

        try {
            if (!TextUtils.isEmpty(strResponse)) {
                Map<String, Object> map = XmlUtils.parseResponse(strResponse);
                EntityFiller.fillEntityWithErrorCode(map, deviceInfoEntity);
                // Runs only after parsing and filling both return normally, so an empty reply, or
                // a DOMException thrown by either step, sends no notification.
                AppContextHelper.getInstance().notifyAppStateChanged(300001);
            }
        } catch (DOMException exp) { // malformed response: keep the empty entity
        }
        return deviceInfoEntity;
    }

    @Override
    public String makeRequestStream() {
        return "";
    }
}
