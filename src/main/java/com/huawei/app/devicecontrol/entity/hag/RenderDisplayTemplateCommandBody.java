/*
 * Holds the body of a command, with each part under its own fastjson key: a template type string,
 * untyped template content, a Card, a list of ApplinkInteractionItem, a trigger reason and an
 * EventInfo. InquiryResultCommand carries it as body. The accessors only read or write the public
 * fields, so nothing here checks that the parts agree with one another.
 */
package com.huawei.app.devicecontrol.entity.hag;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RenderDisplayTemplateCommandBody {
    @JSONField(name = "templateType")
    public String mTemplateType;

    /**
     * Declared as Object, so fastjson fills it with a generic parsed value, such as a JSONObject
     * for a JSON object, rather than a bean. Callers must convert it themselves, and nothing here
     * links it to mTemplateType.
     */
    @JSONField(name = "templateContent")
    public Object mTemplateContent;

    @JSONField(name = "card")
    public Card mCard;

    @JSONField(name = "interaction")
    public List<ApplinkInteractionItem> mInteraction;

    @JSONField(name = "triggerReason")
    public String mTriggerReason;

    @JSONField(name = "eventInfo")
    public EventInfo mEventInfo;

    @JSONField(name = "card")
    public Card getCard() {
        return mCard;
    }

    @JSONField(name = "eventInfo")
    public EventInfo getEventInfo() {
        return mEventInfo;
    }

    @JSONField(name = "interaction")
    public List<ApplinkInteractionItem> getInteraction() {
        return mInteraction;
    }

    @JSONField(name = "templateContent")
    public Object getTemplateContent() {
        return mTemplateContent;
    }

    @JSONField(name = "templateType")
    public String getTemplateType() {
        return mTemplateType;
    }

    @JSONField(name = "triggerReason")
    public String getTriggerReason() {
        return mTriggerReason;
    }

    @JSONField(name = "card")
    public void setCard(Card card) {
        mCard = card;
    }

    @JSONField(name = "eventInfo")
    public void setEventInfo(EventInfo eventInfo) {
        mEventInfo = eventInfo;
    }

    @JSONField(name = "interaction")
    public void setInteraction(List<ApplinkInteractionItem> interaction) {
        mInteraction = interaction;
    }

    @JSONField(name = "templateContent")
    public void setTemplateContent(Object templateContent) {
        mTemplateContent = templateContent;
    }

    @JSONField(name = "templateType")
    public void setTemplateType(String templateType) {
        mTemplateType = templateType;
    }

    @JSONField(name = "triggerReason")
    public void setTriggerReason(String triggerReason) {
        mTriggerReason = triggerReason;
    }

    @NonNull
    @Override
    public String toString() {
        // mTemplateContent prints through the toString of its runtime type, so a parsed JSON value
        // appears as that value's own text form.
        return "RenderDisplayTemplateCommandBody{" + "mTemplateType='" + mTemplateType + '\'' + ", mTemplateContent='"
            + mTemplateContent + '\'' + ", mCard='" + mCard + '\'' + ", mInteraction='" + mInteraction + '\''
            + ", mTriggerReason='" + mTriggerReason + '\'' + ", mEventInfo='" + mEventInfo + '\'' + '}';
    }
}
