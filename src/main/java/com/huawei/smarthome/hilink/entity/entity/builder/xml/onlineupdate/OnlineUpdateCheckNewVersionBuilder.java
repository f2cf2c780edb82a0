/*
 * Triggers a check for new versions and reads back only an error code. The constructor keeps the
 * given entity when it is an OnlineUpdateCheckNewVersionIEntityModel, and getEntity and setEntity
 * expose it, but the request body is still empty. makeResponseEntity parses the XML reply and
 * copies only its errorCode into a BasePostOutputEntityModel.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.xml.onlineupdate;

import android.text.TextUtils;

import cafebabe.ListUtils;
import cafebabe.XmlUtils;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.BasePostOutputEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.OnlineUpdateCheckNewVersionIEntityModel;

import java.util.Map;

public class OnlineUpdateCheckNewVersionBuilder extends BaseBuilder {
    public static final long serialVersionUID = -2348959928452531299L;
    /**
     * Null unless the constructor or setEntity received the matching type; neither
     * makeRequestStream nor makeResponseEntity reads it.
     */
    public OnlineUpdateCheckNewVersionIEntityModel mEntity;

    public OnlineUpdateCheckNewVersionBuilder(BaseEntityModel entity) {
        super(entity);
        mUri = "/api/online-update/check-new-version";
        if (entity instanceof OnlineUpdateCheckNewVersionIEntityModel) {
            mEntity = (OnlineUpdateCheckNewVersionIEntityModel) entity;
        }
    }

    @Override
    public String makeRequestStream() {
        return "";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String resultString) {
        BaseEntityModel entity = new BasePostOutputEntityModel();
        if (!TextUtils.isEmpty(resultString)) {
            Map<String, Object> map = XmlUtils.parseResponse(resultString);
            // All other fields of the reply are ignored; without an errorCode key the entity keeps
            // the error code it was constructed with.
            Object errorCodeObj = map.get("errorCode");
            if (errorCodeObj != null) {
                // The value is parsed from its string form, with -1 passed as the fallback.
                entity.errorCode = ListUtils.parseIntOrDefault(errorCodeObj.toString(), -1);
            }
        }
        return entity;
    }

    public OnlineUpdateCheckNewVersionIEntityModel getEntity() {
        return mEntity;
    }

    public void setEntity(OnlineUpdateCheckNewVersionIEntityModel entity) {
        mEntity = entity;
    }
}
