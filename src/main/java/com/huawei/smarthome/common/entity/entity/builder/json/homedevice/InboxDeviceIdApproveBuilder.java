/*
 * Builds the request that sends a device's Mac and an integer Action to "/api/hilink/control", and
 * reads the reply back. The constructor only stores the caller's model. That model is read when
 * makeRequestStream runs, so changes made to it before then end up in the body. The reply is built
 * by the inherited getBaseEntityModel, and its code is then forced to success unless the reply
 * text mentions "errcode".
 */
package com.huawei.smarthome.common.entity.entity.builder.json.homedevice;

import android.text.TextUtils;

import cafebabe.ListUtils;

import org.json.JSONObject;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.InboxDeviceIdApproveEntityModel;
import com.huawei.smarthome.common.lib.json.JsonParser;

import java.util.HashMap;

/**
 * 指定设备白名单操作
 */
public class InboxDeviceIdApproveBuilder extends BaseBuilder {
    public static final String KEY_ACTION = "Action";

    public static final String KEY_MAC = "Mac";

    public static final String TAG = InboxDeviceIdApproveBuilder.class.getSimpleName();

    public static final long serialVersionUID = -9036902819521347375L;

    public InboxDeviceIdApproveEntityModel mEntityModel;

    public InboxDeviceIdApproveBuilder(InboxDeviceIdApproveEntityModel entityModel) {
        this.mUri = "/api/hilink/control";
        this.mEntityModel = entityModel;
    }

    @Override
    public String makeRequestStream() {
        HashMap<String, Object> params = ListUtils.newHashMap();
        // A null model still produces a body: the empty parameter map is passed on with the
        // "update" action.
        if (this.mEntityModel != null) {
            if (this.mEntityModel.getMac() != null) {
                params.put(KEY_MAC, mEntityModel.getMac());
            }
            // -1 marks an unset action and keeps the key out. For example, Mac "aa" with action 1
            // sends Mac and Action=1, while action -1 sends only Mac.
            if (this.mEntityModel.getAction() != -1) {
                params.put(KEY_ACTION, mEntityModel.getAction());
            }
        }
        JSONObject jsonObject = JsonParser.toJsonWithAction(params, "update");
        return jsonObject.toString();
    }

    @Override
    public BaseEntityModel makeResponseEntity(String responseBody) {
        BaseEntityModel entityModel = getBaseEntityModel(responseBody);
        // This is a plain substring test, so "errcode" anywhere in the text keeps whatever code
        // getBaseEntityModel set. An empty reply or a null model also skips the override.
        if (entityModel != null && !TextUtils.isEmpty(responseBody) && !(responseBody.contains("errcode"))) {
            entityModel.errorCode = 0;
        }
        return entityModel;
    }
}
