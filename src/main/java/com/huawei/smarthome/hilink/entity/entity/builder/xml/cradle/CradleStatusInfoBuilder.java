/*
 * Fetches cradle status from its endpoint with an empty request body and maps the XML reply into a
 * CradleStatusInfoOutputEntityModel. The reply is first parsed into a key-value map, and the
 * entity is then filled from that map along with the error code.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.xml.cradle;

import android.text.TextUtils;

import cafebabe.EntityFiller;
import cafebabe.XmlUtils;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.CradleStatusInfoOutputEntityModel;

import java.util.Map;

public class CradleStatusInfoBuilder extends BaseBuilder {

    public static final long serialVersionUID = 4195627256350262660L;

    public CradleStatusInfoBuilder() {
        mUri = "/api/cradle/status-info";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String strResponse) {
        CradleStatusInfoOutputEntityModel cradleStatusInfo = new CradleStatusInfoOutputEntityModel();

        // TextUtils.isEmpty covers both null and empty replies, and either one leaves the entity
        // unfilled.
        if (!TextUtils.isEmpty(strResponse)) {
            Map<String, Object> map = XmlUtils.parseResponse(strResponse);
            EntityFiller.fillEntityWithErrorCode(map, cradleStatusInfo);
        }

        return cradleStatusInfo;
    }

    @Override
    public String makeRequestStream() {
        return "";
    }
}
