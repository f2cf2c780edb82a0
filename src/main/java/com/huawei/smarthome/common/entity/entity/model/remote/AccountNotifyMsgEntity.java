/*
 * Holds the scene ID from an account push message, which fastjson reads from and writes to the
 * JSON key "sceneId" through the public field or its getter and setter.
 */
package com.huawei.smarthome.common.entity.entity.model.remote;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * 账号推送消息实体类
 */
public class AccountNotifyMsgEntity extends BaseEntityModel {
    public static final long serialVersionUID = 2338801956107489076L;

    @JSONField(name = "sceneId")
    public String mSceneId;

    /**
     * 查询场景ID
     *
     * @return 场景ID
     */
    public String getSceneId() {
        return mSceneId;
    }

    /**
     * 设置场景ID
     *
     * @param sceneId 场景ID
     */
    public void setSceneId(String sceneId) {
        this.mSceneId = sceneId;
    }
}
