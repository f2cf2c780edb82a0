/*
 * Sends an online upgrade command as JSON and reads back a plain result. makeRequestStream copies
 * the update action and device id from the input model kept since construction into a map and
 * serialises it with the action name check. It then turns escaped slashes back into plain ones.
 * makeResponseEntity fills a BasePostOutputEntityModel from the reply's fields and error code.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.json.update;

import android.text.TextUtils;

import cafebabe.EntityFiller;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.lib.json.JsonParser;
import com.huawei.smarthome.hilink.entity.entity.model.BasePostOutputEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.OnlineUpgInputEntityModel;

import java.util.HashMap;
import java.util.Map;

public class OnlineUpgBuilder extends BaseBuilder {
    public static final String REPLACE_SLASH_SYMBOL = "/";
    /**
     * The escaped form searched for in the serialised JSON; each occurrence becomes the plain
     * slash above, so a value written as a\/b is sent as a/b.
     */
    public static final String TARGET_SLASH_SYMBOL = "\\/";
    public static final long serialVersionUID = 3418976173057323054L;

    public static final String NAME_UPDATE_ACTION = "UpdateAction";
    public static final String NAME_DEVICE_ID = "DevId";

    public OnlineUpgInputEntityModel mOnlineUpgEntityModel;

    public OnlineUpgBuilder(OnlineUpgInputEntityModel onlineUpgEntityModel) {
        super(onlineUpgEntityModel);
        mUri = "/api/system/onlineupg";
        mOnlineUpgEntityModel = onlineUpgEntityModel;
    }

    @Override
    public String makeRequestStream() {
        HashMap<String, Object> requestParams = new HashMap<String, Object>();
        // With no input model the parameter map stays empty but is still serialised.
        if (mOnlineUpgEntityModel != null) {
            requestParams.put(NAME_UPDATE_ACTION, mOnlineUpgEntityModel.getUpdateAction());
            requestParams.put(NAME_DEVICE_ID, mOnlineUpgEntityModel.getDeviceId());
        }
        String requestStream = JsonParser.toJsonWithAction(requestParams, "check").toString();

        // Null or empty output is returned unchanged, so replace is never called on null.
        return TextUtils.isEmpty(requestStream) ? requestStream
                : requestStream.replace(TARGET_SLASH_SYMBOL, REPLACE_SLASH_SYMBOL);
    }

    @Override
    public BaseEntityModel makeResponseEntity(String resultString) {
        BasePostOutputEntityModel basePostOutputEntityModel =
                new BasePostOutputEntityModel();
        // A null or empty reply yields the unfilled result model.
        if (resultString != null && resultString.length() > 0) {
            Map<String, Object> map = JsonParser.toMapWithErrorCode(resultString);
            EntityFiller.fillEntityWithErrorCode(map, basePostOutputEntityModel);
        }
        return basePostOutputEntityModel;
    }
}
