/*
 * Holds a default rule condition that fastjson binds from the keys "sceneId" and "value", with a
 * readable toString.
 */
package com.huawei.smarthome.common.entity.entity.model.rule;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 默认执行条件
 */
public class DefaultConditionInfo {
    @JSONField(name = "sceneId")
    public List<Object> mSceneId;

    /**
     * Typed as Object, so it keeps whatever JSON type arrived (a string, a number, a nested object
     * or an array), and callers must check the type before casting.
     */
    @JSONField(name = "value")
    public Object mValue;

    @JSONField(name = "sceneId")
    public List<Object> getSceneId() {
        return mSceneId;
    }

    @JSONField(name = "value")
    public Object getValue() {
        return mValue;
    }

    @JSONField(name = "sceneId")
    public void setSceneId(List<Object> sceneId) {
        mSceneId = sceneId;
    }

    @JSONField(name = "value")
    public void setValue(Object value) {
        mValue = value;
    }

    @NonNull
    @Override
    public String toString() {
        return "DefaultConditionInfo{" + "mSceneId='" + mSceneId + '\'' + ", mValue='" + mValue + '\'' + '}';
    }
}
