/*
 * Reads and writes the device's basic information as XML. The constructor keeps the given model
 * only if it is a DeviceBasicInfoResponseEntityModel. makeRequestStream turns that model's status
 * flags into an XML body, and makeResponseEntity parses a reply into a new model of the same type.
 * Without a kept model the request body is empty.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.xml.device;

import cafebabe.EntityFiller;
import cafebabe.StringUtils2;
import cafebabe.XmlUtils;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.DeviceBasicInfoResponseEntityModel;

import java.util.HashMap;
import java.util.Map;

/**
 * class DeviceBasicInfoBuilder build xml stream or resolve xml
 */
public class DeviceBasicInfoBuilder extends BaseBuilder {
    public static final long serialVersionUID = 4469765802200673908L;

    /**
     * Flag value that marks a guide status as set; each autoupdate field is written into the
     * request only when it equals this value.
     */
    public static final int AUTO_UPGRADE_GUIDE_IS_SETTED = 0;

    public DeviceBasicInfoResponseEntityModel mDeviceBasicInfoEntityModel = null;

    public DeviceBasicInfoBuilder() {
        this(null);
    }

    public DeviceBasicInfoBuilder(BaseEntityModel entityModel) {
        super(entityModel);
        mUri = "/api/device/basic_information";
        // Any other entity type, or the null passed by the no-argument constructor, leaves the
        // field null, and makeRequestStream then returns an empty string.
        if (entityModel instanceof DeviceBasicInfoResponseEntityModel) {
            mDeviceBasicInfoEntityModel = (DeviceBasicInfoResponseEntityModel) entityModel;
        }
    }

    @Override
    public String makeRequestStream() {
        String strXml = "";
        if (null != mDeviceBasicInfoEntityModel) {
            HashMap<String, Object> map = new HashMap<String, Object>(16);
            // Example: guide status 0 and restore-default status 1 give a map holding only
            // autoupdateGuideStatus 0 and restoreDefaultStatus; a nonzero guide status leaves that
            // key out.
            if (AUTO_UPGRADE_GUIDE_IS_SETTED == mDeviceBasicInfoEntityModel.getAutoupdate_guide_status()) {
                map.put("autoupdateGuideStatus", mDeviceBasicInfoEntityModel.getAutoupdate_guide_status());
            }

            if (AUTO_UPGRADE_GUIDE_IS_SETTED == mDeviceBasicInfoEntityModel.getAutoupdate_restore_default_status()) {
                map.put("autoupdateRestoreDefaultStatus",
                    mDeviceBasicInfoEntityModel.getAutoupdate_restore_default_status());
            }

            // Unlike the two autoupdate fields, this field is always written, whatever its value.
            map.put("restoreDefaultStatus", mDeviceBasicInfoEntityModel.getRestore_default_status());
            strXml = XmlUtils.mapToXml(map);
        }

        return strXml;
    }

    @Override
    public BaseEntityModel makeResponseEntity(String strXml) {
        DeviceBasicInfoResponseEntityModel deviceBasicInfoEntityModel = new DeviceBasicInfoResponseEntityModel();
        // A reply that StringUtils2.isEmptyString judges empty returns an unfilled model.
        if (!StringUtils2.isEmptyString(strXml)) {
            Map<String, Object> map = XmlUtils.parseResponse(strXml);
            EntityFiller.fillEntityWithErrorCode(map, deviceBasicInfoEntityModel);
        }

        return deviceBasicInfoEntityModel;
    }
}
