/*
 * Reads the online update state from its endpoint with an empty request body. The JSON reply is
 * parsed into a map, together with its error code, and that map fills an
 * OnlineUpdateStatusOutputEntityModel.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.json.update;

import cafebabe.EntityFiller;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.lib.json.JsonParser;
import com.huawei.smarthome.hilink.entity.entity.model.OnlineUpdateStatusOutputEntityModel;

import java.util.Map;

public class OnlineStateBuilder extends BaseBuilder {
    public static final long serialVersionUID = 151626488088193831L;

    public OnlineStateBuilder() {
        mUri = "/api/system/onlinestate";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String resultString) {
        OnlineUpdateStatusOutputEntityModel statusOutputEntityModel =
                new OnlineUpdateStatusOutputEntityModel();
        // A null or empty reply skips parsing, and the model is returned as it was constructed.
        if (resultString != null && resultString.length() > 0) {
            Map<String, Object> map = JsonParser.toMapWithErrorCode(resultString);
            EntityFiller.fillEntityWithErrorCode(map, statusOutputEntityModel);
        }
        return statusOutputEntityModel;
    }

    @Override
    public String makeRequestStream() {
        return "";
    }
}
