/*
 * Describes a rule action that sends a push, holding a PushInfo under JSON key "pushInfo" beside
 * the inherited type, id and transInfo, all mapped by fastjson through the annotated getters and
 * setters.
 */
package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Rule action entity
 */
public class ActionPushEntity extends BaseActionEntity {
    public static final long serialVersionUID = -3254742525629808687L;

    /**
     * push information
     */
    @JSONField(name = "pushInfo")
    public PushInfo mPushInfo;

    /**
     * Get push information value
     *
     * @return PushInfo
     */
    @JSONField(name = "pushInfo")
    public PushInfo getPushInfo() {
        return mPushInfo;
    }

    /**
     * Set push information
     *
     * @param pushInfo push information
     */
    @JSONField(name = "pushInfo")
    public void setPushInfo(PushInfo pushInfo) {
        this.mPushInfo = pushInfo;
    }

    @Override
    public String toString() {
        // Prints type, id and push info but not transInfo. The "pushInfo" label is followed
        // directly by the value, so type "push", id "1" and no info give
        // "ActionPushEntity={type='push', id='1', pushInfonull}".
        StringBuilder builder = new StringBuilder();
        builder.append("ActionPushEntity={")
                .append("type='")
                .append(getType())
                .append('\'')
                .append(", id='")
                .append(getId())
                .append('\'')
                .append(", pushInfo")
                .append(mPushInfo)
                .append('}');
        return builder.toString();
    }
}
