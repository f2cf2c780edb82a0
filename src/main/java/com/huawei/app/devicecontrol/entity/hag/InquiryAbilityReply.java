/*
 * Roots the nested reply types. It holds an ability id, an order number and a list of
 * InquiryResultCommand, and each command pairs a head with a RenderDisplayTemplateCommandBody.
 * fastjson maps the three keys abilityId, commands and order.
 */
package com.huawei.app.devicecontrol.entity.hag;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class InquiryAbilityReply {
    @JSONField(name = "abilityId")
    public String mAbilityId;

    @JSONField(name = "commands")
    public List<InquiryResultCommand> mCommands;

    /**
     * This is a primitive int, so a missing order key leaves it at 0 rather than null, and an
     * absent value cannot be told apart from an explicit 0.
     */
    @JSONField(name = "order")
    public int mOrder;

    @JSONField(name = "abilityId")
    public String getAbilityId() {
        return mAbilityId;
    }

    @JSONField(name = "commands")
    public List<InquiryResultCommand> getCommands() {
        return mCommands;
    }

    @JSONField(name = "order")
    public int getOrder() {
        return mOrder;
    }

    @JSONField(name = "abilityId")
    public void setAbilityId(String abilityId) {
        mAbilityId = abilityId;
    }

    @JSONField(name = "commands")
    public void setCommands(List<InquiryResultCommand> commands) {
        mCommands = commands;
    }

    @JSONField(name = "order")
    public void setOrder(int order) {
        mOrder = order;
    }

    @NonNull
    @Override
    public String toString() {
        return "InquiryAbilityReply{" + "mAbilityId='" + mAbilityId + '\'' + ", mCommands='" + mCommands + '\''
            + ", mOrder='" + mOrder + '\'' + '}';
    }
}
