/*
 * Holds one default action of a rule as fastjson binds it: a service key under "sid", a list of
 * scene ids and a free-form message body. The field, its getter and its setter each carry the same
 * JSONField name, so the JSON key stays the same whichever member fastjson uses, and a rename must
 * keep all three in step.
 */
package com.huawei.smarthome.common.entity.entity.model.rule;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 默认执行信息
 */
public class DefaultActionInfo {
    @JSONField(name = "sid")
    public String mServiceId;

    @JSONField(name = "sceneId")
    public List<Object> mSceneId;

    /**
     * A raw JSONObject, so nested keys in the body reach callers unparsed and must be read by name
     * where they are used.
     */
    @JSONField(name = "messageBody")
    public JSONObject mMessageBody;

    @JSONField(name = "messageBody")
    public JSONObject getMessageBody() {
        return mMessageBody;
    }

    @JSONField(name = "sceneId")
    public List<Object> getSceneId() {
        return mSceneId;
    }

    @JSONField(name = "sid")
    public String getServiceId() {
        return mServiceId;
    }

    @JSONField(name = "messageBody")
    public void setMessageBody(JSONObject messageBody) {
        mMessageBody = messageBody;
    }

    @JSONField(name = "sceneId")
    public void setSceneId(List<Object> sceneId) {
        mSceneId = sceneId;
    }

    @JSONField(name = "sid")
    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }

    @NonNull
    @Override
    public String toString() {
        // String concatenation prints an unset field as null, e.g. mServiceId='null'.
        return "DefaultActionInfo{" + "mServiceId='" + mServiceId + '\'' + ", mSceneId=" + mSceneId
            + ", mMessageBody=" + mMessageBody
            + '}';
    }
}
